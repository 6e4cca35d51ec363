/*
 * A presenter base that holds a view of type V and runs RxJava streams on its behalf. Each
 * subscribe call lazily creates one shared CompositeDisposable, adds the observer to it, and runs
 * the stream on the io scheduler with results delivered on the Android main thread. detachView
 * clears the view and disposes every tracked observer. A disposed CompositeDisposable disposes
 * anything added to it later, so a subscribe after detachView ends at once.
 */
package app.base;

import android.app.Dialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class BasePresenter<V> {

    /**
     * This is null after detachView, so observers that fire late must not assume a view is
     * present.
     */
    public V view;

    public CompositeDisposable disposables;

    public BasePresenter(V view){
        this.view = view;
    }

    /**
     * Swaps the view without touching the disposables, so running subscriptions keep going for the
     * new view.
     */
    public void attachView(V view){
        this.view = view;
    }

    public void disposeSubscriptions() {
        if (disposables != null) {
            disposables.dispose();
        }
    }


    public void detachView() {
        this.view = null;
        // The view is cleared first, then the observers, so nothing after this call reaches the
        // old view through this presenter.
        disposeSubscriptions();
    }

    public void subscribe(Observable observable, DisposableObserver observer){
        if(disposables == null)
            disposables = new CompositeDisposable();
        // The observer is registered before the stream starts, so a detachView during the request
        // also disposes it.
        disposables.add(observer);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    /**
     * Same as subscribe, without a dialog; callers may have set their own threading already.
     */
    public void subscribe2(Observable observable, DisposableObserver observer){
        subscribe(observable, observer);
    }

    /**
     * Threading is the same as in subscribe. The observer's life is additionally tied to the
     * dialog, so the observer is disposed either by detachView or by the dialog closing, whichever
     * comes first.
     */
    public void subscribeWithDialog(Dialog dialog,Observable observable, DisposableObserver observer){
        if(disposables == null)
            disposables = new CompositeDisposable();
        disposables.add(observer);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        // disposing the observer when the dialog closes stops the pending request
        dialog.setOnDismissListener(new DialogDismissHandler(this,observer));
    }

}
