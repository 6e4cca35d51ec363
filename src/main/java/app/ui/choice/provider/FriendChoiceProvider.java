/*
 * Binds friend rows of view type 1 in the multi-type choice list, showing the display name, the
 * avatar and a checkbox that only displays state. Rows are visible when sections are off;
 * otherwise visibility follows the static flag ChooiceAdapter.getShowAlphaTag, which
 * ChoiceTitleProvider also reads for the 客户 arrow. With sections on, getSectionChar and
 * findSectionPosition mark the first friend of each letter group, and only that row shows the
 * letter header.
 */
package app.ui.choice.provider;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.widget2.ContactItem;
import app.glide.GlideApp;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.brinetra.apollo.bean.ChooiceBean;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.ui.main.adapter.ChooiceAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

public class FriendChoiceProvider extends BaseItemProvider<ChooiceBean<ContactItem<FriendBean>>, BaseViewHolder> {

    /**
     * When false, rows ignore the alpha flag, are always shown and never show a letter header.
     */
    public boolean showSection;

    public FriendChoiceProvider(boolean showSection) {
        this.showSection = showSection;
    }

    @Override
    public int viewType() {
        // Must differ from the 0, 2, 4 and 5 used by the other providers so the adapter routes
        // friend items here.
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.item_sort;
    }

    @Override
    public void convert(BaseViewHolder helper, ChooiceBean<ContactItem<FriendBean>> data, int position) {
        // These params are edited in place and written back at the end; the cast assumes a
        // RecyclerView parent.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // The row is shown if the alpha flag is on, and always if sections are off.
        if (ChooiceAdapter.getShowAlphaTag() || !showSection) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            helper.itemView.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.checkbox, true);
            if (showSection) {
                // Example: friends at positions 7 and 8 both sorted under "C". For position 7,
                // findSectionPosition returns 7, so the header shows "C" and the line is hidden.
                // For 8 it still returns 7, so only the line shows. A lowercase sort letter never
                // matches the uppercased scan, so such a row shows no header.
                int section = getSectionChar(helper.getAdapterPosition());
                if (helper.getAdapterPosition() == findSectionPosition(section)) {
                    helper.setGone(R.id.ll_tag, true);
                    helper.setText(R.id.tag, data.getItem().getSortLetter());
                    helper.setVisible(R.id.line, false);
                } else {
                    helper.setGone(R.id.ll_tag, false);
                    helper.setVisible(R.id.line, true);
                }
            } else {
                helper.setGone(R.id.ll_tag, false);
                helper.setVisible(R.id.line, true);
            }
            // The checkbox is disabled for input and only mirrors isChecked; selection goes
            // through the rl_item click.
            helper.getView(R.id.checkbox).setEnabled(false);
            helper.getView(R.id.checkbox).setClickable(false);
            helper.getView(R.id.checkbox).setFocusable(false);
            helper.addOnClickListener(R.id.rl_item);
            // The checked state lives on the ContactItem, so toggling a selection means updating
            // the item and rebinding.
            helper.setChecked(R.id.checkbox, data.getItem().isChecked());
            // Shows the friend's show name rather than any other name field.
            helper.setText(R.id.name, data.getItem().getData().getShowName());
            ImageView imageView = helper.getView(R.id.iv_icon);
            // The head image gets a 5 pixel corner radius, with default_avatar shown while loading
            // and on error.
            GlideApp.with(imageView)
                    .load(data.getItem().getData().getHeadImgUrl())
                    .placeholder(R.drawable.default_avatar)
                    .error(R.drawable.default_avatar)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                    .into(imageView);
        } else {
            // Hidden rows stay in the data at 0x0 and GONE, so adapter positions, and with them
            // section lookups, do not shift.
            layoutParams.height = 0;
            layoutParams.width = 0;
            helper.itemView.setVisibility(View.GONE);
        }
        // Writes the edited size back, so the shown or collapsed size applies.
        helper.itemView.setLayoutParams(layoutParams);
    }

    public int getSectionChar(int position) {
        // Returns the raw first char of the sort letter widened to int. An empty sort letter
        // throws.
        return mData.get(position).getItem().getSortLetter().charAt(0);
    }

    /**
     * Linear scan over mData that returns the first FriendBean item whose uppercased sort letter
     * starts with sectionChar, or -1. Each bind repeats the full scan.
     */
    public int findSectionPosition(int sectionChar) {
        for (int i = 0; i < mData.size(); i++) {
            // Entries that are not a ContactItem holding a FriendBean are skipped.
            if (mData.get(i).getItem() instanceof ContactItem && mData.get(i).getItem().getData() instanceof FriendBean) {
                String section = mData.get(i).getItem().getSortLetter().toUpperCase();
                if (section.charAt(0) == sectionChar) {
                    return i;
                }
            }
        }
        return -1;
    }

}
