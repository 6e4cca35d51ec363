/*
 * Picks a row layout for each chat message and registers the item providers that draw those rows.
 * getViewType first sends two message types to fixed views for both sides. It then decides whether
 * the message is the user's own and maps its type, and for type 49 the attached file's type, to a
 * view number. A received message usually maps to an even number and the matching sent one to the
 * next odd number. registerItemProvider registers 33 providers, one for each of the 33 numbers
 * getViewType can return: 0 to 29, 98, 99 and 100.
 */
package com.brinetra.apollo.ui.message.adapter;

import androidx.annotation.Nullable;

import app.chat.provider.ReceivedPictureProvider;
import app.chat.provider.ReceivedCardProvider;
import app.chat.provider.ReceivedFileProvider;
import app.chat.provider.ReceivedFileProvider2;
import app.chat.provider.ReceivedLinkProvider;
import app.chat.provider.ReceivedMessageProvider;
import app.chat.provider.ReceivedPlaceholderProvider;
import app.chat.provider.ReceivedProgramProvider;
import app.chat.provider.ReceivedRedPackProvider;
import app.chat.provider.ReceivedShareLinkProvider;
import app.chat.provider.ReceivedTextProvider;
import app.chat.provider.ReceivedTransferProvider;
import app.chat.provider.ReceivedVideoProvider;
import app.chat.provider.ReceivedVoiceProvider;
import app.chat.provider.SentCardProvider;
import app.chat.provider.SentFileProvider;
import app.chat.provider.SentFileProvider2;
import app.chat.provider.SentMessageProvider;
import app.chat.provider.SentMessageProvider2;
import app.chat.provider.SentPictureProvider;
import app.chat.provider.SentPlaceholderProvider;
import app.chat.provider.SentProgramProvider;
import app.chat.provider.SentRedPackProvider;
import app.chat.provider.SentShareLinkProvider;
import app.chat.provider.SentTextProvider;
import app.chat.provider.SentTransferProvider;
import app.chat.provider.SentVideoProvider;
import app.chat.provider.SentVoiceProvider;
import app.chat.provider.SystemMessageProvider;
import app.chat.provider.SystemMessageProvider2;
import app.chat.provider.GroupSendProvider;
import app.chat.provider.UnsupportedReceivedProvider;
import app.chat.provider.UnsupportedSentProvider;

import com.brinetra.apollo.bean.Message;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

public class ChatMultipleItemRvAdapter extends MultipleItemRvAdapter<Message, BaseViewHolder> {

    /**
     * Passed to every sent-side provider and to ReceivedPictureProvider when they are registered.
     */
    public boolean isSelfSide;

    public ChatMultipleItemRvAdapter(boolean isSelfSide, @Nullable List<Message> data) {
        super(data);
        this.isSelfSide = isSelfSide;
        // finishInitialize calls registerItemProvider, so isSelfSide must be assigned before it or
        // the providers would be built with false.
        finishInitialize();
    }

    @Override
    public int getViewType(Message message) {

        // These two types are checked before the direction test, so they get the same view whether
        // sent or received.
        if (message.getMsgType() == -100104) {
            return 100;
        } else if (10000 == message.getMsgType()) {
            return 98;
        }
        // 收到的消息
        if (message.getStatus() != 1 && message.getIsSend() != 1)
        {
            switch (message.getMsgType()) {
                // Several types share a view: -1879048186 and 48 both give 10, and 3, 1048625 and
                // 47 all give 4.
                case -1879048186:
                    return 10;
                case 1:
                    return 0;
                case 3:
                    return 4;
                case 34:
                    return 2;
                // Types 64 and 570425393 give 99 on this side and on the sent side.
                case 64:
                    return 99;
                case 1048625:
                    return 4;
                case 419430449:
                    return 22;
                case 436207665:
                    return 20;
                // This type maps to 99 on both the received and the sent side.
                case 570425393:
                    return 99;
                case 42:
                    return 8;
                case 43:
                    return 6;
                case 47:
                    return 4;
                case 48:
                    return 10;
                case 49://文件消息
                    // A file message is routed by the file's own type. For example, file type 5
                    // gives 14, and 33 or 36 give 12. A missing file gives 28, the same view as an
                    // unlisted file type.
                    if (message.getFile() != null) {
                        if (message.getFile().getType() == 33 || message.getFile().getType() == 36) {
                            return 12;
                        } else if (message.getFile().getType() == 5) {
                            return 14;
                        } else if (message.getFile().getType() == 19) {
                            return 16;
                        } else if (message.getFile().getType() == 6) {
                            return 24;
                        } else if (message.getFile().getType() == 24) {
                            return 26;
                        } else //其它类型文件
                        {
                            return 28;
                        }
                    } else {
                        return 28;
                    }
                case 50:
                    return 18;
                default:
                    // Any unlisted message type falls back to 28, the same view used for unlisted
                    // file types.
                    return 28;
            }
        } else // 自己发送的消息
        {
            // Mirrors the received mapping with each number raised by one, except 99, which both
            // sides share.
            switch (message.getMsgType()) {
                case -1879048186:
                    return 11;
                case 1:
                    return 1;
                case 3:
                    return 5;
                case 34:
                    return 3;
                case 64:
                    return 99;
                case 1048625:
                    return 5;
                case 419430449:
                    return 23;
                case 436207665:
                    return 21;
                case 570425393:
                    return 99;
                case 42:
                    return 9;
                case 43:
                    return 7;
                case 47:
                    return 5;
                case 48:
                    return 11;
                case 49: //文件消息
                    if (message.getFile() != null) {
                        if (message.getFile().getType() == 33 || message.getFile().getType() == 36) {
                            return 13;
                        } else if (message.getFile().getType() == 5) {
                            return 15;
                        } else if (message.getFile().getType() == 19) {
                            return 17;
                        } else if (message.getFile().getType() == 6) {
                            return 25;
                        } else if (message.getFile().getType() == 24) {
                            return 27;
                        } else //其它类型文件
                        {
                            // Sent counterpart of 28, used for file types with no view of their
                            // own.
                            return 29;
                        }
                    } else {
                        return 29;
                    }
                case 50:
                    return 19;
                default:
                    // Unlisted types on the sent side fall back to 29.
                    return 29;
            }
        }
    }

    @Override
    public void registerItemProvider() {
        // With MultipleItemRvAdapter, each row is drawn by the registered provider whose view type
        // equals the number getViewType returned, so every number above needs exactly one provider
        // here.
        mProviderDelegate.registerProvider(new GroupSendProvider());
        mProviderDelegate.registerProvider(new SystemMessageProvider2());
        mProviderDelegate.registerProvider(new SystemMessageProvider());
        mProviderDelegate.registerProvider(new ReceivedTextProvider());
        mProviderDelegate.registerProvider(new SentTextProvider(isSelfSide));
        mProviderDelegate.registerProvider(new ReceivedPictureProvider(isSelfSide));
        mProviderDelegate.registerProvider(new SentPictureProvider(isSelfSide));
        mProviderDelegate.registerProvider(new ReceivedVoiceProvider());
        mProviderDelegate.registerProvider(new SentVoiceProvider(isSelfSide));
        mProviderDelegate.registerProvider(new ReceivedVideoProvider());
        mProviderDelegate.registerProvider(new SentVideoProvider(isSelfSide));
        mProviderDelegate.registerProvider(new ReceivedCardProvider());
        mProviderDelegate.registerProvider(new SentCardProvider(isSelfSide));
        mProviderDelegate.registerProvider(new ReceivedMessageProvider());
        mProviderDelegate.registerProvider(new SentMessageProvider(isSelfSide));
        mProviderDelegate.registerProvider(new ReceivedProgramProvider());
        mProviderDelegate.registerProvider(new SentProgramProvider(isSelfSide));
        mProviderDelegate.registerProvider(new ReceivedShareLinkProvider());
        mProviderDelegate.registerProvider(new SentShareLinkProvider(isSelfSide));
        mProviderDelegate.registerProvider(new ReceivedFileProvider());
        mProviderDelegate.registerProvider(new SentFileProvider(isSelfSide));
        mProviderDelegate.registerProvider(new ReceivedPlaceholderProvider());
        mProviderDelegate.registerProvider(new SentPlaceholderProvider(isSelfSide));
        mProviderDelegate.registerProvider(new ReceivedRedPackProvider());
        mProviderDelegate.registerProvider(new SentRedPackProvider(isSelfSide));
        mProviderDelegate.registerProvider(new ReceivedTransferProvider());
        mProviderDelegate.registerProvider(new SentTransferProvider(isSelfSide));
        mProviderDelegate.registerProvider(new ReceivedFileProvider2());
        mProviderDelegate.registerProvider(new SentFileProvider2(isSelfSide));
        mProviderDelegate.registerProvider(new ReceivedLinkProvider());
        mProviderDelegate.registerProvider(new SentMessageProvider2(isSelfSide));
        mProviderDelegate.registerProvider(new UnsupportedReceivedProvider());
        mProviderDelegate.registerProvider(new UnsupportedSentProvider(isSelfSide));
    }
}
