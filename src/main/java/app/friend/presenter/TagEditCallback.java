/*
 * Handles the result of TagPresenter.editTag. The returned tag goes to the view's removeTag,
 * failures show as a tip, and hideLoading is forwarded.
 */
package app.friend.presenter;

import app.net.callback.ApiObserver;

import com.brinetra.apollo.bean.TagBean;

public class TagEditCallback extends ApiObserver<TagBean> {

    public final TagPresenter presenter;

    public TagEditCallback(TagPresenter tagPresenter) {
        presenter = tagPresenter;
    }

    @Override
    public void onSuccess(TagBean model) {
        presenter.view.removeTag(model);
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
