/*
 * Sends chat messages that carry a local file. addPending records the SendMessageEvent by client
 * message id, inserts the message into the database and uploads the file. The uploaded URL then
 * goes to SendMessageObserver on the main thread. A timeout posted 60 seconds later marks the
 * message failed if its entry is still pending.
 */
package app.chat.sync;

import android.os.Handler;
import android.os.Looper;

import app.net.schedule.SchedulerTransformers;
import app.sync.OssUploader;
import app.util.RxBus;
import app.util.UserSession;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.bean.event.SendMessageEvent;
import com.brinetra.apollo.dao.AppDatabase;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PendingSendManager {

    public static PendingSendManager instance;

    public static PendingSendManager getInstance() {
        if (instance == null) {
            synchronized (PendingSendManager.class) {
                if (instance == null) {
                    instance = new PendingSendManager();
                    // handler is set only here, so addPending needs an instance obtained from
                    // getInstance; the handler posts timeouts to the main looper.
                    instance.handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return instance;
    }

    public Handler handler;

    public Map<String, SendMessageEvent> pendingMap = new ConcurrentHashMap<>();

    /**
     * Returns a copy, so callers can iterate it while the map keeps changing.
     */
    public Set<String> getPendingKeys() {
        Set<String> keys = new HashSet<String>();
        for (String key : pendingMap.keySet()) {
            keys.add(key);
        }
        return keys;
    }

    public void addPending(String id, SendMessageEvent event) {
        if (event != null) {
            pendingMap.put(id, event);
            Message msg = (Message) event.getMessage();
            // The local file path of the event's message is uploaded, and the event's message must
            // be a Message.
            sendMessage(msg.getLocalUrl(), msg);
            handler.postDelayed(new SendTimeoutTask(id, event), 60_000);
        }
    }

    public void removePending(String id) {
        pendingMap.remove(id);
    }

    public void sendMessage(String originPath, Message message) {
        File file = new File(originPath);
        // The insert runs on the io scheduler and its row id is set on the message first, so the
        // upload starts only after the row exists.
        Observable.fromCallable(() -> AppDatabase.getInstance().getMessageDao().insertMessage(message))
                .subscribeOn(Schedulers.io())
                .flatMap(rowId -> {
                    message.setId(rowId);
                    return Observable.fromCallable(() -> {
                        // The file is uploaded under the merchant id and "chat" with its own name;
                        // the String result is the URL that SendMessageObserver checks.
                        return OssUploader.getInstance()
                                .upload(BrineTraApplication.getContext(),
                                        String.valueOf(UserSession.getInstance().getUser().getMerchantId()),
                                        "chat",
                                        file.getName(),
                                        originPath);
                    });
                })
                .compose(SchedulerTransformers.ioToMainThread())
                .subscribe(new SendMessageObserver(this, message, file));
    }

    public SendMessageEvent getPendingEvent(String clientMessageId) {
        return pendingMap.get(clientMessageId);
    }

    public void clearPending() {
        pendingMap.clear();
    }

    private class SendTimeoutTask implements Runnable {

        public String key;
        public SendMessageEvent event;

        public SendTimeoutTask(String key, SendMessageEvent event) {
            this.key = key;
            this.event = event;
        }

        @Override
        public void run() {
            // An entry already removed ends the timeout quietly. Otherwise status 8 is set, the
            // message is posted and the callback's onSendFail runs, while the entry stays in the
            // map.
            if (pendingMap.get(key) != null) {
                ((Message) pendingMap.get(key).getMessage())
                        .setSendStatus(8);
                RxBus.getInstance().post(pendingMap.get(key).getMessage());
                event.getSendMsgCallback()
                        .onSendFail(pendingMap
                                .get(key).getMessage());
            }
        }
    }
}
