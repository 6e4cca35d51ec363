/*
 * Delivers the merged friend and chat-room search results to the choice view, or hands it the
 * error's message instead, which can be null when the throwable carries none.
 */
package app.friend.presenter;

import app.net.observer.SuccessObserver;

import com.brinetra.apollo.bean.ChooiceBean;

import java.util.List;

public class ChooiceListCallback extends SuccessObserver<List<ChooiceBean>> {

    public final ChooiceListPresenter presenter;

    public ChooiceListCallback(ChooiceListPresenter chooiceListPresenter) {
        this.presenter = chooiceListPresenter;
    }

    @Override
    public void onSuccess(List<ChooiceBean> chooiceBeans) {
        presenter.view.showChoices(chooiceBeans);
    }

    @Override
    public void onError(Throwable t) {
        presenter.view.showChoiceError(t.getMessage());
    }
}
