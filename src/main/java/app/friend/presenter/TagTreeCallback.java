/*
 * Receives the expandable tag tree built in TagPresenter.loadGroupTags and shows it through the
 * view cast to GroupTagView. A failure message goes to showTagEmpty, and hideLoading is forwarded.
 */
package app.friend.presenter;

import app.net.callback.ApiObserver;
import app.friend.view.GroupTagView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class TagTreeCallback extends ApiObserver<List<MultiItemEntity>> {

    public final TagPresenter presenter;

    public TagTreeCallback(TagPresenter tagPresenter) {
        presenter = tagPresenter;
    }

    @Override
    public void onSuccess(List<MultiItemEntity> model) {
        ((GroupTagView) presenter.view).showTagList(model);
    }

    @Override
    public void onFailure(int code, String msg) {
        presenter.view.showTagEmpty(msg);
    }

    @Override
    public void hideLoading() {
        presenter.view.hideLoading();
    }
}
