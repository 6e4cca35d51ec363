/*
 * Receives the merged conversation, customer and group list that ContactListPresenter.loadContacts
 * builds, shows it in the view, then hides the loading indicator.
 */
package app.account.login;

import app.net.observer.SuccessObserver;

import com.brinetra.apollo.bean.ChooiceBean;

import java.util.List;

public class ChoiceListCallback extends SuccessObserver<List<ChooiceBean>> {

    public final ContactListPresenter presenter;

    public ChoiceListCallback(ContactListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<ChooiceBean> list) {
        presenter.view.showItems(list);
        presenter.view.hideLoading();
    }
}
