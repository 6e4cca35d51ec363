/*
 * Callback for TagsPresenter.loadTags that hands the tag list or the error to the TagListView.
 */
package app.moments.presenter;

import app.friend.view3.TagListView;
import app.net.callback.ApiObserver;

import com.brinetra.apollo.bean.TagBean;

import java.util.List;

public final class TagsCallback extends ApiObserver<List<? extends TagBean>> {
    public final TagsPresenter presenter;

    public TagsCallback(TagsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Casts the presenter's view to TagListView before calling onTagsLoaded.
     */
    @Override
    public void onSuccess(List<? extends TagBean> model) {
        ((TagListView) presenter.view).onTagsLoaded(model);
    }

    @Override
    public void onFailure(int code, String msg) {
        // Passes both the error code and the message unchanged to onTagResult.
        presenter.view.onTagResult(code, msg);
    }
}
