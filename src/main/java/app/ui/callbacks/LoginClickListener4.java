package app.ui.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brinetra.apollo.ui.main.ui.LoginActivity;
import com.brinetra.apollo.ui.main.ui.LoginActivity_ViewBinding;

/**
 * Debounced click for the show-password box; forwards the click to the activity's click handler.
 */
public class LoginClickListener4 extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity activity;

    public LoginClickListener4(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
