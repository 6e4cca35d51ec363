/*
 * Subscribes to ChatDetailPresenter.deleteMessage, whose chain never emits, so accept is never
 * reached and completion is passed on to the superclass.
 */
package app.messenger.main.ui.chat.presenter;

import app.net.observer.SafeObserver;

public class MessageDeleteObserver extends SafeObserver<Integer> {

    public final ChatDetailPresenter presenter;

    public MessageDeleteObserver(ChatDetailPresenter presenter) {this.presenter = presenter;}

    @Override
    public void accept(Integer conversation) {
        
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }
}
