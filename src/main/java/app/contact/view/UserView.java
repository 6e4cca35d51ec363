/*
 * Screen contract that shows one user or an error message, with dialog handling inherited from
 * DialogProvider.
 */
package app.contact.view;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.UserBean;

public interface UserView extends DialogProvider {

    void showUser(UserBean user);

    void showError(String message);
}
