/*
 * Presenter for publishing a moment and for loading the friend list. sendMoments turns the UI type
 * into a moments type flag and the tags into id strings. A SendMomentsMapper in flatMap then
 * uploads each file and builds the API request through buildUploadObservable. The result goes to
 * SendMomentsCallback behind a cancelable dialog. loadFriends fetches friends from the server and
 * replaces the local type-2 rows. If the request fails it falls back to the local database.
 */
package app.moments.presenter;

import app.base.BasePresenter;
import app.friend.view3.FriendListView;
import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.sync.OssUploader;
import app.util.UserSession;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.TagBean;
import com.brinetra.apollo.bean.UploadMomentsBean;
import com.brinetra.apollo.dao.AppDatabase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 发送朋友圈
 */
public class SendMomentsPresenter extends BasePresenter<FriendListView> {

    public SendMomentsPresenter(FriendListView view) {
        super(view);
    }

    /**
     * 发送朋友动态
     *
     * @param userId    用户id
     * @param nickname  用户昵称
     * @param location  地理位置
     * @param paths     图片资源路径列表
     * @param type      朋友圈类型
     * @param targetUrl 目标视频或者链接
     * @param desc      描述信息
     * @param tags      关联标签
     */
    public void sendMoments(long userId, String nickname, String location, long merchantId,
                            List<String> paths, int type,
                            String desc, String targetUrl, List<TagBean> tags) {
        // Defaults to 1, which is also the result for any type outside 0 to 3.
        long momentsType = 1L;
        switch (type) {
            case 0:     // 纯文本
                momentsType = 1L;
                break;
            case 1:     // 纯图片
                // Image and video types need at least one path. With an empty list, type 1 or 2
                // stays at 1. For example, type 2 with one path gives 4.
                if (!paths.isEmpty()) {
                    momentsType = 2L;
                }
                break;
            case 2:     // 视频
                if (!paths.isEmpty()) {
                    momentsType = 4L;
                }
                break;
            case 3:     // 链接
                momentsType = 8L;
                break;
        }
        // Tag ids are sent as strings, for example tag id 7 becomes "7". A null tag list sends an
        // empty list.
        List<String> labels = new ArrayList<>();
        if (tags != null) {
            for (TagBean tag : tags) {
                labels.add(String.valueOf(tag.getTagId()));
            }
        }
        // The whole path list is emitted as one item. The mapper receives targetUrl as its text
        // and desc as its title, so for links the URL becomes the content item and the description
        // becomes the title item.
        Observable flat = Observable.just(paths).
                flatMap(new SendMomentsMapper(type, targetUrl, desc, userId,
                        nickname, momentsType, location, merchantId, labels));
        // The uploads run inside flatMap, so they happen only when subscribeWithDialog subscribes,
        // not when sendMoments returns.
        Observable observable = flat.compose(ResponseTransformers.responseTransformer(false))
                .compose(SchedulerTransformers.ioToMainThread());
        subscribeWithDialog(view.createCancelableDialog(false), observable, new SendMomentsCallback(this));
    }

    /**
     * 构建上传的可监听事件
     *
     * @param type     消息类型
     * @param content  消息内容
     * @param title    消息标题
     * @param userId   用户id
     * @param nickname 用户昵称
     * @param time     朋友圈类型标记
     * @param location 地理位置
     * @param labels   标签列表
     * @param paths    路径列表
     */
    public static ObservableSource buildUploadObservable(int type, String content,
                                                  String title, long userId,
                                                  String nickname, long time,
                                                  String location, long merchantId, List labels,
                                                  List<String> paths) throws Exception {
        List<UploadMomentsBean> request = new ArrayList<>();
        // Each file is uploaded one at a time in list order, and each uploaded result becomes one
        // request item.
        if (!paths.isEmpty()) {
            for (String path : paths) {
                File file = new File(path);
                // The upload name is the file name with underscores stripped, for example
                // "img_01.jpg" becomes "img01.jpg". The merchant id of the current session is
                // passed as a string.
                String res = OssUploader.getInstance().upload(BrineTraApplication.getContext(),
                        String.valueOf(UserSession.getInstance().getUser().getMerchantId()),
                        "moment", file.getName().replace("_", ""), path);
                // Link posts tag their image items with 4, and every other type uses 0.
                request.add(new UploadMomentsBean(type == 3 ? 4 : 0, res, ""));
            }
        }
        // A link post always ends with exactly one content item (1) and one title item (2), after
        // at least one item of type 4. Without a path it sends [4 empty, 1 content, 2 title].
        if (type == 3) {
            if (request.isEmpty()) {
                // 没有图片时补一个空的图片项
                request.add(new UploadMomentsBean(4, "", ""));
            }
            request.add(new UploadMomentsBean(1, "", content));
            request.add(new UploadMomentsBean(2, "", title));
        }
        // time carries the moments type flag from sendMoments, not a timestamp. The user id and
        // nickname from the caller are sent as well as the session's merchant id and user id.
        return ApiClient.getApi().sendFriendsCircle(userId, nickname, time, location,
                merchantId, labels, request, UserSession.getInstance().getUser().getMerchantId(), UserSession.getInstance().getUser().getUserId());
    }

    /**
     * 加载好友列表
     */
    public void loadFriends() {
        // resultTransformer unwraps the response into the list, and the flatMap writes it to the
        // database before passing it on.
        Observable<List<FriendBean>> observable = ApiClient.getApi()
                .getPersonals(UserSession.getInstance().getUser().getUserId(), 0).compose(ResponseTransformers.resultTransformer())
                .flatMap(list -> {
                    // 标记好友并保存到本地数据库
                    for (FriendBean friend : list) {
                        // Each friend is tagged as type 2 with CStatus 0 before saving, so the
                        // delete by type below covers exactly this set.
                        friend.setType(2);
                        friend.setCStatus(0);
                    }
                    // Deleting before inserting means the local type-2 rows mirror only the latest
                    // server list, and friends removed on the server disappear locally.
                    AppDatabase.getInstance().getFriendDao().deleteByType(2);
                    AppDatabase.getInstance().getFriendDao().insertAll(list);
                    return Observable.just(list);
                    // 请求失败时读取本地数据
                }).onErrorReturn(throwable -> AppDatabase.getInstance().getFriendDao().observeGroups().blockingFirst());
        // On any error the chain blocks for the first emission of observeGroups from the local DAO
        // and delivers that list instead, so FriendsCallback.onSuccess still runs.
        subscribeWithDialog(view.createCancelableDialog(false), observable, new FriendsCallback(this));
    }
}
