/*
 * Presenter for the moments screen. attachView subscribes to two RxBus event streams, and the view
 * receives moment lists and single moments from those streams rather than from request callbacks.
 * Comment and reply requests go through the API with a cancelable dialog and report back through
 * ReplyCallback and ForwardCallback. loadMessages can start a 60 second timer first. A
 * MomentsListEvent arriving through MomentsListConsumer disposes that timer, and if it never
 * arrives TimeoutConsumer reports a timeout. detachView disposes all three subscriptions.
 */
package app.moments.presenter;

import app.base.BasePresenter;
import app.friend.view3.FriendCircleView;
import app.net.ApiClient;
import app.net.observer.SuccessObserver;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.util.RxBus;
import app.util.UserSession;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.FriendCircleBean;
import com.brinetra.apollo.bean.event.MomentsListEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 描述: 朋友圈
 */
public class MomentsPresenter extends BasePresenter<FriendCircleView> {
    /**
     * Subscription to MomentsListEvent, created in attachView and disposed and cleared in
     * detachView.
     */
    public Disposable eventSubscription;
    /**
     * Subscription to FriendCircleBean events, with the same lifetime as eventSubscription.
     */
    public Disposable circleSubscription;
    /**
     * Handle of the current 60 second timeout timer. It is shared with MomentsListConsumer, which
     * disposes it when a list arrives.
     */
    public Disposable timeoutSubscription;

    public MomentsPresenter(FriendCircleView view) {
        super(view);
    }

    /**
     * 监听朋友圈列表和朋友圈更新事件
     *
     * @param provider 视图
     */
    @Override
    public void attachView(FriendCircleView provider) {
        super.attachView(provider);
        // Each consumer captures the provider passed here, so events are delivered to this view
        // instance.
        eventSubscription = RxBus.getInstance().observe(MomentsListEvent.class)
                .compose(SchedulerTransformers.ioToMainThread())
                .subscribe(new MomentsListConsumer(this, provider));
        circleSubscription = RxBus.getInstance().observe(FriendCircleBean.class)
                .compose(SchedulerTransformers.ioToMainThread())
                .subscribe(new FriendCircleConsumer(this, provider));
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposes the event subscriptions and nulls them, so a later attachView creates fresh
        // ones.
        eventSubscription.dispose();
        eventSubscription = null;
        circleSubscription.dispose();
        circleSubscription = null;
        // Also cancels a running timeout, so no timeout message is reported once the view has
        // gone.
        if (timeoutSubscription != null) {
            timeoutSubscription.dispose();
        }
    }

    /**
     * 启动请求超时事件
     * @param mode 模式
     */
    public final void startTimeout(int mode) {
        // Each call disposes any earlier timer before replacing the handle.
        if (timeoutSubscription != null) {
            timeoutSubscription.dispose();
        }
        // Fires once after 60 seconds and delivers the tick on the main thread. TimeoutConsumer
        // chooses onRequestFailed for mode 0 and onRequestResult for mode 1.
        timeoutSubscription = Observable.timer(60L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimeoutConsumer(this, mode));
    }

    /**
     * 发送评论
     *
     * @param momentsId   动态id
     * @param commentType 评论类型
     * @param content     评论内容
     * @param contact     联系人
     * @param clientId    客户端Id
     * @param receiver    接受者
     * @param sender      发送者
     * @param replyTo     回复谁
     * @param parentId    父消息id
     * @param timestamp   时间戳
     */
    public void sendComment(long momentsId, int commentType, String content,
                            String contact, long clientId, long receiver,
                            long sender, long replyTo, long parentId, String timestamp, int isPublishForward) {
        // The merchant id comes from the current UserSession rather than from the caller.
        // ReplyCallback receives contact, so a success calls onPublishResult(contact, response).
        subscribeWithDialog(view.createCancelableDialog(false),
                ApiClient.getApi().momentComment(momentsId, commentType, content, contact, clientId, receiver,
                                sender, replyTo, parentId, UserSession.getInstance().getUser().getMerchantId(), timestamp, isPublishForward)
                        .compose(ResponseTransformers.responseTransformer(false)).
                        compose(SchedulerTransformers.ioToMainThread()),
                new ReplyCallback(this, contact));
    }

    /**
     * 发送回复
     *
     * @param momentsId 动态id
     * @param receiver  接收者/评论ID
     * @param parentId  父消息id
     * @param timestamp 时间戳
     */
    public void sendReply(long momentsId, long receiver, long parentId, String timestamp, int isPublishReply) {
        // The call fills commentType with 1, content and contact with empty strings, and clientId,
        // receiver and sender with 0. This method's receiver argument goes into the replyTo slot
        // of momentComment.
        subscribeWithDialog(view.createCancelableDialog(false),
                ApiClient.getApi().momentComment(momentsId, 1, "", "", 0,
                                0, 0, receiver, parentId,
                                UserSession.getInstance().getUser().getMerchantId(), timestamp, isPublishReply)
                        .compose(ResponseTransformers.responseTransformer(false)).
                        compose(SchedulerTransformers.ioToMainThread()),
                new ForwardCallback(this));
    }

    /**
     * 加载回复消息
     *
     * @param momentsId    动态id
     * @param receiver     接收者/评论ID
     * @param parentId     父消息id
     * @param shouldTiming 是否开启计时
     */
    public void loadMessages(long momentsId, long receiver,
                             long parentId, boolean shouldTiming) {
        // With shouldTiming the timer starts before the request in mode 0, so an expired timer
        // ends in onRequestFailed(2, "请求超时").
        if (shouldTiming) {
            startTimeout(0);
        }
        // Uses subscribe2 without a dialog. MessageCallback only reports failures, and the list
        // itself arrives through the MomentsListEvent subscription.
        subscribe2(ApiClient.getApi().getMomentInfoByCmd(momentsId, receiver,
                        parentId, UserSession.getInstance().getUser().getMerchantId())
                        .compose(ResponseTransformers.responseTransformer(false))
                        .compose(SchedulerTransformers.ioToMainThread()),
                new MessageCallback(this));

    }


    /**
     * 根据微信id和商户id获取好友
     *
     * @param merchantId  商户id
     * @param wechatId    微信id
     * @param sObservable 订阅者
     */
    public void loadFriend(long merchantId, String wechatId, SuccessObserver<FriendBean> sObservable) {
        // The database lookup is deferred until subscription and then delivered through
        // ioToMainThread to the caller's observer.
        Observable<FriendBean> observable = Observable.fromCallable(new FriendLoader(this, wechatId, merchantId));
        subscribe2(observable.compose(SchedulerTransformers.ioToMainThread()), sObservable);
    }
}
