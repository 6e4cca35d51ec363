/*
 * A toolbar activity base that cancels its queued Retrofit calls when it is destroyed and treats
 * the toolbar Home button as Back. Subclasses fill pendingCalls. onDestroy cancels each call that
 * is not yet canceled and empties the list before the superclass teardown runs. Each
 * setContentView overload also records the activity itself in contentActivity.
 */
package app.base;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.brinetra.apollo.base.BaseToolBarActivity;

import java.util.List;

import retrofit2.Call;

public abstract class CancelableActivity extends BaseToolBarActivity {

    /**
     * This is null until a subclass creates the list; cancelPendingCalls does nothing while it is
     * null or empty.
     */
    public List<Call> pendingCalls;

    public Activity contentActivity;

    @Override
    public void onDestroy() {
        cancelPendingCalls();
        super.onDestroy();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.contentActivity = this;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        this.contentActivity = this;
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.contentActivity = this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Calling super.onBackPressed skips any onBackPressed override in this class's
            // subclasses; only the base toolbar behaviour runs.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The method is final, so subclasses cannot skip the cancellation. Calls already canceled are
     * left alone. The list is cleared afterwards, so a second call finds it empty and does
     * nothing.
     */
    public final void cancelPendingCalls() {
        if (pendingCalls != null) {
            if (pendingCalls.size() > 0) {
                for (Call call : pendingCalls) {
                    if (!call.isCanceled()) {
                        call.cancel();
                    }
                }
                pendingCalls.clear();
            }
        }
    }

}
