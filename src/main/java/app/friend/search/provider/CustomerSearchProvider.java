/*
 * Renders a friend hit in the mixed search list, using the same layout as chat rooms. It shows the
 * friend's show name and a rounded avatar loaded with Glide.
 */
package app.friend.search.provider;

import android.widget.ImageView;

import app.glide.GlideApp;

import com.brinetra.apollo.bean.ChooiceBean;
import com.brinetra.apollo.bean.FriendBean;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

/***
 * 客户搜索Provider
 */
public class CustomerSearchProvider extends BaseItemProvider<ChooiceBean<FriendBean>, BaseViewHolder> {

    @Override
    public int viewType() {
        // View type 1 matches the type ChooiceListPresenter gives to friend choices.
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.item_customer_search;
    }

    @Override
    public void convert(BaseViewHolder helper, ChooiceBean<FriendBean> choiceBean, int position) {
        helper.setText(R.id.tv_name, choiceBean.getItem().getShowName());
        // Placeholder and error both use the default avatar, so a missing or failed URL still
        // shows an image; corners are 5 pixels.
        GlideApp.with(helper.getView(R.id.avatar))
                .load(choiceBean.getItem().getHeadImgUrl())
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                .into((ImageView) helper.getView(R.id.avatar));
    }
}
