/*
 * Maps any throwable to an ApiException with a numeric code and a user-facing Chinese message.
 * HTTP errors are sorted by status code. Parse, connection, TLS, timeout and unknown-host failures
 * each get their own code, and an existing ApiException is returned unchanged.
 */
package app.network.error;

import app.util.NetworkUtils;

import com.brinetra.apollo.BrineTraApplication;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ApiErrorMapper {
    public static ApiException toApiException(Throwable t) {

        t.printStackTrace();
        ApiException error;
        if (t instanceof HttpException) {
            HttpException httpEx = (HttpException) t;

            // The listed statuses keep their HTTP code, for example 503 gives (503, "服务器出错(503)").
            // Any other status, such as 400, becomes code 1000 with the status in the message.
            switch (httpEx.code()) {
                case 401:
                case 408:
                case 500:
                case 403:
                case 404:
                case 502:
                case 503:
                case 504:
                    error = new ApiException(httpEx.code(), "服务器出错" + "(" + httpEx.code() + ")");
                    return error;
                default:
                    error = new ApiException(1000, "网络错误" + "(" + httpEx.code() + ")");
                    return error;
            }
        } else if (t instanceof JsonParseException || t instanceof JSONException) {
            error = new ApiException(1001, "解析错误");
        } else if (t instanceof ConnectException) {
            error = new ApiException(1002, "连接失败");
        } else if (t instanceof SSLHandshakeException) {
            error = new ApiException(1005, "证书验证失败");
        } else if (t instanceof SocketTimeoutException) {
            error = new ApiException(1008, "连接超时");
        } else if (t instanceof UnknownHostException) {
            // An unknown host gives code 1000 in both cases; only the message differs, depending
            // on whether the device reports any network.
            if (!NetworkUtils.isNetworkAvailable(BrineTraApplication.getContext())) {
                error = new ApiException(1000, "网络错误");
            } else {
                error = new ApiException(1000, "未知错误");
            }
        } else {
            // Returning an ApiException unchanged keeps codes such as 1003 and 1006 from the
            // response converter.
            if (t instanceof ApiException) {
                return (ApiException) t;
            } else {
                error = new ApiException(1000, "未知错误");
            }
        }
        return error;
    }
}
