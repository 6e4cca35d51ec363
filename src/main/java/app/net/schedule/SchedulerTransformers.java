/*
 * Builds reusable Observable transformers that subscribe upstream on the IO scheduler and deliver
 * items on the Android main thread, and can also end the stream at a screen's destroy event.
 * ioScheduler and mainScheduler are where both transformers take their schedulers from.
 */
package app.net.schedule;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerTransformers {

    /**
     * Apply with compose; each call returns a new transformer that keeps no state between streams.
     */
    @NonNull
    public static <T> ObservableTransformer<T, T> ioToMainThread() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(ioScheduler())
                        .observeOn(mainScheduler());
            }
        };
    }

    @NonNull
    public static Scheduler ioScheduler() {
        return Schedulers.io();
    }

    @NonNull
    public static Scheduler mainScheduler() {
        return AndroidSchedulers.mainThread();
    }


    /**
     * Uses ActivityEvent.DESTROY when the provider is an Activity and FragmentEvent.DESTROY for
     * any other provider, so a provider that is neither still gets the fragment event.
     */
    @NonNull
    public static <T> ObservableTransformer<T, T> bindToLifecycle(final LifecycleProvider lifecycleProvider) {
        return new ObservableTransformer<T, T>() {

            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // The lifecycle binding is applied after the scheduler switches, so items still
                // queued for the main thread are dropped once the screen is destroyed.
                return upstream.subscribeOn(ioScheduler())
                        .observeOn(mainScheduler())
                        .compose(lifecycleProvider.bindUntilEvent(lifecycleProvider instanceof Activity ? ActivityEvent.DESTROY : FragmentEvent.DESTROY));
            }
        };
    }

}
