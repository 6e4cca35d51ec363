/*
 * Butter Knife debounced click listener created by the notification screen's binding. An accepted
 * click calls the activity's onClick without the view, so every view bound to this listener
 * triggers the same action.
 */
package app.mine.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brinetra.apollo.ui.mine.ui.NotificationActivity;
import com.brinetra.apollo.ui.mine.ui.NotificationActivity_ViewBinding;

public class NotificationClickListener1 extends DebouncingOnClickListener {
  public final NotificationActivity_ViewBinding binding;
  public final NotificationActivity activity;

  public NotificationClickListener1(NotificationActivity_ViewBinding binding, NotificationActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
      activity.onClick();
  }
}
