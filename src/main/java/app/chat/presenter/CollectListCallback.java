/*
 * Receives the page of collected items requested by CollectPresenter.loadCollects and shows its
 * entries on the view, or shows a toast with the failure message.
 */
package app.chat.presenter;

import app.friend.view2.CollectView;

import app.net.callback.ApiObserver;

import com.brinetra.apollo.bean.CollectBean;
import com.brinetra.apollo.bean.Page;

import java.util.List;

public final class CollectListCallback extends ApiObserver<Page<CollectBean>> {

    public final CollectPresenter presenter;

    public CollectListCallback(CollectPresenter collectPresenter) {
        this.presenter = collectPresenter;
    }

    @Override
    public void onSuccess(Page<CollectBean> model) {
        CollectView view = this.presenter.view;
        // Only the page's list reaches showCollects; the Page wrapper itself is not passed on to
        // the view.
        List list = model.getList();
        view.showCollects(list);
    }

    @Override
    public void onFailure(int code, String msg) {
        this.presenter.view.showToast(msg);
    }

}
