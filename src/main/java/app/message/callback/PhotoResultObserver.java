package app.message.callback;

import android.view.View;

import com.brinetra.apollo.ui.message.ui.CameraActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives the photo save result on the main thread and updates the camera screen. Success shows
 * the choice button, while failure, null or an error restores the recording controls.
 */
public class PhotoResultObserver implements Observer<Boolean> {

    public final PhotoTakenCallback photoTaker;

    @Override
    public void onSubscribe(Disposable d) {
        // The subscription is kept in the activity so the pending save can be cancelled from
        // there.
        CameraActivity.setPendingDisposable(photoTaker.activity, d);
    }

    @Override
    public void onNext(Boolean b) {
        if (b != null && b) {
            CameraActivity.getChoiceButton(photoTaker.activity).setVisibility(View.VISIBLE);
        } else {
            CameraActivity.setRecordingUi(photoTaker.activity, true);
        }
        this.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        CameraActivity.setRecordingUi(photoTaker.activity, true);
    }

    @Override
    public void onComplete() {
    }

    public PhotoResultObserver(PhotoTakenCallback photoTaker) {
        this.photoTaker = photoTaker;
    }
}
