/*
 * Callable that uploads a message's local file through OssUploader and returns the uploader's
 * string result. The upload goes to the "chat" folder under the current user's merchant ID. It is
 * named after the file, while its content is read from the message's local URL.
 */
package app.mine.listeners;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.bean.Message;

import java.io.File;
import java.util.concurrent.Callable;

import app.sync.OssUploader;
import app.util.UserSession;

public final class UploadMessageFileTask implements Callable {
    /**
     * Used only for its name; the content comes from the message's local URL.
     */
    public final File file;
    public final Message message;

    // Uploads the message's local file into the merchant's "chat" folder
    @Override
    public final String call() throws Exception {
        return OssUploader.getInstance().upload(BrineTraApplication.getInstance(), String.valueOf(UserSession.getInstance().getUser().getMerchantId()), "chat", this.file.getName(), this.message.getLocalUrl());
    }

    public UploadMessageFileTask(File file, Message message) {
        this.file = file;
        this.message = message;
    }
}
