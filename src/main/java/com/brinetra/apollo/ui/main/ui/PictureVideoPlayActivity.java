/*
 * Plays one video file whose path arrives in the "video_path" extra, using a VideoView built in
 * code and added to the root layout. initView creates the view, controller and listeners. onStart
 * then sets the path and starts playback. onPause stores the position and onResume seeks back to
 * it. onDestroy detaches everything and drops the references. A play button appears when playback
 * completes and hides again when tapped to replay, and a delete icon with a confirmation dialog is
 * added only when the launcher asks for it.
 */
package com.brinetra.apollo.ui.main.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import app.ui.callbacks.AudioServiceContextWrapper;
import app.ui.callbacks.PictureVideoCloseListener;
import app.ui.callbacks.VideoInfoListener;
import app.util.DialogUtils;
import app.util.ToastUtils;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.base.BaseToolBarActivity;
import com.wechatgj.app.R;

public class PictureVideoPlayActivity extends BaseToolBarActivity implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener , View.OnClickListener
{
    /**
     * Created by initView and set to null in onDestroy, so it exists only between those calls.
     */
    public VideoView videoView;

    public String videoPath = "";
    public MediaController mediaController;
    /**
     * A value of -1 means there is no position to restore; onResume seeks only when this is zero
     * or more.
     */
    public int savedPosition = -1;

    public ImageView playButton;
    public RelativeLayout rootLayout;
    public ImageView backButton;

    @Override
    public void attachBaseContext(Context newBase)
    {
        // The base context is wrapped before it reaches super, so lookups this activity makes
        // through its base context go through AudioServiceContextWrapper, which is also handed
        // this activity.
        super.attachBaseContext(new AudioServiceContextWrapper(this, newBase));
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.picture_left_back:
                finish();
                break;
            case R.id.iv_play:
                // Resumes from the player's current position and hides the button until
                // onCompletion shows it again.
                videoView.start();
                playButton.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    // 视频播放结束回调
    @Override
    public void onCompletion(MediaPlayer mp)
    {
        // Guarded because onDestroy sets playButton to null.
        if (playButton != null)
            playButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setRightText("");
        // The static start method never sets this flag, so videos opened through it get no delete
        // icon.
        boolean isDelete = getIntent().getBooleanExtra("is_show_delete", false);
        if (isDelete)
        {
            setRightIcon(R.drawable.icon_garbage, view -> DialogUtils
                    .showDialog(PictureVideoPlayActivity.this, "要删除这段视频吗？", new PictureVideoCloseListener(PictureVideoPlayActivity.this)));
        }
    }

    @Override
    public void onDestroy()
    {
        // The controller is hidden before its reference is dropped. The player is then stopped and
        // suspended before its listeners and controller are detached, so no callback reaches the
        // fields nulled below.
        if (mediaController.isShowing())
            mediaController.hide();
        mediaController = null;
        if (videoView.isPlaying())
            videoView.stopPlayback();
        videoView.suspend();
        videoView.setOnErrorListener(null);
        videoView.setOnPreparedListener(null);
        videoView.setOnCompletionListener(null);
        videoView.setMediaController(null);
        // 释放VideoView对象
        videoView = null;
        playButton = null;
        // Clearing the layout also removes the VideoView that initView added to it.
        rootLayout.removeAllViews();
        super.onDestroy();
    }

    // 播放遇到错误
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra)
    {
        ToastUtils.showToast(BrineTraApplication.getInstance(), "文件已损坏.");
        return true;
    }

    @Override
    public void onPause()
    {
        // 记录视频播放的位置
        savedPosition = videoView.getCurrentPosition();
        videoView.pause();
        super.onPause();
    }

    // 视频已经准备就绪
    @Override
    public void onPrepared(MediaPlayer mp)
    {
        // The info listener is attached to the prepared MediaPlayer itself, because only here is
        // that player instance available.
        mp.setOnInfoListener(new VideoInfoListener(this));
    }

    @Override
    public void onResume()
    {
        // 是否需要恢复播放位置
        if (savedPosition >= 0)
        {
            // The player was either freshly created by onStart or only paused by onPause, so this
            // seek applies to it and playback starts again.
            videoView.seekTo(savedPosition);
            videoView.start();
            // Reset so a later resume without another pause does not seek again.
            savedPosition = -1;
        }
        super.onResume();
    }

    // 开始播放视频
    @Override
    public void onStart()
    {
        // The path is set again on every start because the player may have been released while
        // the activity was stopped.
        videoView.setVideoPath(videoPath);
        // Playback starts here before super.onStart, and onResume may then seek it to a saved
        // position.
        videoView.start();
        super.onStart();
    }

    public static VideoView getVideoView(PictureVideoPlayActivity activity)
    {
        // Returns null once the activity has been destroyed.
        return activity.videoView;
    }

    public static void start(Context context, String url)
    {
        // Only the video path is sent, so the delete icon stays off.
        Intent startIntent = new Intent(context, PictureVideoPlayActivity.class);
        startIntent.putExtra("video_path", url);
        context.startActivity(startIntent);
    }

    @Override
    public void initView(Bundle savedInstanceState)
    {
        videoPath = getIntent().getStringExtra("video_path");

        backButton = findViewById(R.id.picture_left_back);
        backButton.setVisibility(View.GONE);
        rootLayout = findViewById(R.id.rl_main);

        // The view is created only once per activity instance; a second initView call reuses it.
        if (videoView == null)
        {
            // Built on the application context rather than the activity, then placed full size in
            // the root layout.
            videoView = new VideoView(getApplication());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Passing -1 means RelativeLayout.TRUE, so the rule centres the view.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            rootLayout.addView(videoView, layoutParams);
            // Errors are reported as handled with no further action.
            videoView.setOnErrorListener((mp, what, extra) -> true);
        }

        videoView.setBackgroundColor(Color.BLACK);
        playButton = findViewById(R.id.iv_play);
        // The controller is tied to this activity and is attached to the view a few steps later.
        mediaController = new MediaController(PictureVideoPlayActivity.this);
        videoView.setOnCompletionListener(this);
        videoView.setOnPreparedListener(this);
        videoView.setMediaController(mediaController);
        backButton.setOnClickListener(this);
        playButton.setOnClickListener(this);

    }

    @Override
    public int getLayoutId()
    {
        return R.layout.picture_activity_video_play;
    }

    @Override
    public int getTitleRes()
    {
        // Zero means no title resource is supplied.
        return 0;
    }
}
