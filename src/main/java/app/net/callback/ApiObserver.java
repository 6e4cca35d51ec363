/*
 * A base RxJava observer for API calls that expect one result. On a value, onNext hides loading,
 * hands the value to onSuccess and disposes. On an error, onError hides loading, turns the
 * throwable into a code and message for onFailure, and disposes. Subclasses supply onSuccess and
 * onFailure and may override hideLoading.
 */
package app.net.callback;

import app.network.error.ApiException;
import app.util.ToastUtils;
import app.log.util.HttpLogUtil;

import com.brinetra.apollo.BrineTraApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

public abstract class ApiObserver<M> extends DisposableObserver<M> {

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // Hiding loading before the type checks means the indicator closes on every error path,
        // including the 1006 path that never reaches onFailure.
        hideLoading();
        e.printStackTrace();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            String msg = httpException.getMessage();
            HttpLogUtil.log("code="+code);
            // HTTP 502 and 404 get a fixed "server error, try later" text and 504 gets a "weak
            // network" text. Any other HTTP code passes the exception's own message to onFailure.
            if (code == 502 || code == 404) {
                msg = "服务器异常，请稍后再试";
            } else if (code == 504) {
                msg = "网络不给力";
            }
            onFailure(code, msg);
        } else if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            // Code 1006 comes from GsonResponseBodyConverter after the session has been logged
            // out. For this code onFailure is not called; only a toast is shown, posted to the
            // main thread through Observable.just because onError may run on another thread.
            if (exception.getCode() == 1006) {
                Observable.just(e.getMessage())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(msg -> {
                            ToastUtils.showToast(BrineTraApplication.getContext(), msg);
                        });
            } else {
                onFailure(exception.getCode(), e.getMessage());
            }
        } else {
            // Any other throwable is reported with code -1 and its raw message, which can be null.
            onFailure(-1, e.getMessage());
        }
        dispose();
    }

    @Override
    public void onNext(M value) {
        hideLoading();
        onSuccess(value);
        // Disposing after the first value cancels the upstream, so this observer handles one
        // result and onComplete is left empty.
        dispose();
    }

    public abstract void onSuccess(M value);

    public abstract void onFailure(int errorCode, String message);

    /**
     * A no-op hook called on both the success and the error path; override it to close a progress
     * UI.
     */
    public void hideLoading(){

    }
}
