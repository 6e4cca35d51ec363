package app.net.transform;

import static org.junit.Assert.assertEquals;

import app.network.error.ApiException;

import com.brinetra.apollo.network.response.Response;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.HttpException;

/**
 * The reply envelope as the presenters' chains see it: Status 1 gives Result, everything else ends
 * in an ApiException whose code the observers branch on.
 */
public class ResponseTransformersTest {

    private static Response<String> envelope(int status, String result, String message) {
        Response<String> response = new Response<>();
        response.setStatus(status);
        response.setResult(result);
        response.setMessage(message);
        return response;
    }

    private static TestObserver<String> run(Observable<Response<String>> source) {
        return source.compose(ResponseTransformers.<String>resultTransformer()).test();
    }

    private static void assertApiError(TestObserver<String> observer, int code, String message) {
        observer.assertNoValues();
        observer.assertError(ApiException.class);
        ApiException e = (ApiException) observer.errors().get(0);
        assertEquals(code, e.getCode());
        assertEquals(message, e.getMessage());
    }

    @Test
    public void statusOnePassesTheResult() {
        run(Observable.just(envelope(1, "ok", "成功"))).assertValue("ok").assertComplete();
        // the message form: a success without a message gives an empty text
        Observable.just(envelope(1, null, null)).compose(ResponseTransformers.<String>responseTransformer(false))
                .test().assertValue("").assertComplete();
    }

    @Test
    public void otherEnvelopesBecomeApiExceptions() {
        // a success without a result is a data error (the update check reads 1007 as "latest")
        assertApiError(run(Observable.just(envelope(1, null, "成功"))), 1007, "数据错误");
        // status 2 carries the server's own message
        assertApiError(run(Observable.just(envelope(2, null, "账号或密码错误"))), 2, "账号或密码错误");
        assertApiError(run(Observable.just(envelope(0, "x", "?"))), -1, "未知错误");
    }

    @Test
    public void transportErrorsAreMappedToCodes() {
        HttpException notFound = new HttpException(retrofit2.Response.error(404, ResponseBody.create(null, "")));
        assertApiError(run(Observable.<Response<String>>error(notFound)), 404, "服务器出错(404)");
        HttpException teapot = new HttpException(retrofit2.Response.error(418, ResponseBody.create(null, "")));
        assertApiError(run(Observable.<Response<String>>error(teapot)), 1000, "网络错误(418)");
        assertApiError(run(Observable.<Response<String>>error(new SocketTimeoutException())), 1008, "连接超时");
        // an ApiException raised by the converter keeps its code
        assertApiError(run(Observable.<Response<String>>error(new ApiException(1006, "已下线"))), 1006, "已下线");
    }
}
