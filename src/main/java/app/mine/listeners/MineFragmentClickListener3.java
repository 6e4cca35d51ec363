/*
 * Click listener from the fragment's Butter Knife binding; every click that gets through the
 * debounce is forwarded to MineFragment.onClick with the view, and the binding field is not read.
 */
package app.mine.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brinetra.apollo.ui.mine.ui.MineFragment;
import com.brinetra.apollo.ui.mine.ui.MineFragment_ViewBinding;

public class MineFragmentClickListener3 extends DebouncingOnClickListener {
  public final MineFragment_ViewBinding binding;
  public final MineFragment fragment;

  public MineFragmentClickListener3(MineFragment_ViewBinding binding, MineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
      fragment.onClick(view);
  }
}
