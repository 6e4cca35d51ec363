/*
 * Supplies the footer layout and the ids of its three state views, which the quick adapter's
 * load-more footer switches between while loading, after a failure and when no more data remains.
 */
package app.ui.loadmore;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.wechatgj.app.R;

public final class CustomLoadMoreView extends LoadMoreView {

  @Override
  public int getLayoutId() {
    return R.layout.view_load_more;
  }

  @Override
  public int getLoadingViewId() {
    return R.id.load_more_loading_view;
  }

  @Override
  public int getLoadFailViewId() {
    return R.id.load_more_load_fail_view;
  }

  @Override
  public int getLoadEndViewId() {
    return R.id.load_more_load_end_view;
  }
}
