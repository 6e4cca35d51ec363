/*
 * Handles one page of offline messages pulled by OfflineSyncManager. Each entry is parsed from
 * JSON according to its code and handed to MessageHandler; received chat messages are also saved
 * through ConversationManager. A non-empty page moves the manager's sequence ids and confirm range
 * to that page, persists them in user prefs and calls sync again for the next page. An empty page
 * resets the cursors and ends the chain by calling release. On failure it retries sync once after
 * a short timer, then reports failure.
 */
package app.chat.sync;

import core.sdk.im.client.conversation.ConversationManager;
import app.chat.callback.SyncCallback;
import app.message.KeyValue;
import app.net.callback.ApiObserver;
import app.net.handler.MessageHandler;
import app.util.LogUtils;
import app.util.RxBus;
import app.util.SpUtils;
import app.util.UserSession;
import com.googlecode.protobuf.format.JsonFormat;

import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.bean.MessageResp;
import com.brinetra.apollo.bean.OfflineMsgResult;
import com.brinetra.apollo.bean.event.SyncMessageEvent;
import com.brinetra.im.library.protoc.PassThroughOuterClass.PassThrough;
import com.brinetra.im.library.protoc.ReceiveWXChatMessageOuterClass.ReceiveWXChatMessage;
import com.brinetra.im.library.protoc.SendWXChatMessageApolloIdResultOuterClass.SendWXChatMessageApolloIdResult;
import com.brinetra.im.library.protoc.SendWxChatMessageResultOuterClass.SendWxChatMessageResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OfflineMessageObserver extends ApiObserver<OfflineMsgResult> {

    public final OfflineSyncManager syncManager;

    public final SyncCallback callback;

    public OfflineMessageObserver(OfflineSyncManager syncManager, SyncCallback callback) {
        this.syncManager = syncManager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(OfflineMsgResult offlineMsgResult) {
        LogUtils.log(OfflineSyncManager.class.getName(), "offline message success");

        // startId and endId are stored first as the max and min ids. A non-empty page overwrites
        // the max id further down, and an empty page zeroes both.
        OfflineSyncManager.setMaxSeqId(syncManager, offlineMsgResult.getStartId());
        OfflineSyncManager.setMinSeqId(syncManager, offlineMsgResult.getEndId());

        List<OfflineMsgResult.Data> data = offlineMsgResult.getData();
        if (data != null && !data.isEmpty()) {
            List<Message> list = new ArrayList<>();
            for (OfflineMsgResult.Data d : data) {
                // Parse errors are caught per entry, so a malformed entry is logged and skipped
                // while the rest of the page is still handled.
                try {
                    KeyValue kv = new KeyValue();
                    android.os.Message msg = android.os.Message.obtain();

                    switch (d.getCode()) {

                        // Only this code adds to list, so only these entries are saved as
                        // messages; entries with the other codes are only delivered.
                        case 8007: {
                            ReceiveWXChatMessage.Builder msgBuilder = ReceiveWXChatMessage.newBuilder();
                            JsonFormat.merge(d.getContent(), msgBuilder);
                            kv.setValue(Message.createTxtMessage(msgBuilder.build()));
                            android.os.Message msg1 = android.os.Message.obtain();
                            msg1.what = 102;
                            msg1.obj = kv;
                            MessageHandler.onDeliverMessages(msg1.what, kv, true);

                            list.add((Message) kv.getValue());
                        }
                        break;

                        case 8009: {
                            SendWxChatMessageResult.Builder resultBuilder = SendWxChatMessageResult.newBuilder();
                            JsonFormat.merge(d.getContent(), resultBuilder);
                            if (UserSession.getInstance().getUser().getMerchantId() == resultBuilder.getHeader().getMerchantId() ||
                                    UserSession.getInstance().getUser().getUserId() == resultBuilder.getHeader().getUserId()) {
                                MessageResp resp = MessageResp.createMsgResp(resultBuilder.build());

                                // The seq id of an accepted result is stored right away; the
                                // page's last seq id overwrites it after the loop.
                                SpUtils.getUserPrefs().putLong2("sp_max_seqid", resultBuilder.getSeqId());

                                kv.setValue(resp);
                                msg.what = 103;
                                msg.obj = kv;
                                MessageHandler.onDeliverMessages(msg.what, kv, true);
                            } else {
                                // A foreign entry is skipped; the rest of the page is still handled.
                                break;
                            }
                        }
                        break;

                        case 8900: {
                            PassThrough.Builder ptBuilder = PassThrough.newBuilder();
                            JsonFormat.merge(d.getContent(), ptBuilder);
                            if (UserSession.getInstance().getUser().getMerchantId() == ptBuilder.getHeader().getMerchantId() ||
                                    UserSession.getInstance().getUser().getUserId() == ptBuilder.getHeader().getUserId()) {
                            } else {
                                break;
                            }
                            // Reached only when the header matches; a foreign entry is skipped as
                            // in the other cases.
                            MessageHandler.handlePassThrough(ptBuilder.build());
                        }
                        break;

                        case 8901: {
                            SendWXChatMessageApolloIdResult.Builder res = SendWXChatMessageApolloIdResult.newBuilder();
                            JsonFormat.merge(d.getContent(), res);
                            // Same header check as the other codes: a matching merchant id or a
                            // matching user id is enough.
                            if (UserSession.getInstance().getUser().getMerchantId() == res.getHeader().getMerchantId() ||
                                    UserSession.getInstance().getUser().getUserId() == res.getHeader().getUserId()) {
                            } else {
                                break;
                            }

                            long seqId = res.getSeqId();
                            SpUtils.getUserPrefs().putLong2("sp_max_seqid", seqId);
                            kv.setValue(MessageResp.createMsgResp(res.build()));

                            msg.what = 103;
                            msg.obj = kv;
                            MessageHandler.onDeliverMessages(msg.what, kv, true);
                        }
                        break;
                    }
                } catch (JsonFormat.ParseException e) {
                    e.printStackTrace();
                }
            }

            // Saving is skipped when no entry of the page was a received chat message.
            if (!list.isEmpty()) {
                ConversationManager.getInstance().saveMessages(list);
            }

            // The next request continues from the last entry of this page. Example: a page with
            // seq ids 101 to 150 sets max id 150, confirm start 101 and confirm end 150, and those
            // values go with the next pull.
            long seqId = data.get(data.size() - 1).getSeqId();

            OfflineSyncManager.setMaxSeqId(syncManager, seqId);
            OfflineSyncManager.setConfirmStart(syncManager, data.get(0).getSeqId());
            OfflineSyncManager.setConfirmEnd(syncManager, seqId);

            // Persisting the cursors lets a later sync that starts with max id 0 reload them from
            // prefs.
            SpUtils.getUserPrefs().putLong2("sp_max_seqid", seqId);
            SpUtils.getUserPrefs().putLong2("sp_confirm_start", OfflineSyncManager.getConfirmStart(syncManager));
            SpUtils.getUserPrefs().putLong2("sp_confirm_end", OfflineSyncManager.getConfirmEnd(syncManager));

            // Pulling again here pages through until a pull returns no entries.
            syncManager.sync(callback);
        } else {
            // An empty page resets every in-memory cursor to 0, so the next sync reloads them from
            // prefs.
            OfflineSyncManager.setMaxSeqId(syncManager, 0L);
            OfflineSyncManager.setMinSeqId(syncManager, 0L);
            OfflineSyncManager.setConfirmStart(syncManager, 0L);
            OfflineSyncManager.setConfirmEnd(syncManager, 0L);
            // An already stored max id is kept. The result's endId is written only when none is
            // stored yet, giving later syncs a starting point.
            if (SpUtils.getUserPrefs().getLong("sp_max_seqid", 0L) == 0L) {
                SpUtils.getUserPrefs().putLong2("sp_max_seqid", offlineMsgResult.getEndId());
            }
            SpUtils.getUserPrefs().putLong2("sp_confirm_start", OfflineSyncManager.getConfirmStart(syncManager));
            SpUtils.getUserPrefs().putLong2("sp_confirm_end", OfflineSyncManager.getConfirmEnd(syncManager));
            // Releasing ends the chain; OfflineReleaseObserver reports the outcome to the
            // callback.
            OfflineSyncManager.retryRelease(syncManager, callback);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        LogUtils.log(OfflineSyncManager.class.getName(), "offline message onFailure");
        // retryCount is shared with release. Once it is above 0 a failure is final, and it is
        // reported only when a callback was given.
        if (OfflineSyncManager.getRetryCount(syncManager) > 0) {
            if (callback != null) {
                RxBus.getInstance().post(new SyncMessageEvent(false));
                callback.onFail();
            }
        } else {
            // The first failure bumps the count and reruns sync through SyncRetryObserver after a
            // 200-microsecond timer.
            OfflineSyncManager.incrementRetryCount(syncManager);
            Observable.timer(200, TimeUnit.MICROSECONDS)
                    .subscribe(new SyncRetryObserver(this));
        }
    }
}
