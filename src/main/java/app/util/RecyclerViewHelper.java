/*
 * Shared singleton that turns off a RecyclerView's item animations by setting all four animator
 * durations to zero and disabling change animations.
 */
package app.util;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * RecyclerView.ItemAnimator实用程序使您的动画管理更容易。
 */

public class RecyclerViewHelper {

  public static final RecyclerViewHelper INSTANCE = new RecyclerViewHelper();

  public static RecyclerViewHelper getInstance() {
    return INSTANCE;
  }

  /**
   * 禁用RecyclerView中的所有动画。
   *
   * @param recyclerView 回收视图
   */
  public void disableAnimations(RecyclerView recyclerView) {
    // A null view is ignored. A null item animator throws NullPointerException, and the final cast
    // needs a SimpleItemAnimator such as the default one.
    if (recyclerView == null) return;
    recyclerView.getItemAnimator().setAddDuration(0);
    recyclerView.getItemAnimator().setChangeDuration(0);
    recyclerView.getItemAnimator().setMoveDuration(0);
    recyclerView.getItemAnimator().setRemoveDuration(0);
    ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
  }
}
