/*
 * Turns an Observable of server Response envelopes into an Observable of their payloads, or into
 * ApiException errors. Upstream errors are first converted through ApiErrorMapper. Each response
 * is then checked by status: 1 is success, 2 is a failure carrying the server's message, and any
 * other status becomes code -1. On success the mapper emits either the result object or the
 * response message, depending on its useResult flag.
 */
package app.net.transform;

import app.network.error.ApiErrorMapper;
import app.network.error.ApiException;

import com.brinetra.apollo.network.response.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class ResponseTransformers {

    /**
     * Always uses StrictResultMapper with useResult true, so a status-1 response with a null
     * result fails with code 1007 instead of emitting.
     */
    public static <T> ObservableTransformer<Response<T>, T> resultTransformer() {
        return new ObservableTransformer<Response<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<Response<T>> upstream) {
                return upstream.onErrorResumeNext(new ErrorMapper())
                        .flatMap(new StrictResultMapper(true));
            }
        };
    }

    /**
     * Like resultTransformer, a null result fails with an ApiException.
     */
    public static <T> ObservableTransformer<Response<?>, T> responseTransformer(final boolean userResult) {
        return new ObservableTransformer<Response<?>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<Response<?>> upstream) {
                // Upstream errors are converted before flatMap, so ApiExceptions raised by the
                // mapper pass through unchanged. The stream is then cast to T, so T must match
                // what the mapper emits: the result object, or a String when userResult is false.
                Observable<?> observable = upstream.onErrorResumeNext(new ErrorMapper())
                        .flatMap(new LenientResultMapper(userResult));
                return (ObservableSource<T>) observable;
            }
        };
    }

    private static class StrictResultMapper<T> implements Function<Response<T>, ObservableSource<T>> {

        public boolean useResult;

        public StrictResultMapper(boolean useResult) {

            this.useResult = useResult;
        }

        @Override
        public ObservableSource<T> apply(Response<T> response) throws Exception {
            // Example: status 2 with message M fails with ApiException(2, M), while status 0 or 3
            // fails with code -1 whatever the message is.
            int code = response.getStatus();
            String msg = response.getMessage();

            if (code == 1) {// 接口调用成功
                if (useResult) {
                    if (response.getResult() == null) {
                        return Observable.error(new ApiException(1007, "数据错误"));
                    }
                    return Observable.just(response.getResult());

                } else {

                    // With useResult false the message text is emitted as the item, so T is
                    // expected to be String here.
                    return Observable.just((T) response.getMessage());

                }
            } else if (code == 2) {// 接口调用失败，服务返回消息

                return Observable.error(new ApiException(code, msg));
            } else {// 其他错误
                return Observable.error(new ApiException(-1, "未知错误"));

            }
        }
    }

    /**
     * Untyped twin of StrictResultMapper.
     */
    private static class LenientResultMapper implements Function<Response<?>, ObservableSource<?>> {

        public boolean useResult;

        public LenientResultMapper(boolean useResult) {

            this.useResult = useResult;
        }

        @Override
        public ObservableSource<?> apply(Response<?> response) throws Exception {
            int code = response.getStatus();
            String msg = response.getMessage();

            if (code == 1) {// 接口调用成功
                if (useResult) {
                    if (response.getResult() == null) {
                        return Observable.error(new ApiException(1007, "数据错误"));
                    }
                    return Observable.just(response.getResult());
                } else {
                    // A success without a message emits an empty text.
                    return Observable.just(msg == null ? "" : msg);
                }
            } else if (code == 2) {// 接口调用失败，服务返回消息
                return Observable.error(new ApiException(code, msg));
            } else {// 其他错误
                return Observable.error(new ApiException(-1, "未知错误"));
            }
        }
    }

    /**
     * Only re-wraps the throwable and never resumes with a value, so the stream still ends with an
     * error.
     */
    private static class ErrorMapper<T> implements Function<Throwable, ObservableSource<? extends Response<T>>> {

        @Override
        public ObservableSource<? extends Response<T>> apply(Throwable throwable) throws Exception {
            return Observable.error(ApiErrorMapper.toApiException(throwable));
        }
    }
}
