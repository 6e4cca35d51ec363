/*
 * Forwards an adapter-wide change notification to the pinned header decoration by setting its
 * data-changed flag. Only the no-argument onChanged is overridden, so range notifications such as
 * item inserts do not set the flag.
 */
package app.ui.decoration;

import androidx.recyclerview.widget.RecyclerView;

import com.brinetra.apollo.widget.itemdecoration.PinnedHeaderDecoration;

public class PinnedHeaderObserver extends RecyclerView.AdapterDataObserver {
  public final PinnedHeaderDecoration decoration;

  public PinnedHeaderObserver(PinnedHeaderDecoration decoration) {
    this.decoration = decoration;
  }

  @Override
  public void onChanged() {
    PinnedHeaderDecoration.setDataChanged(decoration, true);
  }
}
