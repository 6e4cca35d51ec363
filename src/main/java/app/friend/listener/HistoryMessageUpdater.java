/*
 * Merges an updated message into the history list. It searches the adapter's items from last to
 * first for one with the same server message id, copies the new url and attach type into that
 * item's common part, rewrites its content as JSON, and refreshes that row. Only the first match
 * from the end is changed. A message with no server id, or a matching item with no common part,
 * leaves the list untouched.
 */
package app.friend.listener;

import app.net.observer.SafeObserver;
import app.util.JsonUtils;

import com.brinetra.apollo.bean.CommonMessageBean;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.ui.friend.ui.HistoryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryMessageUpdater extends SafeObserver<Message> {
   public final HistoryActivity activity;

   public HistoryMessageUpdater(HistoryActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void accept(Message message) {
      // A null message throws here, before any item is read.
      Intrinsics.checkParameterIsNotNull(message, "message");
      int i;
      // Walking backwards means that when ids repeat, the match with the highest index is the one
      // updated.
      for (i = HistoryActivity.getAdapter(activity).getData().size() - 1; i >= 0; --i) {
         // With a null server id nothing can match, so the loop runs to the end without changing
         // anything.
         if (message.getMsgSvrId() != null) {
            String msgSvrId = message.getMsgSvrId();
            Object data = HistoryActivity.getAdapter(activity).getData().get(i);
            Intrinsics.checkExpressionValueIsNotNull(data, "adapter.data[i]");
            if (Intrinsics.areEqual((Object) msgSvrId, (Object) ((Message) data).getMsgSvrId())) {
               data = HistoryActivity.getAdapter(activity).getData().get(i);
               Intrinsics.checkExpressionValueIsNotNull(data, "adapter.data[i]");
               if (((Message) data).getCommon() != null) {
                  data = HistoryActivity.getAdapter(activity).getData().get(i);
                  Intrinsics.checkExpressionValueIsNotNull(data, "adapter.data[i]");
                  CommonMessageBean commonMessageBean = ((Message) data).getCommon();
                  Intrinsics.checkExpressionValueIsNotNull(commonMessageBean, "adapter.data[i].common");
                  CommonMessageBean newCommon = message.getCommon();
                  Intrinsics.checkExpressionValueIsNotNull(newCommon, "message.common");
                  // Url and attach type are copied onto the item's existing common object, so its
                  // other common fields stay as they were.
                  commonMessageBean.setUrl(newCommon.getUrl());
                  data = HistoryActivity.getAdapter(activity).getData().get(i);
                  Intrinsics.checkExpressionValueIsNotNull(data, "adapter.data[i]");
                  commonMessageBean = ((Message) data).getCommon();
                  Intrinsics.checkExpressionValueIsNotNull(commonMessageBean, "adapter.data[i].common");
                  newCommon = message.getCommon();
                  Intrinsics.checkExpressionValueIsNotNull(newCommon, "message.common");
                  commonMessageBean.setAttachtype(newCommon.getAttachtype());
                  // The content is set from the incoming message's common part, turned into JSON
                  // with JsonUtils.
                  data = HistoryActivity.getAdapter(activity).getData().get(i);
                  Intrinsics.checkExpressionValueIsNotNull(data, "adapter.data[i]");
                  ((Message) data).setContent(JsonUtils.toJson(message.getCommon()));
                  // notifyItemChanged redraws only this row, and break stops the search after the
                  // first update.
                  HistoryActivity.getAdapter(activity).notifyItemChanged(i);
                  break;
               }
            }
         }
      }
   }
}
