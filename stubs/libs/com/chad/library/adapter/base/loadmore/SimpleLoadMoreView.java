/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): SimpleLoadMoreView, the load-more row
 * used until an adapter is given its own (layout res/layout/brvah_load_more.xml).
 */
package com.chad.library.adapter.base.loadmore;

import com.wechatgj.app.R;

public final class SimpleLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.brvah_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.brvah_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.brvah_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.brvah_load_more_end;
    }
}
