/*
 * Receives the tag returned by TagPresenter.assignTag, sets its has flag to 1 before showing it,
 * and sends failure messages to showTagTip.
 */
package app.friend.presenter;

import app.net.callback.ApiObserver;

import com.brinetra.apollo.bean.TagBean;

public class TagAssignCallback extends ApiObserver<TagBean> {

    public final TagPresenter presenter;

    public TagAssignCallback(TagPresenter tagPresenter) {
        presenter = tagPresenter;
    }

    @Override
    public void onSuccess(TagBean model) {
        model.setHas(1);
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
