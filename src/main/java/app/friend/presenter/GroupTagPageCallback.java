/*
 * Receives one page of tags requested by TagPresenter.loadTagPage and shows it together with the
 * GroupTagBean it was fetched for. A failure passes its code and message to onTagUpdateError, and
 * hideLoading is forwarded.
 */
package app.friend.presenter;

import app.friend.view.GroupTagView;
import app.net.callback.ApiObserver;

import com.brinetra.apollo.bean.GroupTagBean;
import com.brinetra.apollo.bean.Page;
import com.brinetra.apollo.bean.TagBean;

public class GroupTagPageCallback extends ApiObserver<Page<TagBean>> {

    public final TagPresenter presenter;
    /**
     * This is the group whose page was requested. It is passed back unchanged with the result, so
     * the page can be matched to its group.
     */
    public final GroupTagBean group;

    public GroupTagPageCallback(TagPresenter tagPresenter, GroupTagBean groupTagBean) {
        presenter = tagPresenter;
        group = groupTagBean;
    }

    @Override
    public void onFailure(int code, String msg) {
        presenter.view.onTagUpdateError(code, msg);
    }

    @Override
    public void onSuccess(Page<TagBean> model) {
        ((GroupTagView) presenter.view).showGroupTags(group, model);
    }

    @Override
    public void hideLoading() {
        presenter.view.hideLoading();
    }
}
