/*
 * Drives the error banner above the conversation list from a connection status code held in an
 * IntHolder. Codes -1, -2 and -4 show a failure message, chosen by whether the device has a
 * network. Code 1 shows the connecting message, and any other value hides the banner.
 */
package app.message.callback;

import android.view.View;

import app.net.observer.SafeObserver;
import app.util.NetworkUtils;
import app.holder.IntHolder;

import com.brinetra.apollo.ui.message.ui.ConversationFragment;
import com.wechatgj.app.R;

public class NetworkStatusSubscriber extends SafeObserver<IntHolder> {

    public final ConversationFragment fragment;

    public NetworkStatusSubscriber(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(IntHolder responseMessage) {

        if (responseMessage.getValue() == -1 || responseMessage.getValue() == -2 || responseMessage.getValue() == -4) {
            // Failure codes are ignored while the fragment is detached or its activity is
            // finishing, because the connectivity check needs that activity.
            if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                // If a network is present, the chat-server message is shown; with no network, the
                // network message is shown instead.
                if (NetworkUtils.isConnected(fragment.getActivity())) {
                    fragment.mTvError.setText(R.string.can_not_connect_chat_server_connection);
                } else {
                    fragment.mTvError.setText(R.string.the_current_network);
                }
                fragment.mTvError.setVisibility(View.VISIBLE);
            }

        } else if (responseMessage.getValue() == 1) {
            fragment.mTvError.setText(R.string.can_not_connecting);
            fragment.mTvError.setVisibility(View.VISIBLE);

        } else {
            // Any value outside -1, -2, -4 and 1, such as 0 or -3, hides the banner.
            fragment.mTvError.setVisibility(View.GONE);
        }
    }
}
