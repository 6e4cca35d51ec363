/*
 * A QbSdk pre-init callback that does nothing when core init finishes and logs, under the tag
 * "app", the result reported when view init finishes.
 */
package app.startup;

import android.util.Log;

import com.brinetra.apollo.BrineTraApplication;
import com.tencent.smtt.sdk.QbSdk;

public class SdkInitCallback implements QbSdk.PreInitCallback{

    public final BrineTraApplication application;

    public SdkInitCallback(BrineTraApplication application){
        this.application = application;
    }

    @Override
    public void onCoreInitFinished() {

    }

    @Override
    public void onViewInitFinished(boolean b) {
        // b is the result QbSdk reports for view init; it is only logged, and no other code here
        // reacts to it.
        Log.d("app"," onViewInitFinished is " + b);
    }
}
