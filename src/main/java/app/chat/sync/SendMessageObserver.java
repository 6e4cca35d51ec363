package app.chat.sync;

import android.text.TextUtils;

import app.data.file.FileRenamer;
import app.util.FileNameUtil;
import app.message.MessageHandler;
import app.net.observer.SafeObserver;
import app.net.schedule.SchedulerTransformers;
import app.util.AppStorage;
import app.util.JsonUtils;
import app.util.RxBus;

import com.brinetra.apollo.bean.CommonMessageBean;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.bean.event.SendMessageEvent;

import java.io.File;

/**
 * Handles the upload result of one pending message: the uploaded URL on success, send status 8 on
 * error.
 */
public class SendMessageObserver extends SafeObserver<String> {

    public final Message message;
    public final File file;
    public final PendingSendManager manager;

    public SendMessageObserver(PendingSendManager manager, Message message, File file) {
        this.manager = manager;
        this.message = message;
        this.file = file;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The event has to be read before it is removed; a missing entry makes markFailed throw.
        markFailed(PendingSendManager.getInstance().getPendingEvent(message.getClientMsgId()));
    }

    /**
     * Sets send status 8 and saves the conversation with the event's names; SendSuccessObserver
     * then publishes the message and forgets its pending entry.
     */
    private void markFailed(SendMessageEvent event) {
        message.setSendStatus(8);
        new MessageHandler.ConversationUpdater(message,
                event.getHeadImage(),
                event.getHeadNickName(),
                event.getNickName())
                .buildObservable()
                .compose(SchedulerTransformers.ioToMainThread())
                .subscribe(new SendSuccessObserver(this));
    }

    @Override
    public void accept(String s) {
        SendMessageEvent event = PendingSendManager.getInstance().getPendingEvent(message.getClientMsgId());
        Message msg = (Message) event.getMessage();

        // The entry is removed before the URL check; an empty or "null" result clears the pending
        // send and marks the message as failed.
        PendingSendManager.getInstance().removePending(message.getClientMsgId());
        if (!TextUtils.isEmpty(s) && !s.equals("null")) {
            CommonMessageBean common = new CommonMessageBean();
            common.setAttachtype(4);
            common.setUrl(s);

            if (message.getMsgType() == 43) {
                // Message type 43 also gets a thumbnail URL built from the uploaded URL by
                // appending a snapshot query.
                common.setThumb(s.trim() + "?x-oss-process=video/snapshot,t_0,f_jpg,w_0,h_0,m_fast");
            }

            msg.setContent(JsonUtils.toJson(common));
            if (message.getMsgType() == 34) {
                // Type 34 keeps the local file, renamed into the voice directory under a name
                // taken from the URL plus the original extension, e.g. ".amr". A name with no dot
                // makes substring throw.
                String suffix = file.getName().substring(file.getName().lastIndexOf("."));
                String dest = AppStorage.getInstance()
                        .getVoiceDir()
                        .getAbsolutePath()
                        + "/"
                        + FileNameUtil.fromUrl(msg.getCommon().getUrl())
                        + suffix;
                FileRenamer.rename(message.getLocalUrl(), dest);
                message.setLocalUrl(dest);
            }
            // The event is sent only when there is a usable URL.
            RxBus.getInstance().post(event);
        } else {
            markFailed(event);
        }
    }
}
