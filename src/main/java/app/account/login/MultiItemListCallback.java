/*
 * Shows the combined customer and group search results from searchContacts through
 * view.showSearchItems; sections holding only a title were already removed.
 */
package app.account.login;

import app.net.observer.SuccessObserver;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MultiItemListCallback extends SuccessObserver<List<MultiItemEntity>> {

    public final ContactListPresenter presenter;

    public MultiItemListCallback(ContactListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<MultiItemEntity> multiItemEntities) {
        presenter.view.showSearchItems(multiItemEntities);
    }
}
