/*
 * Callbacks a view implements to receive friend-circle results: one loaded item or a list, string
 * results for comment, delete, like and publish requests, and code-tagged results and failures.
 */
package app.friend.view3;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.FriendCircleBean;

import java.util.List;

public interface FriendCircleView extends DialogProvider {
    void onCircleLoaded(FriendCircleBean friendCircleBean);

    void onCirclesLoaded(List<FriendCircleBean> list);

    void onCommentSent(String str);

    void onDeleteSent(String str);

    void onLikeSent(String str);

    void onPublishResult(String str, String str2);

    void onRequestFailed(int i, String str);

    void onRequestResult(int i, String str);
}
