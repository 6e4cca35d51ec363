/*
 * Reports the result of TagPresenter.bindTag. On success, the view gets the tag captured at call
 * time together with the response string. Failures pass their code and message to onTagError.
 */
package app.friend.presenter;

import app.net.callback.ApiObserver;

import com.brinetra.apollo.bean.TagBean;

public class TagBindCallback extends ApiObserver<String> {

    public final TagPresenter presenter;
    public final TagBean tag;

    public TagBindCallback(TagPresenter tagPresenter, TagBean tagBean) {
        presenter = tagPresenter;
        tag = tagBean;
    }

    @Override
    public void onFailure(int code, String msg) {
        presenter.view.onTagError(code, msg);
    }

    @Override
    public void onSuccess(String model) {
        presenter.view.showTagResult(tag, model);
    }

    @Override
    public void hideLoading() {
        presenter.view.hideLoading();
    }
}
