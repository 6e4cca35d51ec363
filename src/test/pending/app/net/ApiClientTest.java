package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.net.transform.ResponseTransformers;
import app.network.error.ApiException;
import app.util.SpUtils;
import app.util.UserSession;

import com.brinetra.apollo.bean.FriendResult;
import com.brinetra.apollo.bean.LoginBean;
import com.brinetra.apollo.bean.VersionModel;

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
        SpUtils.getDefaultPrefs().putString("sp_api", server.getBaseUrl());
        ApiClient.getInstance().reset();
        UserSession.getInstance().setUser(null);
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
        assertFails(1003, "账号或密码错误", () -> ApiClient.getApi().login("staff01", "wrong")
                .compose(ResponseTransformers.<LoginBean>resultTransformer()).blockingFirst());
        // No session yet: no token is sent, and the server refuses.
        assertFails(1003, "请先登录", () -> ApiClient.getApi().getContacts(1001L)
                .compose(ResponseTransformers.<FriendResult>resultTransformer()).blockingFirst());
    }

    @Test
    public void resetReadsTheNewServerAddress() throws Exception {
        ApiServer other = ApiServer.startDefault();
        try {
            other.data().getAsJsonObject("version").addProperty("VersionCode", 9);
            ApiClient.getApi();
            SpUtils.getDefaultPrefs().putString("sp_api", other.getBaseUrl());
            // Still the first server, which has no newer version: success without a result.
            assertFails(1007, "数据错误", () -> ApiClient.getApi().getAppVersion("android", 1)
                    .compose(ResponseTransformers.<VersionModel>resultTransformer()).blockingFirst());

            ApiClient.getInstance().reset();

            VersionModel version = ApiClient.getApi().getAppVersion("android", 1)
                    .compose(ResponseTransformers.<VersionModel>resultTransformer()).blockingFirst();
            assertEquals(9, version.getVersionCode());
            assertEquals(other.getBaseUrl(), ApiClient.getApiUrl());
        } finally {
            other.stop();
        }
    }

    private static void assertFails(int code, String message, Runnable call) {
        try {
            call.run();
            fail("expected ApiException " + code);
        } catch (RuntimeException e) {
            ApiException cause = (ApiException) e.getCause();
            assertEquals(code, cause.getCode());
            assertEquals(message, cause.getMessage());
        }
    }
}
