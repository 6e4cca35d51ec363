/*
 * View callbacks for paged customer data: one receives a page of customer beans, and the others
 * take a string for an error, tip or empty state.
 */
package app.friend.view;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.CustomerBean;
import com.brinetra.apollo.bean.Page;

public interface CustomerPageView extends DialogProvider {

    void showCustomers(Page<CustomerBean> customerBeanPage);

    void showCustomerError(String s);

    void showCustomerTip(String s);

    void showCustomerEmpty(String s);

}
