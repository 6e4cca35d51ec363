package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.net.callback.ApiObserver;
import app.net.transform.ResponseTransformers;
import app.util.SpUtils;
import app.util.UserSession;

import com.brinetra.apollo.StandInSession;
import com.brinetra.apollo.bean.FriendResult;
import com.brinetra.apollo.bean.LoginBean;
import com.brinetra.apollo.bean.VersionModel;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServer;

/**
 * ApiClient against the stand-in API server: base URL from sp_api, token, envelope, reset().
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.startDefault();
        StandInSession.pointAt(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginThenACallWithTheSessionToken() {
        LoginBean login = ApiClient.getApi().login("staff01", "123456")
                .compose(ResponseTransformers.<LoginBean>resultTransformer()).blockingFirst();
        UserSession.getInstance().setUser(login.getUserInfo());

        FriendResult contacts = ApiClient.getApi().getContacts(login.getUserInfo().getUserId())
                .compose(ResponseTransformers.<FriendResult>resultTransformer()).blockingFirst();

        assertEquals(5, contacts.getFriendList().size());
        assertEquals("会员群", contacts.getChatrooms().get(0).getClusterName());
    }

    @Test
    public void failuresCarryTheServersMessage() {
        assertFails(1003, "账号或密码错误", ApiClient.getApi().login("staff01", "wrong")
                .compose(ResponseTransformers.<LoginBean>resultTransformer()));
        // No session yet: no token is sent, and the server refuses.
        assertFails(1003, "请先登录", ApiClient.getApi().getContacts(1001L)
                .compose(ResponseTransformers.<FriendResult>resultTransformer()));
    }

    @Test
    public void resetReadsTheNewServerAddress() throws Exception {
        ApiServer other = ApiServer.startDefault();
        try {
            other.data().getAsJsonObject("version").addProperty("VersionCode", 9);
            ApiClient.getApi();
            SpUtils.getDefaultPrefs().putString("sp_api", other.getBaseUrl());
            // Still the first server, whose newest is version 2: asked from version 2, success without a result.
            assertFails(1007, "数据错误", ApiClient.getApi().getAppVersion("android", 2)
                    .compose(ResponseTransformers.<VersionModel>resultTransformer()));

            ApiClient.getInstance().reset();

            VersionModel version = ApiClient.getApi().getAppVersion("android", 2)
                    .compose(ResponseTransformers.<VersionModel>resultTransformer()).blockingFirst();
            assertEquals(9, version.getVersionCode());
            assertEquals(other.getBaseUrl(), ApiClient.getApiUrl());
        } finally {
            other.stop();
        }
    }

    /**
     * Runs the call into the project's ApiObserver (the chain has no scheduler, so it completes
     * before subscribe returns) and checks the failure it reports.
     */
    private static <T> void assertFails(int code, String message, Observable<T> call) {
        final Object[] failure = new Object[2];
        call.subscribe(new ApiObserver<T>() {
            @Override
            public void onSuccess(T value) {
                fail("expected failure " + code);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                failure[0] = errorCode;
                failure[1] = msg;
            }
        });
        assertEquals(code, failure[0]);
        assertEquals(message, failure[1]);
    }
}
