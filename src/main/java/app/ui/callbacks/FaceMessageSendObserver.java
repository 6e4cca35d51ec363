/*
 * Sends a collected face as a chat message once a message type arrives. It builds a message from
 * the face's picture path, uses the received integer as its type, clears the local URL, and sets
 * the content to a CommonMessageBean holding the picture URL, serialized as JSON.
 */
package app.ui.callbacks;

import app.net.observer.SuccessObserver;
import app.util.JsonUtils;

import com.brinetra.apollo.bean.CommonMessageBean;
import com.brinetra.apollo.bean.FaceBean;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.ui.main.ui.BaseChatActivity;

public class FaceMessageSendObserver extends SuccessObserver<Integer> {

    public final BaseChatActivity activity;
    public final FaceBean face;

    public FaceMessageSendObserver(BaseChatActivity activity, FaceBean face) {
        super();
        this.activity = activity;
        this.face = face;
    }

    @Override
    public void onSuccess(Integer integer) {
        Message msg = activity.createMessage(3, new Object[]{face.getPicPath()});
        msg.setMsgType(integer);
        msg.setLocalUrl(null);
        CommonMessageBean bean = new CommonMessageBean();
        bean.setAttachtype(4);
        bean.setUrl(face.getPicPath());
        msg.setContent(JsonUtils.toJson(bean));
        activity.sendMessage(msg);
    }

}
