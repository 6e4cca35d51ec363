/*
 * Butter Knife debounced click listener created by the settings screen's binding; each accepted
 * click is passed to SettingActivity.onClick with the view, which chooses the action.
 */
package app.mine.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brinetra.apollo.ui.mine.ui.SettingActivity;
import com.brinetra.apollo.ui.mine.ui.SettingActivity_ViewBinding;

public class SettingClickListener1 extends DebouncingOnClickListener {
  public final SettingActivity_ViewBinding binding;
  public final SettingActivity activity;

  public SettingClickListener1(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
      activity.onClick(view);
  }
}
