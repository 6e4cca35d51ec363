/*
 * Binds section title rows of view type 0 in the choice list and draws an arrow beside the title.
 * Three exact title strings each select one static ChooiceAdapter flag: 客户 uses getShowAlphaTag,
 * 群聊 uses getShowChecked and 会话 uses getShowFriendTag. These are the same flags the friend, chat
 * room and conversation providers read to show or hide their rows. A flag that is off gives a
 * right arrow, and a flag that is on gives a down arrow.
 */
package app.ui.choice.provider;

import android.widget.TextView;

import com.brinetra.apollo.bean.ChooiceBean;
import com.brinetra.apollo.ui.main.adapter.ChooiceAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

public class ChoiceTitleProvider extends BaseItemProvider<ChooiceBean<String>, BaseViewHolder> {

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.item_chooice_title;
    }

    @Override
    public void convert(BaseViewHolder helper, ChooiceBean<String> data, int position) {
        // The item itself is the title string.
        helper.setText(R.id.tv_title, data.getItem());
        // Registers rl_item for the adapter's child-click callback.
        helper.addOnClickListener(R.id.rl_item);
        TextView textView = helper.getView(R.id.tv_arrow);
        // Matching is exact. Any other title sets no drawable, so a recycled view keeps whichever
        // arrow it last showed. A null item throws here.
        if (data.getItem().equals("客户")) {
            // Off: the customer rows are collapsed by FriendChoiceProvider, so the arrow points
            // right.
            if (!ChooiceAdapter.getShowAlphaTag()) {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_toright, 0);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_tobottom, 0);
            }
        } else if (data.getItem().equals("群聊")) {
            // Follows the same flag that ChatRoomChoiceProvider uses to collapse chat room rows.
            if (!ChooiceAdapter.getShowChecked()) {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_toright, 0);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_tobottom, 0);
            }
        } else if (data.getItem().equals("会话")) {
            // Follows the same flag that ConversationChoiceProvider uses to collapse conversation
            // rows.
            if (!ChooiceAdapter.getShowFriendTag()) {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_toright, 0);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_tobottom, 0);
            }
        }
    }
}
