/*
 * Renders a chat-room hit in the mixed search list. It shows the room's cluster name and its
 * avatar, loaded with Glide into a rounded image. The default avatar appears while loading and on
 * error.
 */
package app.friend.search.provider;

import android.widget.ImageView;

import app.glide.GlideApp;

import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.ChooiceBean;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

/***
 * 群聊搜索Provider
 */
public class ChatRoomSearchProvider extends BaseItemProvider<ChooiceBean<ChatRoomBean>, BaseViewHolder> {

    @Override
    public int viewType() {
        // View type 2 matches the type ChooiceListPresenter gives to chat-room choices.
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.item_customer_search;
    }

    @Override
    public void convert(BaseViewHolder helper, ChooiceBean<ChatRoomBean> chatRoomBeanChooiceBean, int position) {
        helper.setText(R.id.tv_name, chatRoomBeanChooiceBean.getItem().getClusterName());
        // The RoundedCorners radius is in pixels, so the corners are 5 px at every screen density.
        GlideApp.with(helper.getView(R.id.avatar))
                .load(chatRoomBeanChooiceBean.getItem().getHeadImgUrl())
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                .into((ImageView) helper.getView(R.id.avatar));
    }
}
