package com.brinetra.apollo.ui.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.net.ApiClient;
import app.ui.callbacks.LoginEnvironmentListener;
import app.util.SpUtils;
import app.util.UserSession;

import com.brinetra.apollo.StandInSession;
import com.brinetra.apollo.bean.FaceBean;
import com.brinetra.apollo.bean.UserBean;
import com.brinetra.apollo.dao.AppDatabase;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mylhyl.zxing.scanner.ScannerView;
import com.wechatgj.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.server.ApiServer;

/**
 * The start: splash to login or main, login against the stand-in API server, and the server switch.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    private ApiServer server;

    @Before
    public void pointAtStandIn() throws Exception {
        server = ApiServer.startDefault();
        StandInSession.pointAt(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Runs the main looper until the activity starts another one (the app's own timers and calls run for real). */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void click(Activity activity, int id) throws InterruptedException {
        // The login screen drops a second tap on the same view within 400 ms.
        Thread.sleep(450);
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startWithoutStoredUserOpensLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void startWithStoredUserOpensMain() throws Exception {
        UserBean user = new UserBean();
        user.setUserId(1001);
        user.setMerchantId(10);
        user.setToken(server.issueToken(1001));
        SpUtils.getDefaultPrefs().putString("sp_users", app.util.JsonUtils.toJson(user));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void loginReachesMainWithFourTabs() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_login);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.tv_account)).setText("staff01");
        ((EditText) login.findViewById(R.id.tv_pwd)).setText("123456");
        click(login, R.id.btn_login);
        assertEquals("请先勾选同意《用户协议》《隐私政策》", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        click(login, R.id.btn_login);
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001, UserSession.getInstance().getUser().getUserId());
        // The user's faces come with the login and are kept in the database (read on io, as the app reads it).
        List<FaceBean> faces = new ArrayList<>();
        for (int i = 0; i < 100 && faces.isEmpty(); i++) {
            Thread.sleep(50);
            faces = AppDatabase.getInstance().getFaceDao().getAll().subscribeOn(Schedulers.io()).blockingFirst();
        }
        assertEquals("faces/smile.png", faces.get(0).getPicPath());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(4, main.bottomTabs.getItemCount());
        assertEquals(4, main.fragments.size());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.tv_account)).setText("staff01");
        ((EditText) login.findViewById(R.id.tv_pwd)).setText("wrong");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        click(login, R.id.btn_login);
        for (int i = 0; i < 100 && !"账号或密码错误".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void serverSwitchStoresTheHostAndTheClientUsesIt() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        new LoginEnvironmentListener(login).onOptionSelected(0);
        assertEquals("https://api.beta.example", SpUtils.getDefaultPrefs().getString("sp_api"));
        assertEquals("阿波罗1", ((TextView) login.findViewById(R.id.btn_scanner)).getText().toString());

        // The hidden server screen points the client back at the stand-in; a login then reaches it.
        NetChangeActivity netChange = Robolectric.buildActivity(NetChangeActivity.class).setup().get();
        ((EditText) netChange.findViewById(R.id.et_api)).setText(server.getBaseUrl());
        click(netChange, R.id.btn_submit);
        assertEquals(server.getBaseUrl(), SpUtils.getDefaultPrefs().getString("sp_api"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, ApiClient.getApi().login("staff01", "123456").blockingFirst().getStatus());
    }

    /** A camera frame showing the text as a QR code. */
    private static Bitmap qrFrame(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int[] pixels = new int[240 * 240];
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                pixels[y * 240 + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void scannedServerCodeSwitchesTheApiAndReturnsToLogin() throws Exception {
        SpUtils.getDefaultPrefs().putString("sp_api", "https://api.beta.example");
        ApiClient.getInstance().reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_scanner);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_local).performClick();
        Intent open = shadowOf(login).getNextStartedActivity();
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, open).setup().get();
        ScannerView camera = scanner.findViewById(R.id.scanner_view);

        // A code that is no server setting is refused; the camera scans again after two seconds.
        assertTrue(camera.decodeFrame(qrFrame("hello")));
        assertEquals("错误二维码，请重新选择正确二维码", ShadowToast.getTextOfLatestToast());
        assertFalse(scanner.getScanned());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertTrue(camera.decodeFrame(qrFrame("{\"appapiurl\":\"" + server.getBaseUrl() + "\",\"envName\":\"local\"}")));
        assertEquals(server.getBaseUrl(), SpUtils.getDefaultPrefs().getString("sp_api"));
        assertEquals("local", SpUtils.getDefaultPrefs().getString("sp_environment"));
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.rl_finish).getVisibility());
        assertTrue(scanner.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, ApiClient.getApi().login("staff01", "123456").blockingFirst().getStatus());

        // Three seconds later the scanner reports success and the app starts over at the login screen.
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
    }
}
