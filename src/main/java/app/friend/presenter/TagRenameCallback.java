/*
 * Reports the result of TagPresenter.removeTag. The response string and the captured tag go to
 * showTagUpdate. A failure shows its message, or a fixed fallback text when the message is null or
 * empty.
 */
package app.friend.presenter;

import android.text.TextUtils;

import app.net.callback.ApiObserver;

import com.brinetra.apollo.bean.TagBean;

public class TagRenameCallback extends ApiObserver<String> {

    public final TagPresenter presenter;
    public final TagBean tag;

    public TagRenameCallback(TagPresenter tagPresenter, TagBean tagBean) {
        presenter = tagPresenter;
        tag = tagBean;
    }

    @Override
    public void onFailure(int code, String msg) {
        presenter.view.showTagFailure(TextUtils.isEmpty(msg) ? "服务错误" : msg);
    }

    @Override
    public void onSuccess(String model) {
        presenter.view.showTagUpdate(model, tag);
    }

    @Override
    public void hideLoading() {
        presenter.view.hideLoading();
    }
}
