/*
 * Applies download progress events to the chat message list in BaseChatActivity. Each event
 * updates the message whose client message id equals the event key: it stores the percentage,
 * stores the local path at 100, and refreshes the row if it is visible. Rows at 100 or -1 are
 * rebound through the adapter; other rows only get their progress text or PlayButton updated.
 */
package app.ui.callbacks;

import android.view.View;

import app.net.observer.SafeObserver;
import app.chat.sync.DownloadManager;

import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.ui.main.ui.BaseChatActivity;
import com.brinetra.apollo.widget.PlayButton;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

public class ChatProgressSubscriber extends SafeObserver<DownloadManager.DownloadEvent> {
    public final BaseChatActivity activity;

    @Override
    public void accept(DownloadManager.DownloadEvent builder) {
        int minIndex = activity.layoutManager.findFirstVisibleItemPosition();
        int maxIndex = activity.layoutManager.findLastVisibleItemPosition();
        for (int i = activity.messageAdapter.getData().size() - 1; i >= 0; i--) {
            Message message = activity.messageAdapter.getData().get(i);
            if (builder.getKey().equals(message.getClientMsgId())) {
                // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives
                // 51200 / 2048 = 25.
                int progress = (int) (builder.getProgress().getDownloadedLength() * 100L
                        / builder.getProgress().getTotalLength());
                message.setProgress(progress);
                // 下载完成之后把localPath设置成最新路径
                if (message.getProgress() == 100) {
                    message.setLocalUrl(builder.getProgress().getDirectory() + "/"
                            + builder.getProgress().getFileName());
                }
                // Turns the adapter position into a RecyclerView child index counted from the
                // first visible item: with positions 10 to 15 visible, position 12 becomes child
                // 2.
                int item = i - minIndex;
                if (item >= 0 && maxIndex - i >= 0) {
                    View view = activity.mRecyclerView.getChildAt(item);
                    if (activity.mRecyclerView.getChildViewHolder(view) != null) {
                        BaseViewHolder holder = (BaseViewHolder) activity.mRecyclerView.getChildViewHolder(view);
                        if (message.getProgress() == -1 || message.getProgress() == 100) {
                            activity.messageAdapter.notifyItemChanged(i);
                        } else {
                            if (message.getMsgType() == 49) {
                                holder.setText(R.id.tv_progress, message.getProgress() + "%");
                            } else {
                                PlayButton btn = holder.getView(R.id.percent);
                                btn.setMax(100);
                                btn.setProgress(message.getProgress());
                            }
                        }
                    }
                } break;
            }
        }


    }

    public ChatProgressSubscriber(BaseChatActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Throwable it) {
        super.onError(it);
    }

}
