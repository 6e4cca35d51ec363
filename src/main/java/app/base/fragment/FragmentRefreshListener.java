/*
 * A swipe-refresh listener that forwards each pull-to-refresh gesture to the fragment's reload();
 * it keeps no state besides the fragment.
 */
package app.base.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brinetra.apollo.base.fragment.AbsRefreshFragment;

public final class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final AbsRefreshFragment fragment;

    public FragmentRefreshListener(AbsRefreshFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.reload();
    }
}
