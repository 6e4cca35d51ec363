/*
 * Saves a captured photo on the subscribing thread. It creates a new photo path and stores it in
 * CameraActivity, then writes the bytes with the camera's current rotation and emits whether the
 * save worked.
 */
package app.message.callback;

import c.a.b.a.player.FileUtil;

import com.brinetra.apollo.ui.message.ui.CameraActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class PhotoEncoder implements ObservableOnSubscribe<Boolean> {

    public final byte[] photoData;

    public final PhotoTakenCallback photoTaker;


    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
        // Nothing is written if the subscriber has already disposed.
        if (!emitter.isDisposed()) {
            CameraActivity.setPhotoPath(photoTaker.activity, FileUtil.createPhotoPath(CameraActivity.getContext(photoTaker.activity)));
            emitter.onNext(FileUtil.savePhoto(CameraActivity.getPhotoPath(photoTaker.activity), photoData,
                    CameraActivity.getCameraController(photoTaker.activity).getRotation()));
        }
    }

    public PhotoEncoder(PhotoTakenCallback photoTaker, byte[] photoData) {
        this.photoTaker = photoTaker;
        this.photoData = photoData;
    }
}
