package c.a.b.a.player;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers of the camera and the update: install intent for a downloaded APK, paths for new
 * photos and videos, saving a captured JPEG, deleting files.
 */
public class FileUtil {

    /** Authority of the FileProvider declared in the manifest. */
    public static String authority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    public static Intent getInstallIntent(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, authority(context), apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }

    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    public static String createPhotoPath(Context context) {
        return newFile(context, Environment.DIRECTORY_PICTURES, ".jpg");
    }

    public static String createVideoPath(Context context) {
        return newFile(context, Environment.DIRECTORY_MOVIES, ".mp4");
    }

    /**
     * Writes the JPEG to path, turned by rotation degrees when that is not 0.
     */
    public static boolean savePhoto(String path, byte[] jpeg, int rotation) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            if (rotation == 0) {
                out.write(jpeg);
                return true;
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            if (bitmap == null) {
                return false;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            return rotated.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    private static String newFile(Context context, String type, String suffix) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, System.currentTimeMillis() + suffix).getAbsolutePath();
    }
}
