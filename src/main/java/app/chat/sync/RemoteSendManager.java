/*
 * Queues outgoing IM packets by id until removePending drops them or they time out. A packet is
 * sent at once when the static ready flag is set; otherwise it waits for flushPending, which sends
 * every unsent packet. Each entry gets a 60-second timeout on the main looper. If the entry is
 * still there when that timeout fires, it is removed and the send is reported failed through the
 * event's callback.
 */
package app.chat.sync;

import android.os.Handler;
import android.os.Looper;

import app.core.im.client.protocol.Packet;
import app.util.RxBus;

import com.brinetra.apollo.bean.event.SendMessageEvent;
import com.brinetra.im.library.android.service.RemoteService;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteSendManager {

    public static RemoteSendManager instance;

    public static RemoteSendManager getInstance() {
        if (instance == null) {
            synchronized (RemoteSendManager.class) {
                if (instance == null) {
                    instance = new RemoteSendManager();
                }
            }
        }
        return instance;
    }

    private static class PendingEntry {

        public Packet request;
        public SendMessageEvent event;
        /**
         * True once the packet has been handed to the IM manager, so flushPending does not send it
         * a second time.
         */
        public boolean sent;

        public PendingEntry(Packet request, SendMessageEvent event) {
            this.request = request;
            this.event = event;
        }

        public SendMessageEvent getEvent() {
            return event;
        }

        public Packet getRequest() {
            return request;
        }

        public void setSent(boolean sent) {
            this.sent = sent;
        }

        public boolean isSent() {
            return sent;
        }
    }

    public Map<String, PendingEntry> pendingMap = new ConcurrentHashMap<>();

    public Set<String> getPendingKeys() {
        Set<String> keys = new HashSet<String>();
        for (String key : pendingMap.keySet()) {
            keys.add(key);
        }
        return keys;
    }

    public void addPending(String id, Packet request, SendMessageEvent event) {
        if (request != null) {
            pendingMap.put(id, new PendingEntry(request, event));
            // ready is static, shared by every instance and changed through setReady.
            if (ready) {
                pendingMap.get(id).setSent(true);
                RemoteService.ensureImManager().send(pendingMap.get(id).getRequest());
            }
            // The handler runs on the main looper, so timeouts run there whichever thread added
            // the entry.
            handler.postDelayed(new PendingTimeoutTask(id, event), 60_000);
        }
    }

    public void removePending(String id) {
        pendingMap.remove(id);
    }

    public void clearPending() {
        pendingMap.clear();
    }

    public static boolean ready;

    public static synchronized void setReady(boolean ready) {
        RemoteSendManager.ready = ready;
    }

    public Handler handler;

    public RemoteSendManager() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void flushPending() {
        // Cancels every timeout posted on this handler, since each remaining entry gets a fresh
        // one below. Example: an entry added 50 seconds before a flush fails 60 seconds after the
        // flush, not 10 seconds after it.
        handler.removeCallbacksAndMessages(null);

        for (String key : pendingMap.keySet()) {
            PendingEntry entry = pendingMap.get(key);
            // Entries already sent keep sent set to true and are not resent; only their timeout is
            // renewed.
            if (entry != null && !entry.isSent()) {
                entry.setSent(true);
                RemoteService.ensureImManager().send(entry.getRequest());
            }
            // The entry fetched above is reused here; an entry already removed gets no new timeout.
            if (entry != null) {
                handler.postDelayed(new PendingTimeoutTask(key, entry.getEvent()), 60_000);
            }
        }
    }

    private class PendingTimeoutTask implements Runnable {

        public String key;
        public SendMessageEvent event;

        public PendingTimeoutTask(String key, SendMessageEvent event) {
            this.key = key;
            this.event = event;
        }

        @Override
        public void run() {
            if (pendingMap.get(key) != null) {
                // remove returns null if the entry was dropped after the check above, and the null
                // test then skips the report.
                PendingEntry entry = pendingMap.remove(key);
                if (entry != null) {
                    RxBus.getInstance().post(entry.getEvent().getMessage());
                    // The callback comes from the event captured when the timeout was posted,
                    // while the reported message comes from the removed entry.
                    event.getSendMsgCallback()
                            .onSendFail(entry.getEvent().getMessage());
                }
            }
        }
    }

}
