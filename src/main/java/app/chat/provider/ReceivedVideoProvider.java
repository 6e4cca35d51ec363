/*
 * Binds an incoming video message. It loads a rounded cover image into the row and shows progress
 * on a play button. On tap it opens a local copy in PictureVideoPlayActivity, starts a download
 * through DownloadManager, or asks the server for the video. The cover comes from the thumbnail
 * URL, else a snapshot built from the video URL, else a plain grey colour. A download is saved
 * under the same video-directory path that the tap handler looks for, so a finished download is
 * played on a later tap.
 */
package app.chat.provider;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import app.glide.GlideApp;
import app.net.ApiClient;
import app.net.transform.ResponseTransformers;
import app.util.ImageUtils.ImageSizeListener;
import app.util.AppStorage;
import app.util.ToastUtils;
import app.util.UserSession;
import app.chat.sync.DownloadManager;
import app.util.FileNameUtil;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.ui.main.ui.PictureVideoPlayActivity;
import com.brinetra.apollo.widget.PlayButton;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ReceivedVideoProvider extends BaseItemProvider<Message, BaseViewHolder> {

    public ReceivedVideoProvider() {
    }

    @Override
    public void convert(BaseViewHolder holder, Message item, int position) {
        // A long-press on the cover goes to the adapter's child long-click listener.
        holder.addOnLongClickListener(R.id.image);
        MessageItemHelper.bindCommonFields(mData, false, holder, item, position);

        // The cover is chosen in this order: the thumbnail, then a snapshot of the video URL, then
        // the grey colour itself. The grey colour is also used when the message has no common
        // payload.
        if (item.getCommon() != null) {
            if (!TextUtils.isEmpty(item.getCommon().getThumb())) {


                // ImageSizeListener receives the target view and the current adapter position.
                // RoundedCorners(5) rounds the cover's corners by 5 pixels.
                GlideApp.with(mContext).load(item.getCommon().getThumb())
                        .placeholder(R.color.color_e7e7e7)
                        .error(R.color.color_e7e7e7)
                        .listener(new ImageSizeListener((ImageView) holder.getView(R.id.image), holder.getAdapterPosition()))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                        .into((ImageView) holder.getView(R.id.image));

            } else if (!TextUtils.isEmpty(item.getCommon().getUrl())) {

                // A video-snapshot query is appended to the video URL, asking for a JPEG frame
                // instead of the video file.
                GlideApp.with(mContext).load(item.getCommon().getUrl() + "?x-oss-process=video/snapshot,t_0,f_jpg,w_0,h_0,m_fast")
                        .placeholder(R.color.color_e7e7e7)
                        .error(R.color.color_e7e7e7)
                        .listener(new ImageSizeListener((ImageView) holder.getView(R.id.image), holder.getAdapterPosition()))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                        .into((ImageView) holder.getView(R.id.image));

            } else {

                // The grey colour is loaded through Glide instead of skipping the request. That
                // way the listener still runs, and a recycled view drops any image it showed
                // before.
                GlideApp.with(mContext).load(R.color.color_e7e7e7)
                        .placeholder(R.color.color_e7e7e7)
                        .error(R.color.color_e7e7e7)
                        .listener(new ImageSizeListener((ImageView) holder.getView(R.id.image), holder.getAdapterPosition()))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                        .into((ImageView) holder.getView(R.id.image));
            }

        } else {

            GlideApp.with(mContext).load(R.color.color_e7e7e7)
                    .placeholder(R.color.color_e7e7e7)
                    .error(R.color.color_e7e7e7)
                    .listener(new ImageSizeListener((ImageView) holder.getView(R.id.image), holder.getAdapterPosition()))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                    .into((ImageView) holder.getView(R.id.image));
        }
        // Every tap first sends a getVideo request on the io scheduler and ignores both its result
        // and any error. The request goes out even when a local file exists. Only after that does
        // the handler choose how to play.
        holder.getView(R.id.image).setOnClickListener(v -> {
            ApiClient.getApi().getVideo(item.getPersonalId(), UserSession.getInstance().getUser().getMerchantId(), 4L, item.getMsgSvrId())
                    .subscribeOn(Schedulers.io())
                    .compose(ResponseTransformers.resultTransformer())
                    .subscribe(result -> { }, throwable -> { });
            // exists() is checked on every tap, so a deleted local file falls through to the next
            // branch.
            if (item.getLocalUrl() != null && new File(item.getLocalUrl()).exists()) {
                Intent intent = new Intent(mContext, PictureVideoPlayActivity.class);
                intent.putExtra("video_path", item.getLocalUrl());
                mContext.startActivity(intent);
            } else if (item.getCommon() != null && !TextUtils.isEmpty(item.getCommon().getUrl()) && new File(AppStorage.getInstance().getVideoDir().getAbsolutePath(), FileNameUtil.fileNameFromUrl(item.getCommon().getUrl()) + ".mp4").exists()) {
                Intent intent = new Intent(mContext, PictureVideoPlayActivity.class);
                intent.putExtra("video_path", AppStorage.getInstance().getVideoDir().getAbsolutePath() + "/" + FileNameUtil.fileNameFromUrl(item.getCommon().getUrl()) + ".mp4");
                mContext.startActivity(intent);
            } else if (item.getCommon() != null && item.getCommon().getAttachtype() == 4 && !TextUtils.isEmpty(item.getCommon().getUrl())) {
                if (!DownloadManager.getInstance().containsTask(item.getClientMsgId())) {
                    DownloadManager.getInstance().startDownload(item.getClientMsgId(), AppStorage.getInstance().getVideoDir().getAbsolutePath(), FileNameUtil.fileNameFromUrl(item.getCommon().getUrl()) + ".mp4", item.getCommon().getUrl());
                } else {
                    ToastUtils.showToast(BrineTraApplication.getContext(), "正在下载中.");
                }
            } else {
                // In the remaining cases a second getVideo request is sent, on top of the one at
                // the start of the tap, and a wait toast is shown.
                ApiClient.getApi().getVideo(item.getPersonalId(), UserSession.getInstance().getUser().getMerchantId(), 4L, item.getMsgSvrId())
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformers.resultTransformer())
                        .subscribe(result -> { }, throwable -> { });
                ToastUtils.showToast(BrineTraApplication.getContext(), "视频获取中，请稍等");
            }

        });
        // Progress values -1 and 100 both draw a full button, and any other value is drawn as-is
        // out of 100. For example, 40 draws 40 of 100. setMax is set in both branches because the
        // view is recycled.
        PlayButton play = (PlayButton) holder.getView(R.id.percent);
        if (item.getProgress() == -1 || item.getProgress() == 100) {
            play.setMax(100);
            play.setProgress(100);
        } else {
            play.setMax(100);
            play.setProgress(item.getProgress());
        }
    }


    @Override
    public int layout() {
        return R.layout.row_received_video;
    }

    @Override
    public int viewType() {
        return 6;
    }


}
