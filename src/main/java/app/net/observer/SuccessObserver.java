/*
 * Delivers only the first item to onSuccess and then disposes the subscription, so later items and
 * completion are not received; errors are only printed.
 */
package app.net.observer;

import io.reactivex.observers.DisposableObserver;

/**
 * 观察者
 */
public abstract class SuccessObserver<T> extends DisposableObserver<T> {

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public final void onNext(T t) {
            onSuccess(t);
            dispose();

    }

    public abstract void onSuccess(T t);
}
