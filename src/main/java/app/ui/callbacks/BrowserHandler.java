/*
 * Message handler for BrowserActivity. A message whose what is 1 opens the web page through
 * BrowserActivity.openWebPage. Every message, that one included, is then passed on to the base
 * Handler.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.os.Message;

import com.brinetra.apollo.ui.main.ui.BrowserActivity;

public class BrowserHandler extends Handler {
    public final BrowserActivity activity;

    @Override
    public void handleMessage(Message it) {
        if (it.what == 1) {
            BrowserActivity.openWebPage(activity);
        }
        super.handleMessage(it);
    }

    public BrowserHandler(BrowserActivity activity) {
        super();
        this.activity = activity;
    }


}
