/*
 * Stand-in for the image picker Matisse (com.zhihu.matisse): SelectionCreator, the settings of a selection.
 * forResult opens the system document picker for the chosen kinds (several items when more than one may
 * be picked); the settings of the library's own gallery screen (counting, capture, orientation,
 * thumbnails, originals, toolbar) have no counterpart there and change nothing.
 */
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {

    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private int maxImageSelectable = 1;
    private int maxVideoSelectable = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxImageSelectable = maxSelectable;
        this.maxVideoSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator maxSelectablePerMediaType(int maxImageSelectable, int maxVideoSelectable) {
        this.maxImageSelectable = maxImageSelectable;
        this.maxVideoSelectable = maxVideoSelectable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        return this;
    }

    public SelectionCreator maxOriginalSize(int size) {
        return this;
    }

    public SelectionCreator autoHideToolbarOnSingleTap(boolean enable) {
        return this;
    }

    /** Opens the picker; the picked items come back to the activity's onActivityResult(requestCode). */
    public void forResult(int requestCode) {
        List<String> types = new ArrayList<>();
        boolean images = false;
        boolean videos = false;
        for (MimeType type : mimeTypes) {
            types.add(type.mimeTypeName);
            images |= type.isImage();
            videos |= !type.isImage();
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(images && !videos ? "image/*" : videos && !images ? "video/*" : "*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        int max = images ? maxImageSelectable : 0;
        max = Math.max(max, videos ? maxVideoSelectable : 0);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        matisse.activity.startActivityForResult(intent, requestCode);
    }
}
