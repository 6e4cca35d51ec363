/*
 * Binds chat room rows in a multi-type choice list, showing the cluster name, the avatar and a
 * checkbox that only displays state. Rows are visible when sections are off; otherwise visibility
 * follows the static flag ChooiceAdapter.getShowChecked, which ChoiceTitleProvider also reads to
 * point the 群聊 title arrow. With sections on, getSectionChar and findSectionPosition decide
 * whether a row is the first of its letter group, and only that row shows the letter header.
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

import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.ChooiceBean;
import com.brinetra.apollo.ui.main.adapter.ChooiceAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

public class ChatRoomChoiceProvider extends BaseItemProvider<ChooiceBean<ContactItem<ChatRoomBean>>, BaseViewHolder> {

    /**
     * When false, rows ignore the static checked flag, are always shown and never show a letter
     * header.
     */
    public boolean showSection;

    public ChatRoomChoiceProvider(boolean showSection) {
        this.showSection = showSection;
    }

    @Override
    public int viewType() {
        // The adapter routes items to this provider by this type, so it must differ from the 0, 1,
        // 4 and 5 used by the other providers.
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.item_sort;
    }

    @Override
    public void convert(BaseViewHolder helper, ChooiceBean<ContactItem<ChatRoomBean>> data, int position) {
        // These params are edited in place and written back at the end; the cast assumes the row
        // lives in a RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // The row is shown if the checked flag is on, and always if sections are off.
        if (ChooiceAdapter.getShowChecked() || !showSection) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            helper.itemView.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.checkbox, true);
            if (showSection) {
                // Example: chat rooms at positions 3 and 4 both sorted under "B". For position 3,
                // findSectionPosition returns 3, so the header shows "B". For position 4 it also
                // returns 3, so only the divider line shows. A lowercase sort letter never equals
                // the uppercased scan value, so such a row gets no header.
                int section = getSectionChar(helper.getAdapterPosition());
                if (helper.getAdapterPosition() == findSectionPosition(section)) {
                    helper.setGone(R.id.ll_tag, true);
                    helper.setText(R.id.tag, data.getItem().getSortLetter());
                    helper.setVisible(R.id.line, false);
                } else {
                    // A row that is not a header disables the checkbox here as well as below; the
                    // repeat is harmless.
                    helper.getView(R.id.checkbox).setEnabled(false);//禁用checkbox
                    helper.getView(R.id.checkbox).setClickable(false);
                    helper.getView(R.id.checkbox).setFocusable(false);
                    helper.setGone(R.id.ll_tag, false);
                    helper.setVisible(R.id.line, true);
                }
            } else {
                helper.setGone(R.id.ll_tag, false);
                helper.setVisible(R.id.line, true);
            }
            // Taps reach the adapter through rl_item; the checkbox is disabled, so it never
            // toggles itself.
            helper.addOnClickListener(R.id.rl_item);
            helper.getView(R.id.checkbox).setEnabled(false);//禁用checkbox
            helper.getView(R.id.checkbox).setClickable(false);
            helper.getView(R.id.checkbox).setFocusable(false);
            // The checkbox mirrors the ContactItem's checked field, so changing a selection means
            // updating the item and rebinding.
            helper.setChecked(R.id.checkbox, data.getItem().isChecked());
            helper.setText(R.id.name, data.getItem().getData().getClusterName());
            ImageView imageView = helper.getView(R.id.iv_icon);
            // Glide loads the head image with a 5 pixel corner radius and shows default_avatar
            // while loading and on error.
            GlideApp.with(imageView)
                    .load(data.getItem().getData().getHeadImgUrl())
                    .placeholder(R.drawable.default_avatar)
                    .error(R.drawable.default_avatar)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                    .into(imageView);
        } else {
            // Hidden rows stay in the data but shrink to 0x0 and are set GONE, so they take no
            // space and adapter positions do not change.
            layoutParams.height = 0;
            layoutParams.width = 0;
            helper.itemView.setVisibility(View.GONE);
        }

        // Writes the edited size back, so the visible or collapsed size takes effect.
        helper.itemView.setLayoutParams(layoutParams);
    }

    public int getSectionChar(int position) {
        // Returns the first char of the sort letter widened to int, without uppercasing it. An
        // empty sort letter throws.
        return mData.get(position).getItem().getSortLetter().charAt(0);
    }

    /**
     * Linear scan over mData that returns the first chat room item whose uppercased sort letter
     * starts with sectionChar. Each bind calls it, so every row costs one pass over the list.
     */
    public int findSectionPosition(int sectionChar) {
        for (int i = 0; i < mData.size(); i++) {
            // Entries whose item is not a ContactItem holding a ChatRoomBean are skipped.
            if (mData.get(i).getItem() instanceof ContactItem && mData.get(i).getItem().getData() instanceof ChatRoomBean) {
                String section = mData.get(i).getItem().getSortLetter().toUpperCase();
                if (section.charAt(0) == sectionChar) {
                    return i;
                }
            }
        }
        // -1 when no chat room matches; that is never equal to a valid adapter position, so no
        // header shows.
        return -1;
    }

}
