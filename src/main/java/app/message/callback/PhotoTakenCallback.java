/*
 * Handles picture bytes from the camera by hiding the recording controls and saving the photo off
 * the main thread. PhotoEncoder runs on the IO scheduler, and PhotoResultObserver receives its
 * result on the main thread. Both reach the activity through this callback.
 */
package app.message.callback;

import android.hardware.Camera;

import com.brinetra.apollo.ui.message.ui.CameraActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PhotoTakenCallback implements Camera.PictureCallback {

    public final CameraActivity activity;

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        CameraActivity.setRecordingUi(activity, false);
        Observable.create(new PhotoEncoder(this, data)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new PhotoResultObserver(this));
    }

    public PhotoTakenCallback(CameraActivity activity) {
        this.activity = activity;
    }
}
