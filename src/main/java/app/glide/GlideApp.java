/*
 * Static entry points that mirror Glide.with for a context, an activity, a fragment or a view, and
 * return the request manager cast to GlideRequestManager. The cast throws ClassCastException
 * whenever Glide.with hands back a plain RequestManager. These methods therefore depend on Glide
 * being set up to build GlideRequestManager instances, which then produce GlideRequestBuilder
 * chains.
 */
package app.glide;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideApp {

    @NonNull
    public static GlideRequestManager with(@NonNull Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull FragmentActivity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull View view) {
        return (GlideRequestManager) Glide.with(view);
    }

}
