/*
 * Binds each moment entry to a feed row: convert fills likes, the current user's like icon, an
 * optional link card, the first video, an image grid, the avatar, name, text, time and comments.
 * The user from setCurrentUser decides which like icon shows, and the listener from
 * setCommentClickListener is passed to each row's comments view, so both should be set before rows
 * bind. Tapping the video either plays a cached file from the app video directory or starts a
 * download keyed by "moment_" plus the moment id.
 */
package com.brinetra.apollo.ui.moments.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.glide.GlideApp;
import app.chat.provider.MessageItemHelper;
import app.util.ImageLoader;
import app.util.ImageUtils;
import app.util.AppStorage;
import app.util.ToastUtils;
import app.chat.sync.DownloadManager;
import app.util.FileNameUtil;
import app.emoji.EmojiConverter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.FriendCircleBean;
import com.brinetra.apollo.bean.ImageBean;
import com.brinetra.apollo.bean.LikeBean;
import com.brinetra.apollo.bean.LinkBean;
import com.brinetra.apollo.bean.VideoBean;
import com.brinetra.apollo.ui.main.ui.BrowserActivity;
import com.brinetra.apollo.ui.main.ui.PictureVideoPlayActivity;
import com.brinetra.apollo.widget.PlayButton;
import com.brinetra.apollo.widget.moments.CommentsView;
import com.brinetra.apollo.widget.moments.LikesView;
import com.brinetra.apollo.widget.moments.NineGridTestLayout;
import com.syrenor.emoji.widget.EmojiTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MomemtsAdapter extends BaseQuickAdapter<FriendCircleBean, BaseViewHolder> {
    /**
     * Passed to every row's CommentsView on each bind, including when it is null.
     */
    public CommentsView.CommentItemClickListener commentClickListener;
    /**
     * While this is null, no row shows the liked icon.
     */
    public FriendBean currentUser;

    public MomemtsAdapter() {
        super(R.layout.row_moments_head);
    }

    public void setCurrentUser(FriendBean currentUser) {
        this.currentUser = currentUser;
    }

    /**
     * Copies each image path in list order into the grid. The image list must not be null; an
     * empty list gives the grid an empty URL list.
     */
    public final void bindImages(BaseViewHolder helper, FriendCircleBean item) {
        List<ImageBean> imageBeans = item.getImageList();
        List<String> picUrlList = new ArrayList<>();
        for (ImageBean imageBean : imageBeans) {
            picUrlList.add(imageBean.getImagePath());
        }
        NineGridTestLayout multiImageView = helper.getView(R.id.ngl_image);
        multiImageView.setUrlList(picUrlList);
    }

    public final void bindVideo(BaseViewHolder helper, FriendCircleBean item) {
        // setGone takes a visibility flag, so false hides the view and true shows it. Only the
        // first video of a moment is ever bound.
        if (item.getVideoList() == null || item.getVideoList().isEmpty()) {
            helper.setGone(R.id.ll_video, false);
            return;
        }
        helper.setGone(R.id.ll_video, true);
        ImageView imageView =  helper.getView(R.id.iv_video);
        // The cache path is the app video directory plus a file name derived from the video URL.
        // The download below writes to this same path.
        File file = new File(AppStorage.getInstance().getVideoDir().getAbsolutePath(), FileNameUtil.getFileName(item.getVideoList().get(0).getVideoUrl()));
        // A cached file is loaded locally through Glide, which resizes the view with
        // BitmapSizeListener. Otherwise the preview is loaded from the remote URL.
        if (file.exists()) {
            GlideApp.with(helper.getView(R.id.iv_video)).load(file).listener(new ImageUtils.BitmapSizeListener((ImageView) helper.getView(R.id.iv_video))).placeholder(R.color.color_e7e7e7).error(R.color.color_e7e7e7).into((ImageView) helper.getView(R.id.iv_video));
        } else {
            ImageLoader.loadImage((ImageView) helper.getView(R.id.iv_video), item.getVideoList().get(0).getVideoUrl());
        }
        PlayButton percent = helper.getView(R.id.percent);
        int progress = item.getVideoList().get(0).getProgress();
        // -1 and 100 both draw a full ring. Any other value is drawn out of 100, so progress 40
        // fills 40 percent.
        if (progress == -1 || progress == 100) {
            percent.setMax(100);
            percent.setProgress(100);
        } else {
            percent.setMax(100);
            percent.setProgress(progress);
        }
        // play the cached video, or start downloading it
        imageView.setOnClickListener(v -> {
            // The path is rebuilt inside the click, so the file's existence is checked at tap
            // time, not when the row was bound.
            File file1 = new File(AppStorage.getInstance().getVideoDir().getAbsolutePath(), FileNameUtil.getFileName(item.getVideoList().get(0).getVideoUrl()));
            // If a task with this key is still running, a toast is shown and the tap is ignored,
            // so no second download starts.
            if (DownloadManager.getInstance().containsTask("moment_" + item.getMomentId())) {
                ToastUtils.showToast(mContext,"正在下载中.");
                return;
            }
            if (file1.exists()) {
                Intent i = new Intent(mContext, PictureVideoPlayActivity.class);
                i.putExtra("video_path", file1.getAbsolutePath());
                mContext.startActivity(i);
            } else {
                // The file is saved under the same directory and name that the existence check
                // uses, so a later tap after the download finishes plays it.
                DownloadManager.getInstance().startDownload("moment_" + item.getMomentId(), AppStorage.getInstance().getVideoDir().getAbsolutePath(),
                        FileNameUtil.getFileName(item.getVideoList().get(0).getVideoUrl()), item.getVideoList().get(0).getVideoUrl());
            }
        });
    }

    public void setCommentClickListener(CommentsView.CommentItemClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    /**
     * Each call must set every view's state in both branches, because recycled rows otherwise keep
     * the previous moment's likes, link or text.
     */
    @Override
    public void convert(BaseViewHolder helper, FriendCircleBean item) {
        LikesView li = helper.getView(R.id.view_likes);
        boolean have_nices = item.getLikeList() != null && !item.getLikeList().isEmpty();
        boolean have_comments = item.getCommentList() != null && !item.getCommentList().isEmpty();
        // isNice turns true when any like carries the current user's wechat id, and the loop stops
        // at the first match.
        boolean isNice = false;
        if (item.getLikeList() != null) {
            for(LikeBean likeBean : item.getLikeList()) {
                if (currentUser != null && currentUser.getWechatId().equals(likeBean.getWechatId()) ) {
                    isNice = true;
                    break;
                }
            }
        }
        TextView nice = helper.getView(R.id.tv_nice);
        if (isNice) {
            nice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_black_nice, 0, 0, 0);
        } else {
            nice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_nice, 0, 0, 0);
        }
        // The likes view is handed the list and redrawn only when there is at least one like.
        if (have_nices) {
            li.setList(item.getLikeList());
            li.refresh();
            li.setVisibility(View.VISIBLE);
        } else {
            li.setVisibility(View.GONE);
        }
        if(item.getLinkList() == null || item.getLinkList().isEmpty()) {
            helper.setGone(R.id.ll_link, false);
            // Clearing the listener stops a recycled row from opening an earlier moment's link.
            helper.getView(R.id.ll_link).setOnClickListener(null);
        } else {
            helper.setGone(R.id.ll_link, true);
            helper.setText(R.id.tv_link, item.getLinkList().get(0).getTitle());
            // An empty cover hides the image view, but the Glide load below is still issued and
            // falls back to the grey placeholder colour.
            if (TextUtils.isEmpty(item.getLinkList().get(0).getCover())) {
                helper.setGone(R.id.iv_link, false);
            } else {
                helper.setGone(R.id.iv_link, true);
            }
            GlideApp.with(helper.getView(R.id.iv_link)).load(item.getLinkList().get(0).getCover()).placeholder(R.color.color_e7e7e7).error(R.color.color_e7e7e7).into((ImageView) helper.getView(R.id.iv_link));
            helper.getView(R.id.ll_link).setOnClickListener(v -> {
                Intent intent = new Intent(mContext, BrowserActivity.class);
                // The first link's URL is read when the row is tapped and sent under the "data"
                // extra.
                intent.putExtra("data", item.getLinkList().get(0).getLinkUrl());
                mContext.startActivity(intent);
            });
        }
        bindVideo(helper, item);
        bindImages(helper, item);
        // The avatar gets 5-pixel rounded corners and falls back to the default avatar while
        // loading or on error.
        GlideApp.with(helper.getView(R.id.iv_icon))
                .load(item.getCreatorHeadImgUrl())
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                .into((ImageView) helper.getView(R.id.iv_icon));

        helper.setText(R.id.tv_name, item.getShowName());
        if (TextUtils.isEmpty(item.getContent())) {
            helper.setGone(R.id.tv_message, false);
        } else {
            helper.setGone(R.id.tv_message, true);
            // Emojis in the text are converted first, then tinted blue on the EmojiTextView.
            helper.setText(R.id.tv_message, EmojiConverter.replaceEmojis(item.getContent()));
            MessageItemHelper.applyEmojiColor((EmojiTextView) helper.getView(R.id.tv_message), R.color.Blue);
        }
        helper.setText(R.id.tv_time, item.getMomentTimeStr());
        // The like and comment flags computed at the top are reused here, so the divider and arrow
        // match what was shown above.
        bindComments(helper, item, have_nices, have_comments);

        // These register child clicks, which the adapter's child-click listener handles outside
        // this class.
        helper.addOnClickListener(R.id.iv_icon);
        helper.addOnClickListener(R.id.tv_nice);
    }

    public final void bindComments(BaseViewHolder helper, FriendCircleBean item, boolean have_nice, boolean have_comments) {
        CommentsView commentsView = helper.getView(R.id.view_comments);
        // The listener is set even when comments are hidden, so it is never left over from another
        // row.
        commentsView.setOnItemClickListener(commentClickListener);
        if (have_comments) {
            commentsView.setList(item.getCommentList());
            // The row position lets the comment listener tell which moment a tapped comment
            // belongs to.
            commentsView.setParentPosition(helper.getAdapterPosition());
            commentsView.refresh();
            commentsView.setVisibility(View.VISIBLE);
        } else {
            commentsView.setVisibility(View.GONE);
        }

        // The divider shows only when both likes and comments exist, while the arrow shows when
        // either exists. For example, two likes and no comments give no divider but a visible
        // arrow.
        helper.setGone(R.id.line, have_nice && have_comments);
        helper.setGone(R.id.iv_arrow, have_nice || have_comments);
        helper.addOnClickListener(R.id.tv_comment);
    }


}
