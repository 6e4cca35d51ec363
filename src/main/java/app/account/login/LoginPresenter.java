/*
 * Logs a user in and prepares local state before LoginResultCallback sees the result. The chain
 * runs on io. It logs in, sets the session user, fetches contacts, switches the database to this
 * user, clears and resyncs contacts, and reprocesses stored messages with status 2. It then saves
 * the OSS STS data and the permissions in default preferences and delivers the LoginBean on the
 * main thread. A failing step ends the chain with an error, so later steps do not run.
 */
package app.account.login;

import app.base.BasePresenter;
import app.contact.view.UserView;
import app.message.MessageHandler;
import app.net.ApiClient;
import app.net.transform.ResponseTransformers;
import app.util.JsonUtils;
import app.util.SpUtils;
import app.util.UserSession;

import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.bean.UserBean;
import com.brinetra.apollo.dao.AppDatabase;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LoginPresenter extends BasePresenter<UserView> {
    public LoginPresenter(UserView view) {
        super(view);
    }
    public void login(String username, String password) {
        // The session user is cleared first so a failed login does not leave the previous account
        // in the session.
        UserSession.getInstance().setUser((UserBean) null);
        subscribeWithDialog(view.createMessageDialog("登录中", true), ApiClient.getApi().login(username, password).compose(ResponseTransformers.resultTransformer()).subscribeOn(Schedulers.io())
                .flatMap(loginBean -> {
                    UserSession.getInstance().setUser(loginBean.getUserInfo());
                    return ApiClient.getApi().getContacts(loginBean.getUserInfo().getUserId()).compose(ResponseTransformers.resultTransformer()).flatMap(bean -> {
                        // The database is switched before the delete and sync, so both act on the
                        // database chosen for this user id.
                        AppDatabase.switchUser(loginBean.getUserInfo().getUserId());
                        AppDatabase.getInstance().getFriendDao().deleteAllContacts();
                        UserSession.getInstance().syncContacts(bean);
                        return Observable.just(loginBean);
                    });
                }).doOnNext(loginBean -> {
                    //处理状态为2的消息
                    List<Message> messages=AppDatabase.getInstance().getMessageDao().getMessagesByStatus(2);
                    for (Message m:messages) {
                        MessageHandler.handleMessage(m,false);
                    }
                })
                //获取OSS信息
                .flatMap(loginBean -> ApiClient.getApi().getStsKey(loginBean.getUserInfo().getUserId()).compose(ResponseTransformers.resultTransformer()).flatMap(ossBean -> {
                    SpUtils.getDefaultPrefs().putString("sp_oss", JsonUtils.toJson(ossBean));
                    return Observable.just(loginBean);
                }))
                .flatMap(loginBean -> ApiClient.getApi().getPermissions(UserSession.getInstance().getUser().getMerchantId(),UserSession.getInstance().getUser().getUserId()).compose(ResponseTransformers.resultTransformer()).flatMap(bean -> {
                    SpUtils.getDefaultPrefs().putString("sp_permission", JsonUtils.toJson(bean));
                    return Observable.just(loginBean);
                }))
                .observeOn(AndroidSchedulers.mainThread()), new LoginResultCallback(this));
    }
}
