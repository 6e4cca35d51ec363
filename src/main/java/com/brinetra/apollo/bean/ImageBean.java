package com.brinetra.apollo.bean;

import com.brinetra.im.library.protoc.ReceiveMomentImageItemOuterClass;

import java.util.ArrayList;
import java.util.List;

/**
 * One image of a moment: its id on the server (0 for a picked local file) and its url or path.
 */
public class ImageBean {

    public int imageId;
    public String imagePath;

    public int getImageId() {
        return imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public static List<ImageBean> parseProtoBuf(List<ReceiveMomentImageItemOuterClass.ReceiveMomentImageItem> items) {
        List<ImageBean> imageBeans = new ArrayList<>();
        for (ReceiveMomentImageItemOuterClass.ReceiveMomentImageItem item : items) {
            ImageBean bean = new ImageBean();
            bean.setImageId(item.getImageId());
            bean.setImagePath(item.getImagePath());
            imageBeans.add(bean);
        }
        return imageBeans;
    }
}
