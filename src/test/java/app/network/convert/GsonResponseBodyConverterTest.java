package app.network.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import app.network.error.ApiException;
import app.util.SpUtils;
import app.util.UserSession;

import com.brinetra.apollo.bean.LoginBean;
import com.brinetra.apollo.network.response.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Replies as the app's Retrofit converter decodes them: Status 1 decodes the whole envelope, any
 * other status is refused as ApiException 1003, and code 100034 (logged in elsewhere) logs the user
 * out and raises 1006.
 */
@RunWith(RobolectricTestRunner.class)
public class GsonResponseBodyConverterTest {
    private static final Type TYPE = new TypeToken<Response<LoginBean>>() {}.getType();

    private static Response<LoginBean> convert(String json) throws Exception {
        Gson gson = new Gson();
        GsonConverterFactory factory = GsonConverterFactory.create(gson);
        @SuppressWarnings("unchecked")
        GsonResponseBodyConverter<Response<LoginBean>> converter =
                (GsonResponseBodyConverter<Response<LoginBean>>) factory.responseBodyConverter(TYPE, null, null);
        return converter.convert(ResponseBody.create(MediaType.get("application/json"), json));
    }

    private static void assertRefused(String json, int code, String message) throws Exception {
        try {
            convert(json);
            fail("refused reply decoded");
        } catch (ApiException e) {
            assertEquals(code, e.getCode());
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void statusOneDecodesTheEnvelope() throws Exception {
        Response<LoginBean> reply = convert("{\"Status\":1,\"Code\":0,\"Message\":\"ok\",\"Result\":{}}");
        assertEquals(1, reply.getStatus());
        assertEquals("ok", reply.getMessage());
    }

    @Test
    public void otherStatusesAreRefusedAnd100034LogsOut() throws Exception {
        assertRefused("{\"Status\":2,\"Code\":1,\"Message\":\"密码错误\"}", 1003, "密码错误");

        SpUtils.getDefaultPrefs().putString2("sp_users", "{\"token\":\"t\"}");
        assertRefused("{\"Status\":0,\"Code\":100034,\"Message\":\"账号已在其他设备登录\"}", 1006, "账号已在其他设备登录");
        // the stored user is gone, so the next start goes to the login screen
        assertNull(SpUtils.getDefaultPrefs().getString("sp_users", null));
        assertEquals(0, UserSession.getInstance().getUser().getUserId());
    }
}
