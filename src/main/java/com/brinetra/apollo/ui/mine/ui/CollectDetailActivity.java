/*
 * Shows the detail of one saved item passed as the "data" parcelable, choosing a layout section by
 * its collection type: text, image, voice clip, video, web link or file. initData hides every
 * section, then shows only the matching one and wires its click action. Voice and video content is
 * cached under fixed file names in the app's storage directories and downloaded when missing.
 * Video download events arrive through an event bus subscription; progress is kept in
 * downloadPercent, and updateVideoThumb redraws the thumbnail and progress button from it.
 */
package com.brinetra.apollo.ui.mine.ui;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.net.DownloadManager;
import app.ui.dialog.DownloadDialog;
import app.mine.listeners.CollectDetailImageClickListener;
import app.mine.listeners.CollectDownloadProgressListener;
import app.mine.listeners.CollectDownloadCallback;
import app.mine.listeners.VoicePlayCompletionListener;
import app.util.RxBus;
import app.util.ToastUtils;
import app.util.ImageLoader;
import app.util.AppStorage;
import app.util.ImageUtils;
import app.util.DateUtils;
import com.app.base.chat.audio.VoicePlayer;
import app.util.FileNameUtil;
import app.glide.GlideApp;

import com.brinetra.apollo.base.BaseToolBarActivity;
import com.brinetra.apollo.bean.CollectBean;
import com.brinetra.apollo.ui.main.ui.BrowserActivity;
import com.brinetra.apollo.ui.main.ui.PictureVideoPlayActivity;
import com.brinetra.apollo.widget.PlayButton;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.wechatgj.app.R;

import java.io.File;

public class CollectDetailActivity extends BaseToolBarActivity {

    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.image)
    public ImageView mImage;
    @BindView(R.id.rl_voice)
    public View mRlVoice;
    @BindView(R.id.iv_voice)
    public ImageView mIvVoice;
    @BindView(R.id.rl_video)
    public View mRlVideo;
    @BindView(R.id.tv_length)
    public TextView mTvLength;
    @BindView(R.id.tv_from)
    public TextView mTvFrom;
    @BindView(R.id.iv_video)
    public ImageView mIvVideo;
    @BindView(R.id.percent)
    public PlayButton mPercent;
    @BindView(R.id.tv_link)
    public TextView mTvLink;
    @BindView(R.id.ll_file)
    public View mLlFile;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;

    /**
     * -1 means no download progress has been recorded; otherwise a percent from 0 to 100 that
     * updateVideoThumb draws.
     */
    public int downloadPercent = -1;
    /**
     * Read from the intent in initData; the other methods use it without a null check.
     */
    public CollectBean collectBean;

    /**
     * Static accessors let objects holding only the activity read and update its item and download
     * progress.
     */
    public static CollectBean getCollectBean(CollectDetailActivity activity) {
        return activity.collectBean;
    }

    public static int getDownloadProgress(CollectDetailActivity activity) {
        return activity.downloadPercent;
    }

    public static void setDownloadProgress(CollectDetailActivity activity, int percent) {
        activity.downloadPercent = percent;
    }

    /**
     * Redraws the thumbnail and progress after a download ends.
     */
    public static void onDownloadFinished(CollectDetailActivity activity) {
        activity.updateVideoThumb();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_detail;
    }

    @Override
    public int getTitleResId() {
        return R.string.detail;
    }

    /**
     * Saves to the voice directory under the url's derived file name plus ".mp3", the same path
     * the voice click handler checks, so the next tap finds the file.
     */
    public final void downloadVoice(String url) {
        ToastUtils.showToast(this, "语音已被删除，重新下载中...");

        String filePath = AppStorage.getInstance().getVoiceDir().getAbsolutePath();
        String fileName = FileNameUtil.getFileName(url);
        fileName += ".mp3";

        DownloadManager.getInstance().subscribeDownload(filePath, fileName, url, new CollectDownloadCallback(this));
    }

    /**
     * Looks up iv_voice inside the given container, swaps in the animated icon and starts it; the
     * cast requires voice_group_icon to be an animation drawable.
     */
    public void startVoicePlayAnimation(View view) {
        ImageView iv_voice = view.findViewById(R.id.iv_voice);
        iv_voice.setImageResource(R.drawable.voice_group_icon);
        AnimationDrawable animationDrawable = (AnimationDrawable) iv_voice.getDrawable();
        animationDrawable.start();
    }


    /**
     * Unlike the start method, this expects the ImageView itself, not its container. The static
     * icon is restored only when an animation is currently set.
     */
    public void stopVoicePlayAnimation(View view) {
        ImageView iv_voice = (ImageView) view;

        if (iv_voice.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) iv_voice.getDrawable();
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            //设置图片为播放动画前的第一张图片
            iv_voice.setImageResource(R.drawable.group_voice_icon);
        }
    }

    public final void updateVideoThumb() {
        // Looks for the downloaded video named collect_video_<collectionId>. When it exists its
        // frame becomes the thumbnail; otherwise the remote url is loaded if the item has one.
        File videoFile = new File(AppStorage.getInstance().getVideoDir().getAbsolutePath(), "collect_video_" + collectBean.getCollectionId());
        if (videoFile.exists()) {
            GlideApp.with(this).load(videoFile)
                    .listener(new ImageUtils.BitmapSizeListener(mIvVideo))
                    .placeholder(R.color.color_e7e7e7).error(R.color.color_e7e7e7).into(mIvVideo);
        } else {
            if (collectBean.getCommon() != null) {
                ImageLoader.loadImage(mIvVideo, collectBean.getCommon().getUrl());
            }
        }

        // Both -1 (no download) and 100 show a full button. Any value in between is drawn as
        // partial; for example, 40 gives 40 of 100.
        if (downloadPercent != -1 && downloadPercent != 100) {
            mPercent.setMax(100);
            mPercent.setProgress(downloadPercent);
        } else {
            mPercent.setMax(100);
            mPercent.setProgress(100);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolbarMenuText("");
        collectBean = getIntent().getParcelableExtra("data");

        // All sections start hidden so only the branch matching the type shows. An unmatched type,
        // or type 49 with a file type other than 5 or 6, leaves only the source line.
        mTvContent.setVisibility(View.GONE);
        mImage.setVisibility(View.GONE);
        mRlVoice.setVisibility(View.GONE);
        mRlVideo.setVisibility(View.GONE);
        mTvLink.setVisibility(View.GONE);
        mLlFile.setVisibility(View.GONE);

        if (collectBean.getCollectionType() == 1) {
            if (collectBean.getCommon() != null) {
                mTvContent.setText(collectBean.getCommon().getText());
            }
            mTvContent.setVisibility(View.VISIBLE);
        }
        else if (collectBean.getCollectionType() == 3) {
            if (collectBean.getCommon() != null) {
                GlideApp.with(this).load(collectBean.getCommon().getUrl())
                        .placeholder(R.color.color_e7e7e7).error(R.color.color_e7e7e7)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                        .into(mImage);

                mImage.setOnClickListener(new CollectDetailImageClickListener(this));
            }
            mImage.setVisibility(View.VISIBLE);
        }
        else if (collectBean.getCollectionType() == 34) {
            mRlVoice.setVisibility(View.VISIBLE);
            VoicePlayer player = VoicePlayer.getInstance(this);
            // Restores the animation on reopening while this same clip, keyed
            // collect_<collectionId>, is still playing.
            if (player.isPlaying() && ("collect_" + collectBean.getCollectionId()).equals(player.getPlayingMessageId())) {
                startVoicePlayAnimation(mRlVoice);
            }

            mRlVoice.setOnClickListener(v -> {
                if (collectBean.getCommon() != null) {
                    // The cached clip path is built from the remote url, so a missing file starts
                    // a download instead of playback.
                    String url = AppStorage.getInstance().getVoiceDir().getAbsolutePath() + "/" + FileNameUtil.getFileName(collectBean.getCommon().getUrl()) + ".mp3";
                    if (TextUtils.isEmpty(url) || !new File(url).exists()) {
                        downloadVoice(collectBean.getCommon().getUrl());
                    } else {
                        File voiceFile = new File(url);
                        if (voiceFile.exists() && voiceFile.isFile()) {
                            // Plays the remote url under the same key checked when the page opens;
                            // the animation starts on the tapped container.
                            playVoice("collect_" + collectBean.getCollectionId(), collectBean.getCommon().getUrl(), mIvVoice);
                            startVoicePlayAnimation(v);
                        }
                    }
                }
            });

            // Duration is divided by 1000 and rounded to whole seconds: 2600 becomes 3, shown as
            // 3''.
            mTvLength.setText(Math.round(collectBean.getDuration() / 1000f) + "''");
        }
        else if (collectBean.getCollectionType() == 43) {
            mRlVideo.setVisibility(View.VISIBLE);
            // Draws the thumbnail and progress before any download event arrives.
            updateVideoThumb();

            if (collectBean.getCommon() != null) {
                mIvVideo.setOnClickListener(v -> {
                    File videoFile = new File(AppStorage.getInstance().getVideoDir().getAbsolutePath(), "collect_video_" + collectBean.getCollectionId());

                    // A running task keyed collect_<collectionId> blocks both playback and a
                    // second download.
                    if (app.chat.sync.DownloadManager.getInstance().containsTask("collect_" + collectBean.getCollectionId())) {
                        ToastUtils.showToast(this, "正在下载中.");
                    }
                    else if (videoFile.exists()) {
                        Intent intent = new Intent(CollectDetailActivity.this, PictureVideoPlayActivity.class);
                        intent.putExtra("video_path", videoFile.getAbsolutePath());
                        startActivity(intent);
                    }
                    else {
                        // Downloads into the same directory and file name that updateVideoThumb
                        // and the branch above check.
                        app.chat.sync.DownloadManager.getInstance().startDownload("collect_" + collectBean.getCollectionId(),
                                AppStorage.getInstance().getVideoDir().getAbsolutePath(),
                                "collect_video_" + collectBean.getCollectionId(),
                                collectBean.getCommon().getUrl());
                    }
                });

            }

            // The subscription is tied to this activity's lifecycle, and each download event goes
            // to a progress listener built with this activity.
            RxBus.getInstance().observeWithLifecycle(this, app.chat.sync.DownloadManager.DownloadEvent.class).subscribe(new CollectDownloadProgressListener(this));
        }
        else if (collectBean.getCollectionType() == 49 && collectBean.getFile() != null && collectBean.getFile().getType() == 5) {
            mTvLink.setVisibility(View.VISIBLE);
            mTvLink.setText(collectBean.getFile().getTitle());
            // Opens the link's url in the in-app browser.
            mTvLink.setOnClickListener(v -> {
                Intent intent = new Intent(CollectDetailActivity.this, BrowserActivity.class);
                intent.putExtra("data", collectBean.getFile().getUrl());
                startActivity(intent);
            });
        }
        else if (collectBean.getCollectionType() == 49 && collectBean.getFile() != null && collectBean.getFile().getType() == 6) {
            mLlFile.setVisibility(View.VISIBLE);
            mTvTitle.setText(collectBean.getFile().getTitle());
            mLlFile.setOnClickListener(v -> {
                // The dialog saves into the file directory under the url's derived name followed
                // by the title.
                DownloadDialog downloadDialog = new DownloadDialog(CollectDetailActivity.this, AppStorage.getInstance().getFileDir().getAbsolutePath(), FileNameUtil.getFileName(collectBean.getFile().getUrl()) + collectBean.getFile().getTitle(), collectBean.getFile().getUrl());
                downloadDialog.show();
            });

            // The icon is chosen by the title's extension, matched case-sensitively; a null title
            // or unknown extension gets the generic icon.
            if (collectBean.getFile() == null || collectBean.getFile().getTitle() == null) {
                mIvIcon.setImageResource(R.drawable.icon_unkown);
            } else if (collectBean.getFile().getTitle().endsWith(".doc") || collectBean.getFile().getTitle().endsWith(".docx")) {
                mIvIcon.setImageResource(R.drawable.icon_word);
            } else if (collectBean.getFile().getTitle().endsWith(".xls") || collectBean.getFile().getTitle().endsWith(".xlsx")) {
                mIvIcon.setImageResource(R.drawable.icon_excel);
            } else if (collectBean.getFile().getTitle().endsWith(".ppt") || collectBean.getFile().getTitle().endsWith(".pptx")) {
                mIvIcon.setImageResource(R.drawable.icon_powerpoint);
            } else if (collectBean.getFile().getTitle().endsWith(".rar") || collectBean.getFile().getTitle().endsWith(".zip") || collectBean.getFile().getTitle().endsWith(".7z")) {
                mIvIcon.setImageResource(R.drawable.icon_zip);
            } else {
                mIvIcon.setImageResource(R.drawable.icon_unkown);
            }
        }

        // Source line shown for every type: the nickname, then the creation time in slash date
        // format.
        mTvFrom.setText("来自 " + collectBean.getSourceNickname() + " " + DateUtils.formatDateWith(collectBean.getCreateTime(), DateUtils.slashDateFormat));
    }

    /**
     * The key identifies the clip to VoicePlayer, matching the check in initData; the completion
     * listener receives the view to reset.
     */
    public final void playVoice(String key, String url, View view) {
        VoicePlayer player = VoicePlayer.getInstance(this);
        player.play(key, url, new VoicePlayCompletionListener(this, view));
    }
}
