/*
 * List adapter for the title popup. It reads items, context and other state from the popup through
 * static accessors, so the count and the rows follow the popup's list at each call. Rows are text
 * views built in code with padding from dimension resources, white 16sp single-line left-aligned
 * text. A recycled row keeps that setup, and only its text and icon are rebound.
 */
package app.ui.popup2;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wechatgj.app.R;

public class TitleAdapter extends BaseAdapter {
  public final TitlePopupWindow titlePopup;

  public TitleAdapter(TitlePopupWindow titlePopup) {
    this.titlePopup = titlePopup;
  }

  @Override
  public int getCount() {
    return TitlePopupWindow.getItems(titlePopup).size();
  }

  @Override
  public Object getItem(int position) {
    return TitlePopupWindow.getItems(titlePopup).get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, so ids are not stable when the list changes.
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    TextView item;
    // Reusing a convertView as a TextView relies on this adapter creating only text views.
    if (convertView == null) {
      item = new TextView(TitlePopupWindow.getContext(titlePopup));
      int hpadding = TitlePopupWindow.getContext(titlePopup)
          .getResources()
          .getDimensionPixelOffset(R.dimen.qb_px_40);
      int vpadding = TitlePopupWindow.getContext(titlePopup)
          .getResources()
          .getDimensionPixelOffset(R.dimen.qb_px_20);
      item.setPadding(hpadding, vpadding, hpadding, vpadding);
      item.setTextColor(TitlePopupWindow.getContext(titlePopup)
          .getResources()
          .getColor(android.R.color.white));
      item.setTextSize(16f);
      item.setGravity(Gravity.LEFT);
      item.setSingleLine(true);
    } else {
      item = (TextView) convertView;
    }
    PopupItem p = TitlePopupWindow.getItems(titlePopup).get(position);
    item.setText(p.text);
    // The icon sits left of the text with a 10-pixel gap. A null icon clears any left drawable
    // kept by a recycled row.
    item.setCompoundDrawablePadding(10);
    item.setCompoundDrawablesWithIntrinsicBounds(p.icon, null, null, null);
    return item;
  }
}
