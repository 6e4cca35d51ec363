/*
 * Binds conversation rows of view type 5 in the multi-type choice list, showing the name, the
 * avatar and a checkbox that only displays state. Unlike the friend and chat room providers it has
 * no letter sections: every visible row hides the letter header and shows the divider line.
 * Visibility follows only the static ChooiceAdapter.getShowFriendTag flag, which
 * ChoiceTitleProvider also reads for the 会话 arrow. When the flag is off, rows shrink to zero size
 * and are set GONE.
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
import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.ui.main.adapter.ChooiceAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

public class ConversationChoiceProvider extends BaseItemProvider<ChooiceBean<ContactItem<Conversation>>, BaseViewHolder> {

    @Override
    public int viewType() {
        // Must differ from the types of the other providers in the same adapter.
        return 5;
    }

    @Override
    public int layout() {
        return R.layout.item_sort;
    }

    @Override
    public void convert(BaseViewHolder helper, ChooiceBean<ContactItem<Conversation>> data, int position) {
        // These params are edited in place and written back after the branch.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // There is no showSection override, so turning the flag off hides every conversation row.
        if (ChooiceAdapter.getShowFriendTag()) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            helper.itemView.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.checkbox, true);
            // There is no section header here; each row shows the divider line instead.
            helper.setGone(R.id.ll_tag, false);
            helper.setVisible(R.id.line, true);
            //禁用checkbox
            helper.getView(R.id.checkbox).setEnabled(false);
            helper.getView(R.id.checkbox).setClickable(false);
            helper.getView(R.id.checkbox).setFocusable(false);
            // Taps reach the adapter through rl_item, because the checkbox above cannot take
            // clicks.
            helper.addOnClickListener(R.id.rl_item);
            // The checkbox mirrors the ContactItem's checked field, so selection changes need a
            // rebind to appear.
            helper.setChecked(R.id.checkbox, data.getItem().isChecked());
            // The conversation's name is used, and its head image URL is used below.
            helper.setText(R.id.name, data.getItem().getData().getName());
            ImageView imageView = helper.getView(R.id.iv_icon);
            // The head image gets a 5 pixel corner radius, with default_avatar shown while loading
            // and on error.
            GlideApp.with(imageView)
                    .load(data.getItem().getData().getHeadImageUrl())
                    .placeholder(R.drawable.default_avatar)
                    .error(R.drawable.default_avatar)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                    .into(imageView);
        } else {
            // The row stays in the data but takes no space while it is hidden.
            layoutParams.height = 0;
            layoutParams.width = 0;
            helper.itemView.setVisibility(View.GONE);
        }
        // Writes the edited size back in both branches.
        helper.itemView.setLayoutParams(layoutParams);
    }
}
