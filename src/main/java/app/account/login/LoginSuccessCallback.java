/*
 * Final step of login, after both friend inserts. It registers the push alias, saves the user,
 * settings, login time, shop and username in default preferences, starts the OSS client and shows
 * the user. Errors from the insert chain go to LoginResultCallback.onFailure with code -1.
 */
package app.account.login;

import app.net.observer.SuccessObserver;
import app.sync.OssUploader;
import app.util.JsonUtils;
import app.util.SpUtils;

import cn.jpush.android.api.JPushInterface;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.bean.LoginBean;

public class LoginSuccessCallback extends SuccessObserver<Object> {
    public final LoginResultCallback loginCallback;
    public final LoginBean loginBean;

    public LoginSuccessCallback(LoginResultCallback loginCallback, LoginBean loginBean) {
        this.loginCallback = loginCallback;
        this.loginBean = loginBean;
    }
    @Override public void onError(Throwable e) {
        super.onError(e);
        loginCallback.onFailure(-1, e.getMessage());
    }
    @Override public void onSuccess(Object o) {
        JPushInterface.setAlias(BrineTraApplication.getContext(), 1, loginBean.getPushAlias());
        SpUtils.getDefaultPrefs().putString("sp_users", JsonUtils.toJson(loginBean.getUserInfo()));
        SpUtils.getDefaultPrefs().putString("sp_settings", JsonUtils.toJson(loginBean.getSetting()));
        SpUtils.getDefaultPrefs().putLong("app_login_time",loginBean.getLoginTimeStamp());
        // Removing the key when there is no shop keeps a previous account's shop from being read
        // later.
        if(loginBean.getShopInfo()!=null) {
            SpUtils.getDefaultPrefs().putString("sp_store", JsonUtils.toJson(loginBean.getShopInfo()));
        }else{
            SpUtils.getDefaultPrefs().remove("sp_store");
        }
        OssUploader.getInstance().initClientAsync(BrineTraApplication.getContext());
        SpUtils.getDefaultPrefs().putString("sp_login_username",loginBean.getUserInfo().getUserAccount());

        // Contacts were just resynced during login, so the update flag is reset.
        SpUtils.getDefaultPrefs().putBoolean("sp_need_update_contacts", false);

        loginCallback.presenter.view.showUser(loginBean.getUserInfo());
    }
}
