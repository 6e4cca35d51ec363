/*
 * A presenter base whose view type P must be a PageView of the same item type D.
 */
package app.base.presenter;

import app.base.BasePresenter;
import app.base.view.PageView;

public abstract class AbstractPresenter<P extends PageView<D>,D> extends BasePresenter<P> {

    public AbstractPresenter(P mvpView) {
        super(mvpView);
    }

}
