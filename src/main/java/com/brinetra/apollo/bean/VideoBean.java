/*
 * Holder for one video's id, URL and progress value, plus a static converter that builds these
 * beans from protobuf ReceiveMomentVideoItem messages.
 */
package com.brinetra.apollo.bean;

import com.brinetra.im.library.protoc.ReceiveMomentVideoItemOuterClass;

import java.util.ArrayList;
import java.util.List;

public class VideoBean {

    public int videoId;
    public String videoUrl;

    /**
     * Starts at -1, and parseProtoBuf never sets it, so every converted bean reads -1 until
     * setProgress is called.
     */
    public int progress = -1;

    public int getProgress() {
        return progress;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Returns a new list in input order with one bean per item; an empty input gives an empty
     * list.
     */
    public static List<VideoBean> parseProtoBuf(List<ReceiveMomentVideoItemOuterClass.ReceiveMomentVideoItem> receiveMomentVideoItems){
        List<VideoBean> videoBeans = new ArrayList<>();
        for(ReceiveMomentVideoItemOuterClass.ReceiveMomentVideoItem item : receiveMomentVideoItems){
            VideoBean bean = new VideoBean();
            bean.setVideoId(item.getVideoId());
            bean.setVideoUrl(item.getVideoUrl());
            videoBeans.add(bean);
        }
        return videoBeans;
    }
}
