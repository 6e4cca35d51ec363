package app.glide;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import c.d.a.e_2;

/**
 * Static entry points that cast the request manager from e_2 to GlideRequestManager for each
 * context kind.
 */
public final class GlideApp {

    @NonNull
    public static GlideRequestManager with(@NonNull Context context) {
        // The cast succeeds only if e_2 creates GlideRequestManager instances; otherwise it throws
        // ClassCastException.
        return (GlideRequestManager) e_2.e(context);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull FragmentActivity activity) {
        return (GlideRequestManager) e_2.a(activity);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull Fragment fragment) {
        return (GlideRequestManager) e_2.a(fragment);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull View view) {
        return (GlideRequestManager) e_2.a(view);
    }

}
