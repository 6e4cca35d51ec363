/*
 * Passes each item to the subclass's accept and catches any Exception it throws, printing it and
 * posting it to the Bugly crash report, so one failing item does not end the stream; subscribe,
 * error and completion do nothing.
 */
package app.net.observer;

import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class SafeObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public final void onNext(T t) {
        try {
            accept(t);
        } catch (Exception ex) {
            ex.printStackTrace();
            CrashReport.postCatchedException(ex);
        }

    }

    public abstract void accept(T t);

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
    }

}
