/*
 * Shows the titled customer search results from searchContacts with choice type 1 through
 * view.showSearchItems.
 */
package app.account.login;

import app.chat.widget2.ContactItem;
import app.net.observer.SuccessObserver;

import java.util.List;

public class ItemListCallback extends SuccessObserver<List<ContactItem>> {

    public final ContactListPresenter presenter;

    public ItemListCallback(ContactListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<ContactItem> contactItems) {
        presenter.view.showSearchItems(contactItems);
    }
}
