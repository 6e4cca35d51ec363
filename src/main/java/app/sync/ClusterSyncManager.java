package app.sync;

/**
 * Fetches the user's group chats from the server again and writes them to the local database
 * through UserSession.syncContacts; the conversation list then reloads.
 */
public class ClusterSyncManager {

    public static final class Companion {
        public static final ClusterSyncManager INSTANCE = new ClusterSyncManager();

        public static ClusterSyncManager getInstance() {
            return INSTANCE;
        }
    }

    public void sync() {
        FriendSyncManager.sync(result -> result.friendList = null);
    }
}
