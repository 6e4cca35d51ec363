package core.sdk.im.client.connection;

import android.content.Context;

import app.holder.IntHolder;
import app.net.ApiClient;
import app.net.connection.FrameCodec;
import app.net.handler.MessageHandler;
import app.net.transform.ResponseTransformers;
import app.util.LogUtils;
import app.util.RxBus;
import app.util.UserSession;
import core.sdk.im.client.connection.dispatch.MessageDispatcher;
import core.sdk.im.client.conversation.ConversationManager;

import com.brinetra.apollo.bean.HostBean;
import com.brinetra.apollo.bean.UserBean;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;

/**
 * The IM socket: asks the API for the server's host and port, connects a Netty client whose
 * pipeline frames packets (FrameCodec) and hands frames to MessageHandler, and reports its state
 * (0 idle, 1 connecting, 2 connected, -1 connect failed, -2 inactive, -4 error) on the bus as an
 * IntHolder and to the connection listeners.
 */
public class ServerConnection {
    public static final int STATE_IDLE = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_CONNECT_FAILED = -1;
    public static final int STATE_INACTIVE = -2;
    public static final int STATE_ERROR = -4;

    public static final int CONNECT_TIMEOUT_MILLIS = 10_000;

    public static ServerConnection instance;

    public static synchronized ServerConnection getInstance(Context context) {
        if (instance == null) {
            instance = new ServerConnection();
        }
        return instance;
    }

    public volatile int state = STATE_IDLE;
    public EventLoopGroup group;
    public Channel channel;

    public int getConnectState() {
        return state;
    }

    public boolean isConnecting() {
        return state == STATE_CONNECTING;
    }

    public boolean isConnected() {
        return state == STATE_CONNECTED;
    }

    /**
     * Blocks until the socket is up or has failed; failures end as state -1 and are not thrown.
     * Nothing is done without a logged-in user or while a connect is under way. Once connected the
     * dispatcher's queued requests run.
     */
    public void connect(MessageDispatcher dispatcher) {
        UserBean user = UserSession.getInstance().getUser();
        synchronized (this) {
            if (user.getUserId() == 0 || isConnecting() || isConnected()) {
                return;
            }
            setState(STATE_CONNECTING);
        }
        try {
            HostBean host = ApiClient.getApi().getServiceEntry(user.getMerchantId(), user.getUserId())
                    .compose(ResponseTransformers.<HostBean>resultTransformer())
                    .blockingFirst();
            LogUtils.log(ServerConnection.class.getName(), "connect " + host.getHostAddress() + ":" + host.getPort());
            synchronized (this) {
                if (group == null) {
                    group = new NioEventLoopGroup(1);
                }
            }
            Bootstrap bootstrap = new Bootstrap()
                    .group(group)
                    .channel(NioSocketChannel.class)
                    .option(ChannelOption.TCP_NODELAY, true)
                    .option(ChannelOption.SO_KEEPALIVE, true)
                    .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, CONNECT_TIMEOUT_MILLIS)
                    .handler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) {
                            FrameCodec.install(ch.pipeline());
                            ch.pipeline().addLast(new MessageHandler(ServerConnection.this));
                        }
                    });
            channel = bootstrap.connect(host.getHostAddress(), host.getPort()).sync().channel();
            setState(STATE_CONNECTED);
            if (dispatcher != null) {
                dispatcher.dispatch();
            }
        } catch (Throwable e) {
            LogUtils.log(ServerConnection.class.getName(), "connect failed:" + e);
            setState(STATE_CONNECT_FAILED);
        }
    }

    /**
     * Closes the socket; the handler then reports it inactive.
     */
    public void close() {
        Channel current = channel;
        channel = null;
        if (current != null) {
            current.close();
        }
    }

    public void setState(int state) {
        this.state = state;
        LogUtils.log(ServerConnection.class.getName(), "state:" + state);
        RxBus.getInstance().post(new IntHolder(state));
        ConversationManager.getInstance().onConnectionStateChanged(state);
    }
}
