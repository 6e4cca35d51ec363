/*
 * Completes a card message after ChatPresenter.fillCardInfo fetches details. It copies the
 * nickname and head image into the message's card, re-serializes the card into the message
 * content, and shows the message again. Failure and hideLoading do nothing.
 */
package app.friend.presenter;

import app.net.callback.ApiObserver;
import app.util.JsonUtils;

import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.bean.WechatDetailBean;

public class MessageCardCallback extends ApiObserver<WechatDetailBean> {

    public final Message message;
    public final ChatPresenter presenter;

    public MessageCardCallback(ChatPresenter chatPresenter, Message message) {
        presenter = chatPresenter;
        this.message = message;
    }

    @Override
    public void onFailure(int code, String msg) {

    }

    @Override
    public void onSuccess(WechatDetailBean model) {
        message.getCard().setNickname(model.getNickName());
        message.getCard().setHeadPic(model.getHeadImgUrl());
        // The JSON content is regenerated from the updated card, so the content matches the card
        // fields that were just set.
        message.setContent(JsonUtils.toJson(message.getCard()));
        presenter.view.showSingleMessage(message);
    }

    @Override
    public void hideLoading() {

    }
}
