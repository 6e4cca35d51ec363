package app.chat.im.core.callback;

/**
 * Told when a sent message gets no answer from the IM server in time.
 */
public interface SendMsgCallback {
    void onSendFail(Object data);
}
