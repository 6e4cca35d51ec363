/*
 * Consumer for the 60 second timer of MomentsPresenter.startTimeout, which reports a timeout to
 * the view.
 */
package app.moments.presenter;

import io.reactivex.functions.Consumer;

public class TimeoutConsumer implements Consumer<Long> {
    public final MomentsPresenter presenter;
    public final int mode;

    public TimeoutConsumer(MomentsPresenter presenter, int mode) {
        this.presenter = presenter;
        this.mode = mode;
    }

    /**
     * Mode 1 reports through onRequestResult and mode 0 through onRequestFailed, both with code 2.
     * Any other mode does nothing, and so does a null view.
     */
    @Override
    public void accept(Long aLong) throws Exception {
        if (mode == 1) {
            if (presenter.view != null) {
                presenter.view.onRequestResult(2, "请求超时");
            }
        } else if (mode == 0) {
            if (presenter.view != null) {
                presenter.view.onRequestFailed(2, "请求超时");
            }
        }
    }
}
