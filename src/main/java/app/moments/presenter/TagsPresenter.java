/*
 * Presenter that loads the tag list for one WeChat merchant and returns it through TagsCallback.
 */
package app.moments.presenter;

import app.base.BasePresenter;
import app.friend.view3.TagListView;
import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;

public final class TagsPresenter extends BasePresenter<TagListView> {

    public TagsPresenter(TagListView mView) {
        super(mView);
    }

    /**
     * Uses subscribe2 without a dialog, and TagsCallback does not override hideLoading.
     */
    public final void loadTags(long wechatMerchantId) {
        subscribe2(ApiClient.getApi().getTagList(wechatMerchantId)
                        .compose(ResponseTransformers.resultTransformer())
                        .compose(SchedulerTransformers.ioToMainThread()),
                new TagsCallback(this));
    }
}
