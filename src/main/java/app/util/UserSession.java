/*
 * Holds the logged-in user in a lazily created singleton, reading it from the sp_users preference
 * when nothing is in memory, and ends sessions. redirectToLogin clears the user and opens the
 * login screen. logout stops push, heartbeat, pending sends and caches, then either redirects at
 * once or flags the removal and lets LogoutCallback show a dialog that later redirects.
 * syncContacts makes the local database match a server contact list. It deletes unlisted friends,
 * chat rooms, messages and conversations in batches from partitionIds, writes the new rows,
 * refreshes conversation names and avatars, and posts change events.
 */
package app.util;

import android.content.Intent;

import app.cache.CacheManager;
import app.chat.sync.PendingSendManager;
import app.chat.sync.RemoteSendManager;
import app.heartbeat.HeartbeatAlarm;
import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.sync.LegacyUtils;

import cn.jpush.android.api.JPushInterface;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.FriendResult;
import com.brinetra.apollo.bean.UserBean;
import com.brinetra.apollo.bean.event.ConversationEvent;
import com.brinetra.apollo.bean.event.FriendEvent;
import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.apollo.ui.main.ui.LoginActivity;
import com.brinetra.apollo.ui.main.ui.SplashActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class UserSession {

    public UserBean user;

    /**
     * 登录成功时包裹进去
     */
    public void setUser(UserBean user) {
        // A null argument stores an empty UserBean, not null, so a later getUser returns that
        // empty bean and does not reread sp_users.
        if (user == null) {
            this.user = new UserBean();
        } else {
            this.user = user;
        }
    }

    public UserBean getUser() {
        // Memory comes first, then the sp_users JSON; a null parse result ends as an empty
        // UserBean, so this never returns null.
        if (user == null) {
            this.user = JsonUtils.parseObject(SpUtils.getDefaultPrefs().getString("sp_users"), UserBean.class);
            if (user == null) {
                this.user = new UserBean();
            }
        }
        return user;
    }


    public void redirectToLogin() {
        getInstance().setUser(null);
        SpUtils.getDefaultPrefs().remove2("sp_users");
        // Nothing starts when the login screen is already on top. NEW_TASK is needed because the
        // intent is started from the application context, not an activity.
        if (!(BrineTraApplication.getInstance().getTopActivity() instanceof LoginActivity)) {
            Intent intent = new Intent(BrineTraApplication.getInstance(), LoginActivity.class);
            intent.setFlags(0x8000);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BrineTraApplication.getInstance().startActivity(intent);
        }
    }


    public static UserSession instance;

    public static UserSession getInstance() {
        // Checked again inside the class lock, so a thread that waited on the lock reuses the
        // instance just created.
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }


    /**
     * 1.基于联系人数据，删除本地多余的联系人/联系人消息/会话
     * 2.基于聊天室数据，删除本地多余的聊天室消息/聊天室/会话
     * 3.把联系人，分组，聊天室写入数据库
     * 4.会话信息从数据库取出，更新，然后覆盖回去
     *
     */
    public void syncContacts(FriendResult friendResult) {
        // Runs only when the server sent a friend list; a null list leaves local friends and their
        // messages and conversations untouched.
        if (friendResult.getFriendList() != null) {
            //得到最新联系人id
            List<Long> newIds = new ArrayList<>();
            for (FriendBean bean : friendResult.getFriendList()) {
                newIds.add(bean.getFriendsId());
            }
            //本地联系人中多余的id
            List<Long> friendIds = AppDatabase.getInstance().getFriendDao().getDistinctFriendIds();
            // Keeps only local ids absent from newIds. Walking backwards lets remove(index) drop
            // an entry without shifting entries not yet visited. Example: local [3, 5, 8] and new
            // [5] leave [3, 8] to delete.
            for (int index = friendIds.size() - 1; index >= 0; index--) {
                Long id = friendIds.get(index);
                for (int i = 0; i < newIds.size(); i++) {
                    if (id.equals(newIds.get(i))) {
                        friendIds.remove(index);
                        break;
                    }
                }
            }
            //1.基于联系人数据，找出本地多余的联系人消息
            List<Long> userIds;
            userIds = AppDatabase.getInstance().getMessageDao().getFriendIds();
            for (int index = userIds.size() - 1; index >= 0; index--) {
                Long id = userIds.get(index);
                for (int i = 0; i < newIds.size(); i++) {
                    if (id.equals(newIds.get(i))) {
                        userIds.remove(index);
                        break;
                    }
                }
            }
            List<Long> cuserIds;
            // Conversation targets of chat type 1, the type matched against friend ids in step 4.
            cuserIds = AppDatabase.getInstance().getConversationDao().getTargetIds(1);
            for (int index = cuserIds.size() - 1; index >= 0; index--) {
                Long id = cuserIds.get(index);
                for (int i = 0; i < newIds.size(); i++) {
                    if (id.equals(newIds.get(i))) {
                        cuserIds.remove(index);
                        break;
                    }
                }
            }
            //批量
            List[] partitions = partitionIds(userIds);
            for (List<Long> ids : partitions) {
                AppDatabase.getInstance().getMessageDao().deleteFriends(ids);
            }
            List[] cpartitions = partitionIds(cuserIds);
            for (List<Long> ids : cpartitions) {
                AppDatabase.getInstance().getConversationDao().deleteFriends(ids);
            }
            List[] fpartitions = partitionIds(friendIds);
            for (List<Long> ids : fpartitions) {
                // blockingFirst waits on the calling thread for the first emitted list, and each
                // friend in it is deleted one at a time.
                for (FriendBean friend : AppDatabase.getInstance().getFriendDao().observeFriendsByIds(ids).blockingFirst()) {
                    AppDatabase.getInstance().getFriendDao().delete(friend);
                }
            }
            //3.把联系人，分组写入数据库
            AppDatabase.getInstance().getFriendDao().insertAll(friendResult.getFriendList());
            // Groups are written only when a non-empty list arrived; null or empty leaves stored
            // groups unchanged.
            if (friendResult.getFriendGroups() != null && !friendResult.getFriendGroups().isEmpty()) {
                AppDatabase.getInstance().getGroupsDao().insertGroups(friendResult.getFriendGroups());

            }
            if (friendResult.getChatroomGroups() != null && !friendResult.getChatroomGroups().isEmpty()) {
                AppDatabase.getInstance().getGroupsDao().insertGroups(friendResult.getChatroomGroups());
            }
        }
        // Runs only when the server sent a chat room list, independent of the friend part.
        if (friendResult.getChatrooms() != null) {
            //2.基于聊天室数据，删除多余的聊天室/聊天室消息
            List<Long> newIds = new ArrayList<>();
            for (ChatRoomBean chatRoomBean : friendResult.getChatrooms()) {
                newIds.add(chatRoomBean.getClusterId());
            }
            List<Long> userIds;
            userIds = AppDatabase.getInstance().getMessageDao().getClusterIds();
            for (int index = userIds.size() - 1; index >= 0; index--) {
                Long id = userIds.get(index);
                for (int i = 0; i < newIds.size(); i++) {
                    if (id.equals(newIds.get(i))) {
                        userIds.remove(index);
                        break;
                    }
                }
            }
            List<Long> fuserIds;
            // The chat rooms stored locally, compared with the new cluster ids.
            fuserIds = AppDatabase.getInstance().getChatRoomDao().getActiveClusterIds();
            for (int index = fuserIds.size() - 1; index >= 0; index--) {
                Long id = fuserIds.get(index);
                for (int i = 0; i < newIds.size(); i++) {
                    if (id.equals(newIds.get(i))) {
                        fuserIds.remove(index);
                        break;
                    }
                }
            }
            List<Long> cuserIds;
            // Conversation targets of chat type 2, matched against cluster ids in step 4.
            cuserIds = AppDatabase.getInstance().getConversationDao().getTargetIds(2);
            for (int index = cuserIds.size() - 1; index >= 0; index--) {
                Long id = cuserIds.get(index);
                for (int i = 0; i < newIds.size(); i++) {
                    if (id.equals(newIds.get(i))) {
                        cuserIds.remove(index);
                        break;
                    }
                }
            }
            //批量
            List[] partitions = partitionIds(userIds);
            for (List<Long> ids : partitions) {
                AppDatabase.getInstance().getMessageDao().deleteClusters(ids);
            }
            List[] cpartitions = partitionIds(fuserIds);
            for (List<Long> ids : cpartitions) {
                AppDatabase.getInstance().getChatRoomDao().deleteByClusterIds(ids);
            }
            List[] fpartitions = partitionIds(cuserIds);
            for (List<Long> ids : fpartitions) {
                AppDatabase.getInstance().getConversationDao().deleteClusters(ids);
            }
            //3.把聊天室写入数据库
            AppDatabase.getInstance().getChatRoomDao().insertRooms(friendResult.getChatrooms());
        }
        //4.会话信息从数据库取出，更新，然后覆盖回去
        List<Conversation> conversations = AppDatabase.getInstance().getConversationDao().getAllConversations();
        if (conversations != null && !conversations.isEmpty()) {
            // Either list may be null here, so a conversation is refreshed only when the list for
            // its type arrived.
            for (Conversation conversation : conversations) {
                if (conversation.getChatType() == 1) {
                    if (friendResult.getFriendList() == null) continue;
                    for (FriendBean bean : friendResult.getFriendList()) {
                        // Every matching bean is applied, so if several share an id the last one's
                        // name and avatar win.
                        if (bean.getFriendsId() == conversation.getTargetId()) {
                            conversation.setName(bean.getShowName());
                            conversation.setHeadImageUrl(bean.getHeadImgUrl());
                        }
                    }
                } else if (conversation.getChatType() == 2) {
                    if (friendResult.getChatrooms() == null) continue;
                    for (ChatRoomBean bean : friendResult.getChatrooms()) {
                        if (bean.getClusterId() == conversation.getTargetId()) {
                            conversation.setName(bean.getClusterName());
                            conversation.setHeadImageUrl(bean.getHeadImgUrl());
                        }
                    }
                }
            }
            // All conversations are written back, changed or not.
            AppDatabase.getInstance().getConversationDao().insertAll(conversations);
        }
        // Posted even when neither list was present, so listeners reload after every call.
        RxBus.getInstance().post(new ConversationEvent(2, null));
        RxBus.getInstance().post(new FriendEvent(0, null));
    }


    //每10个id分为一批
    public final List[] partitionIds(List<Long> userIds) {
        // Allocates size/10 + 1 lists and puts index i into list i/10. For example, 25 ids give
        // lists of 10, 10 and 5. 20 ids give three lists with the last one empty. 0 ids give a
        // single empty list, which callers still pass to their delete calls.
        ArrayList[] partitions = new ArrayList[userIds.size() / 10 + 1];
        for (int i = 0; i < partitions.length; i++) {
            partitions[i] = new ArrayList<>();
        }
        for (int i = 0; i < userIds.size(); i++) {
            partitions[i / 10].add(userIds.get(i));
        }
        return partitions;
    }


    public void logout(boolean negative) {
        // These stops and clears run for both kinds of logout, before any branch.
        JPushInterface.deleteAlias(BrineTraApplication.getInstance(), 1);
        HeartbeatAlarm.stopReconnection();
        HeartbeatAlarm.stopHeart();
        PendingSendManager.getInstance().clearPending();
        RemoteSendManager.getInstance().clearPending();
        LegacyUtils.reset();
        CacheManager.getInstance().clear();
        // The server logout goes out only for a negative logout with a non-zero user id. It
        // subscribes on ioScheduler with empty handlers, so its result and any error are ignored
        // and the local logout goes on.
        if (getInstance().getUser().getUserId() != 0 && negative) {
            // Id and token are read here, before redirectToLogin below replaces the user with an
            // empty bean.
            long userId = getInstance().getUser().getUserId();
            String token = getInstance().getUser().getToken();
            ApiClient.getApi()
                    .logout(token, userId)
                    .subscribeOn(SchedulerTransformers.ioScheduler())
                    .subscribe(result -> { }, throwable -> { });
        }
        if (negative) {
            redirectToLogin();
        } else {
            // A non-negative logout sets app_is_remove and shows the dialog through
            // LogoutCallback, whose dismissal resets the flag and redirects. Nothing is shown
            // while the login or splash screen is on top.
            SpUtils.getDefaultPrefs().putBoolean2("app_is_remove", true);
            if (!(BrineTraApplication.getInstance().getTopActivity() instanceof LoginActivity) && !(BrineTraApplication.getInstance().getTopActivity() instanceof SplashActivity)) {
                Observable.just(true)
                        .compose(SchedulerTransformers.ioToMainThread())
                        .subscribe(new LogoutCallback(this));
            }
        }
    }


}
