/*
 * An adapter load-more listener that asks the refresh fragment to load the page number it reports
 * through getPage(). The fragment owns the page counting; this class only forwards the request.
 */
package app.base.fragment;

import com.brinetra.apollo.base.fragment.AbsRefreshFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class FragmentLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final AbsRefreshFragment fragment;

    public FragmentLoadMoreListener(AbsRefreshFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMoreRequested() {
        this.fragment.loadPage(fragment.getPage());
    }
}
