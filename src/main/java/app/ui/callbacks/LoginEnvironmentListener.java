package app.ui.callbacks;

import android.content.Intent;

import app.net.ApiClient;
import app.ui.popup.EnvironmentPopup;
import app.util.SpUtils;

import com.brinetra.apollo.ui.main.ui.LoginActivity;
import com.brinetra.apollo.ui.main.ui.ScannerActivity;

/**
 * Server choice on the login screen: options 0 and 1 switch the API to one of the two Apollo
 * hosts, option 2 opens the QR scanner that configures a local server (request 3).
 */
public class LoginEnvironmentListener implements EnvironmentPopup.EnvironmentListener {
    public final LoginActivity activity;

    public LoginEnvironmentListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(int option) {
        switch (option) {
            case 0:
                switchApi("https://api.beta.example");
                break;
            case 1:
                switchApi("https://api.alpha.example");
                break;
            case 2:
                activity.startActivityForResult(new Intent(activity, ScannerActivity.class), 3);
                break;
            default:
                break;
        }
    }

    public final void switchApi(String host) {
        SpUtils.getDefaultPrefs().putString("sp_api", host);
        ApiClient.getInstance().reset();
        activity.refreshServerLabel();
    }
}
