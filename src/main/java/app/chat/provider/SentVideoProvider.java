/*
 * Binds an outgoing video message. The cover comes from the local file the message points to, then
 * the thumbnail, then a snapshot of the video URL, then a grey colour. A play button shows
 * progress, and a tap opens or fetches the video. The tap order matches the received video row,
 * except that no server request is sent before the checks. The selectable flag goes to
 * MessageItemHelper on each bind, and viewType 7 sends these items here.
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

public class SentVideoProvider extends BaseItemProvider<Message, BaseViewHolder> {
    /**
     * The flag is read on each convert call and forwarded to bindCommonFields.
     */
    public boolean selectable;

    public SentVideoProvider(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public void convert(BaseViewHolder holder, Message item, int position) {
        holder.addOnLongClickListener(R.id.image);
        MessageItemHelper.bindCommonFields(mData, true, holder, item, position, selectable);

        // A local file is used only if it still exists. Glide loads that file itself as the cover.
        if (item.getLocalUrl() != null && new File(item.getLocalUrl()).exists()) {
            File file = new File(item.getLocalUrl());
            GlideApp.with(mContext).load(file)
                    .placeholder(R.color.color_e7e7e7)
                    .error(R.color.color_e7e7e7)
                    .listener(new ImageSizeListener((ImageView) holder.getView(R.id.image), holder.getAdapterPosition()))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                    .into((ImageView) holder.getView(R.id.image));

        } else {
            if (item.getCommon() != null && !TextUtils.isEmpty(item.getCommon().getThumb())) {
                GlideApp.with(mContext).load(item.getCommon().getThumb())
                        .placeholder(R.color.color_e7e7e7)
                        .error(R.color.color_e7e7e7)
                        .listener(new ImageSizeListener((ImageView) holder.getView(R.id.image), holder.getAdapterPosition()))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                        .into((ImageView) holder.getView(R.id.image));

            } else if (item.getCommon() != null) {

                GlideApp.with(mContext).load(item.getCommon().getUrl() + "?x-oss-process=video/snapshot,t_0,f_jpg,w_0,h_0,m_fast")
                        .placeholder(R.color.color_e7e7e7)
                        .error(R.color.color_e7e7e7)
                        .listener(new ImageSizeListener((ImageView) holder.getView(R.id.image), holder.getAdapterPosition()))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                        .into((ImageView) holder.getView(R.id.image));

            } else {
                // This is the only cover load with no ImageSizeListener. override(size) fixes both
                // width and height to the qb_px_200 dimension instead.
                GlideApp.with(mContext).load(R.color.color_e7e7e7)
                        .placeholder(R.color.color_e7e7e7)
                        .error(R.color.color_e7e7e7)
                        .override(mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_200))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                        .into((ImageView) holder.getView(R.id.image));


            }
        }
        PlayButton play = (PlayButton) holder.getView(R.id.percent);
        // Values -1 and 100 draw a full button, and any other value is drawn out of 100.
        if (item.getProgress() == -1 || item.getProgress() == 100) {
            play.setMax(100);
            play.setProgress(100);
        } else {
            play.setMax(100);
            play.setProgress(item.getProgress());
        }
        // The handler tries the local path, then the derived file in the video directory. With a
        // common payload, attachtype 4 downloads the video and other types request it from the
        // server. With no common payload, the video is also requested from the server.
        holder.getView(R.id.image).setOnClickListener(v -> {
            if (item.getLocalUrl() != null && new File(item.getLocalUrl()).exists()) {
                Intent intent = new Intent(mContext, PictureVideoPlayActivity.class);
                intent.putExtra("video_path", item.getLocalUrl());
                mContext.startActivity(intent);
            } else if (item.getCommon() != null && !TextUtils.isEmpty(item.getCommon().getUrl()) && new File(AppStorage.getInstance().getVideoDir().getAbsolutePath(), FileNameUtil.fileNameFromUrl(item.getCommon().getUrl()) + ".mp4").exists()) {
                Intent intent = new Intent(mContext, PictureVideoPlayActivity.class);
                intent.putExtra("video_path", AppStorage.getInstance().getVideoDir().getAbsolutePath() + "/" + FileNameUtil.fileNameFromUrl(item.getCommon().getUrl()) + ".mp4");
                mContext.startActivity(intent);
            } else if (item.getCommon() != null) {
                if (item.getCommon().getAttachtype() == 4) {
                    // Downloads are keyed by clientMsgId, and a running task only triggers a
                    // toast.
                    if (!DownloadManager.getInstance().containsTask(item.getClientMsgId())) {
                        DownloadManager.getInstance().startDownload(item.getClientMsgId(), AppStorage.getInstance().getVideoDir().getAbsolutePath(), FileNameUtil.fileNameFromUrl(item.getCommon().getUrl()) + ".mp4", item.getCommon().getUrl());
                    } else {
                        ToastUtils.showToast(BrineTraApplication.getContext(), "正在下载中.");
                    }
                } else {
                    // The result and any error are ignored, so the toast is the only feedback the
                    // user gets.
                    ApiClient.getApi().getVideo(item.getPersonalId(), UserSession.getInstance().getUser().getMerchantId(), 4L, item.getMsgSvrId())
                            .subscribeOn(Schedulers.io())
                            .compose(ResponseTransformers.resultTransformer())
                            .subscribe(result -> { }, throwable -> { });
                    ToastUtils.showToast(BrineTraApplication.getContext(), "视频获取中，请稍等");
                }
            } else {
                ApiClient.getApi().getVideo(item.getPersonalId(), UserSession.getInstance().getUser().getMerchantId(), 4L, item.getMsgSvrId())
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformers.resultTransformer())
                        .subscribe(result -> { }, throwable -> { });
                ToastUtils.showToast(BrineTraApplication.getContext(), "视频获取中，请稍等");
            }
        });

        // Taps on the status icon go to the adapter, while sendStatus 2 and 8 switch the progress
        // bar and status icon on every bind.
        holder.addOnClickListener(R.id.msg_status);
        holder.setVisible(R.id.progress_bar, item.getSendStatus() == 2);
        holder.setVisible(R.id.msg_status, item.getSendStatus() == 8);

    }


    @Override
    public int layout() {
        return R.layout.row_sent_video;
    }

    @Override
    public int viewType() {
        return 7;
    }
}
