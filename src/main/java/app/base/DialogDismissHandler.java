/*
 * A dismiss listener that disposes one RxJava observer when its dialog closes, ending that
 * observer's subscription; BasePresenter.subscribeWithDialog installs it on the dialog.
 */
package app.base;

import android.content.DialogInterface;

import io.reactivex.observers.DisposableObserver;

public class DialogDismissHandler implements DialogInterface.OnDismissListener{

    public final DisposableObserver observer;

    public final BasePresenter presenter;

    public DialogDismissHandler(BasePresenter presenter,DisposableObserver observer){
        this.presenter = presenter;
        this.observer = observer;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This runs on every dismissal, whether the user canceled the dialog or code dismissed it.
        observer.dispose();
    }
}
