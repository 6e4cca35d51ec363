/*
 * Shows the flat, sorted customer rows that loadContacts builds for choice type 1 in the
 * presenter's view, then hides the loading indicator.
 */
package app.account.login;

import app.chat.widget2.ContactItem;
import app.net.observer.SuccessObserver;

import java.util.List;

public class ContactListCallback extends SuccessObserver<List<ContactItem>> {

    public final ContactListPresenter presenter;

    public ContactListCallback(ContactListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<ContactItem> contactItems) {
        presenter.view.showItems(contactItems);
        presenter.view.hideLoading();
    }
}
