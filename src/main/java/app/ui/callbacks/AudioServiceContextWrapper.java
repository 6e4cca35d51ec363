package app.ui.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Base context of the video screen: hands out the application's AudioManager, so the VideoView
 * that asks for audio focus does not keep the activity alive after it is closed.
 */
public class AudioServiceContextWrapper extends ContextWrapper {
    public final Activity activity;

    public AudioServiceContextWrapper(Activity activity, Context base) {
        super(base);
        this.activity = activity;
    }

    @Override
    public Object getSystemService(String name) {
        if (Context.AUDIO_SERVICE.equals(name)) {
            return getApplicationContext().getSystemService(name);
        }
        return super.getSystemService(name);
    }
}
