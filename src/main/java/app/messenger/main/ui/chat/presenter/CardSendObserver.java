/*
 * Fills in a card message after ChatDetailPresenter.sendCard looks up the card owner's account,
 * then shows the message in the chat view; its loading and failure callbacks do nothing.
 */
package app.messenger.main.ui.chat.presenter;

import app.net.callback.ApiObserver;
import app.util.JsonUtils;

import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.bean.WechatDetailBean;

public class CardSendObserver extends ApiObserver<WechatDetailBean> {

    public final ChatDetailPresenter presenter;
    public final Message message;

    public CardSendObserver(ChatDetailPresenter presenter, Message message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(WechatDetailBean model) {
        message.getCard().setNickname(model.getNickName());
        message.getCard().setHeadPic(model.getHeadImgUrl());
        // Content is rebuilt from the card after both fields change, so the JSON carries the
        // fetched name and picture.
        message.setContent(JsonUtils.toJson(message.getCard()));
        presenter.view.showMessage(message);
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
