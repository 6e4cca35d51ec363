/*
 * Handles the outcome of the login chain. On success it stores the shop's personal accounts as
 * type 1 friends and then the user's personal list as type 2 friends, one insert after the other
 * on io, and hands the LoginBean to LoginSuccessCallback on the main thread. On failure it clears
 * the session user and shows the error; LoginSuccessCallback also routes its errors here.
 */
package app.account.login;

import app.net.ApiClient;
import app.net.callback.ApiObserver;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.util.UserSession;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.LoginBean;
import com.brinetra.apollo.bean.UserBean;
import com.brinetra.apollo.dao.AppDatabase;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LoginResultCallback extends ApiObserver<LoginBean> {
    public final LoginPresenter presenter;

    public LoginResultCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }
    @Override public void onSuccess(LoginBean loginBean) {
        // The face list is fetched and saved on io in parallel and does not block or fail the login.
        ApiClient.getApi().getExpressionList().compose(ResponseTransformers.resultTransformer()).subscribeOn(SchedulerTransformers.ioScheduler()).subscribe(new FaceSaveSubscriber(this));

        // Each shop personal entry gets type 1 plus the bound shop id and name from getShopInfo.
        // An absent or empty list leaves myGroup empty, and the insert still runs.
        List<FriendBean> myGroup=new ArrayList<>();
        if (loginBean.getShopPersonalList()!=null&&loginBean.getShopPersonalList().size()>0){
            for (FriendBean bean:loginBean.getShopPersonalList()) {
                bean.setType(1);
                bean.setBindShopId(loginBean.getShopInfo().getShopId());
                bean.setBindShopName(loginBean.getShopInfo().getShopName());
                myGroup.add(bean);
            }
        }
        // flatMap starts the second insert only after the first returns, and LoginSuccessCallback
        // receives the second insert's result.
        Observable.fromCallable(() -> AppDatabase.getInstance().getFriendDao().insertAll(myGroup)).flatMap(aLong -> {
                    if (loginBean.getPersonalList()!=null&&loginBean.getPersonalList().size()>0){
                        for (FriendBean bean:loginBean.getPersonalList()) {
                            bean.setType(2);
                        }
                    }
                    // A null getPersonalList() is passed to insertAll as an empty list.
                    return Observable.fromCallable(() -> AppDatabase.getInstance().getFriendDao().insertAll(loginBean.getPersonalList()!=null?loginBean.getPersonalList():new ArrayList<FriendBean>()));
                }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginSuccessCallback(this, loginBean));
    }
    /**
     * The session user is cleared again so a failure after login does not leave a half-initialised
     * session.
     */
    @Override public void onFailure(int code, String message) {
        UserSession.getInstance().setUser((UserBean)null);
        presenter.view.showError(message);
    }
    @Override public void hideLoading() {
        presenter.view.dismissPresenterDialog();
    }
}
