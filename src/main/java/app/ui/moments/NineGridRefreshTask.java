/*
 * Wraps a grid layout in a task that the layout posts to its own queue as a Runnable. When run, it
 * rebuilds the layout's children through the static repopulate hook.
 */
package app.ui.moments;

import java.util.TimerTask;

public class NineGridRefreshTask extends TimerTask {
  public final NineGridLayout layout;

  public NineGridRefreshTask(NineGridLayout layout) {
    this.layout = layout;
  }

  @Override
  public void run() {
    NineGridLayout.repopulate(layout);
  }
}
