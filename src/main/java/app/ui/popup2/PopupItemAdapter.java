/*
 * Binds each popup item to the tab text view of an item layout, with the icon drawn above the
 * text.
 */
package app.ui.popup2;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

public class PopupItemAdapter extends BaseQuickAdapter<PopupItem, BaseViewHolder> {
  public final ChatPopupWindow popup;

  public PopupItemAdapter(ChatPopupWindow popup, int layoutResId) {
    super(layoutResId);
    this.popup = popup;
  }

  @Override public void convert(BaseViewHolder helper, PopupItem item) {
    TextView textView = helper.getView(R.id.tab);
    textView.setText(item.text);
    // A text-only item gets fixed padding from dimension resources: left 30, top 20, right 150 and
    // bottom 18 by resource name.
    if (item.icon == null) {
      textView.setPadding(
          mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_30),
          mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_20),
          mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_150),
          mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_18));
    }
    // A null icon clears the top drawable.
    textView.setCompoundDrawablesWithIntrinsicBounds(null, item.icon, null, null);
  }
}
