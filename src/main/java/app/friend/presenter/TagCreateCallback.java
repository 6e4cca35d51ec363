/*
 * Shows the tag returned by TagPresenter.createTag, or its failure message as a tip, and forwards
 * hideLoading to the view.
 */
package app.friend.presenter;

import app.net.callback.ApiObserver;

import com.brinetra.apollo.bean.TagBean;

public class TagCreateCallback extends ApiObserver<TagBean> {

    public final TagPresenter presenter;

    public TagCreateCallback(TagPresenter tagPresenter) {
        presenter = tagPresenter;
    }

    @Override
    public void onSuccess(TagBean model) {
        presenter.view.showTag(model);
    }

    @Override
    public void onFailure(int code, String msg) {
        presenter.view.showTagTip(msg);
    }

    @Override
    public void hideLoading() {
        presenter.view.hideLoading();
    }
}
