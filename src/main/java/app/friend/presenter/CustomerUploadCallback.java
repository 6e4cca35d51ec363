/*
 * After a successful upload, shows the server tip and converts every non-null CustomerBean into a
 * FriendBean. It inserts them all on the IO scheduler and posts a FriendEvent with code 0 on the
 * main thread once the insert returns. Failures go to showCustomerEmpty, and loading is dismissed
 * when the request ends.
 */
package app.friend.presenter;

import app.net.callback.ApiObserver;
import app.util.RxBus;

import com.brinetra.apollo.bean.CustomerBean;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.event.FriendEvent;
import com.brinetra.apollo.dao.AppDatabase;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CustomerUploadCallback extends ApiObserver<String> {
    private final CustomerPresenter presenter;
    private final List customers;

    public CustomerUploadCallback(CustomerPresenter presenter, List customers) {
        this.presenter = presenter;
        this.customers = customers;
    }

    @Override
    public void onSuccess(String first) {
        presenter.view.showCustomerTip(first);

        List<FriendBean> beans = new ArrayList<>();
        // The raw list is cast to List of CustomerBean without a check. The constructor must
        // therefore receive customer beans; another element type throws ClassCastException here.
        for (CustomerBean item : (List<CustomerBean>) customers) {
            if (item == null) {
                continue;
            }
            beans.add(new FriendBean(item));
        }

        Single.fromCallable(() -> AppDatabase.getInstance().getFriendDao().insertAll(beans))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> RxBus.getInstance().post(new FriendEvent(0, null)));
    }

    @Override
    public void hideLoading() {
        presenter.view.dismissLoading();
    }

    @Override
    public void onFailure(int code, String message) {
        presenter.view.showCustomerEmpty(message);
    }

}
