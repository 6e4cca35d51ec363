/*
 * Passes one page of customers from CustomerPresenter.loadCustomers to the view, or passes the
 * failure message to showCustomerError. hideLoading is empty because loadCustomers opens no
 * dialog.
 */
package app.friend.presenter;

import app.net.callback.ApiObserver;

import com.brinetra.apollo.bean.CustomerBean;
import com.brinetra.apollo.bean.Page;

public class CustomerPageCallback extends ApiObserver<Page<CustomerBean>> {
    private final CustomerPresenter presenter;

    public CustomerPageCallback(CustomerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Page<CustomerBean> beanPage) {
        presenter.view.showCustomers(beanPage);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailure(int code, String message) {
        presenter.view.showCustomerError(message);
    }
}
