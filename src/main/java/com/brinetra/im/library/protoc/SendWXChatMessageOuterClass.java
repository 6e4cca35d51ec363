/*
 * Defines the protobuf message SendWXChatMessage, which has eighteen fields: a nested
 * Header.ApolloAppMessageHeader, seven int32 and three int64 numbers, six UTF-8 strings and one
 * repeated string list. It also defines the message's Builder, a read interface they share, and
 * the static descriptor setup. Bytes come in through the parseFrom and parseDelimitedFrom helpers,
 * which all pass them to PARSER and the private stream constructor that fills fields tag by tag.
 * Bytes go out through writeTo, whose size getSerializedSize computes and caches. New messages
 * come from newBuilder or toBuilder, setters, then build or buildPartial. The static block at the
 * end must run before any descriptor or reflection access, because getDescriptor and
 * internalGetFieldAccessorTable read the fields it assigns.
 */
package com.brinetra.im.library.protoc;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Holds the file descriptor, the message descriptor and the field accessor table, all assigned
 * once by the static block at the bottom of this class. The nested message, builder and interface
 * read descriptor data only from here.
 */
public final class SendWXChatMessageOuterClass {

    /**
     * Descriptor of the only message type in the file. The static block takes it as element 0 of
     * the file descriptor's message types, and getDescriptor on both the message and the builder
     * returns it.
     */
    public static final Descriptors.Descriptor internal_static_SendWXChatMessage_descriptor ;
    /**
     * Links the field names listed in the static block to the accessor methods for
     * reflection-based access. ensureFieldAccessorsInitialized binds it to the concrete message
     * and Builder classes the first time it is used.
     */
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_SendWXChatMessage_fieldAccessorTable ;
    /**
     * Assigned inside the InternalDescriptorAssigner callback while the static block builds the
     * file descriptor. Until that callback has run, this field is null.
     */
    public static Descriptors.FileDescriptor descriptor ;

    /**
     * Returns the file descriptor captured during static initialization. The static block itself
     * calls this to pick out the message descriptor.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * The file declares no extensions, so registration adds nothing to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // Widens to the lite overload so that a caller holding a full ExtensionRegistry gets the
        // same empty registration.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Protobuf type {@code SendWXChatMessage}
     */
    public static final class SendWXChatMessage extends GeneratedMessageV3 implements SendWXChatMessageOrBuilder {
        public static final long serialVersionUID = 0L;
        /**
         * On the message this value is only ever set to 0, by buildPartial. The list-ownership
         * flag that matters lives in the builder's own bitField0_.
         */
        public int bitField0_;
        /**
         * Each field number fixes the wire tag as (number << 3) | wireType. For example,
         * HEADER_FIELD_NUMBER 1 with the length-delimited type 2 gives tag 10, which the parsing
         * switch matches.
         */
        public static final int HEADER_FIELD_NUMBER = 1;
        /**
         * Null means no header was set or parsed. hasHeader tests for null, while getHeader
         * returns the default instance instead, so readers never get null back.
         */
        public Header.ApolloAppMessageHeader header_;

        public static final int CMDTYPECODE_FIELD_NUMBER = 2;
        public int cmdTypeCode_;

        public static final int PERSONALID_FIELD_NUMBER = 3;
        public int personalId_;

        public static final int CHATID_FIELD_NUMBER = 4;
        public long chatId_;

        public static final int FROMWECHATID_FIELD_NUMBER = 5;
        /**
         * Each string field holds either a String or a ByteString. The getters convert between the
         * two forms and store the converted one back here, which is why the type is Object and the
         * field is volatile.
         */
        public volatile Object fromWechatId_;

        public static final int CLUSTERID_FIELD_NUMBER = 6;
        public int clusterId_;

        public static final int WXCHATROOMID_FIELD_NUMBER = 7;
        public volatile Object wxChatRoomId_;

        public static final int FRIENDID_FIELD_NUMBER = 8;
        public int friendId_;

        public static final int TOWECHATID_FIELD_NUMBER = 9;
        public volatile Object toWechatId_;

        public static final int CONTENT_FIELD_NUMBER = 10;
        public volatile Object content_;

        public static final int MSGTYPE_FIELD_NUMBER = 11;
        public int msgType_;

        public static final int MSGSVRID_FIELD_NUMBER = 12;
        public volatile Object msgSvrId_;

        public static final int SENDSTATUS_FIELD_NUMBER = 13;
        public int sendStatus_;

        public static final int CREATETIMESTAMP_FIELD_NUMBER = 14;
        public long createTimeStamp_;

        public static final int ISSEND_FIELD_NUMBER = 15;
        public int isSend_;

        public static final int ATWXIDS_FIELD_NUMBER = 16;
        /**
         * Starts as the shared empty list. The parser swaps in a list of its own on the first
         * element and turns it into an unmodifiable view when parsing ends.
         */
        public LazyStringList atWxIds_;

        public static final int DURATION_FIELD_NUMBER = 17;
        public long duration_;

        public static final int CLIENTMSGID_FIELD_NUMBER = 18;
        public volatile Object clientMsgId_;

        /**
         * Caches the isInitialized answer: -1 means not yet checked, 1 means true and 0 means
         * false.
         */
        public byte memoizedIsInitialized = -1;

        /**
         * Called only from Builder.buildPartial, which then copies every field into the new object
         * itself.
         */
        private SendWXChatMessage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Sets the string fields to "" and the list to the empty list, so an unset message reads
         * as all defaults. Numeric fields keep Java's 0 and header_ stays null.
         */
        public SendWXChatMessage() {
            fromWechatId_ = "";
            wxChatRoomId_ = "";
            toWechatId_ = "";
            content_ = "";
            msgSvrId_ = "";
            atWxIds_ = LazyStringArrayList.EMPTY;
            clientMsgId_ = "";
        }

        /**
         * Reads records until readTag returns 0 at the end of input, or until parseUnknownField
         * reports an end-group tag. A scalar or string field that appears twice keeps its last
         * value, while repeated atWxIds values accumulate in arrival order.
         */
        private SendWXChatMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any bytes are read, not later when a nested
            // header happens to be parsed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Local flag for bit 0x00008000. It records that atWxIds_ has already been replaced by
            // a fresh list during this parse; without it, each element would start a new list and
            // drop the earlier ones.
            int mutable_bitField0_ = 0;
            // Collects every record whose tag is not matched below, so writeTo can emit those
            // bytes again unchanged.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1, length-delimited. If a header already arrived earlier
                        // in the same input, the new one is merged into it rather than replacing
                        // it, so two header records combine field by field.
                        case 10: {
                            Header.ApolloAppMessageHeader.Builder subBuilder = null;
                            if (header_ != null) {
                                subBuilder = header_.toBuilder();
                            }
                            header_ = input.readMessage(Header.ApolloAppMessageHeader.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(header_);
                                header_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        // Tag 16 is field 2 as a varint: (2 << 3) | 0. The other numeric cases
                        // follow the same formula; for example, 104 is field 13 and 136 is field
                        // 17.
                        case 16:
                            cmdTypeCode_ = input.readInt32();
                            break;
                        case 24:
                            personalId_ = input.readInt32();
                            break;
                        case 32:
                            chatId_ = input.readInt64();
                            break;
                        // Tag 42 is field 5, length-delimited: (5 << 3) | 2. readStringRequireUtf8
                        // throws InvalidProtocolBufferException on malformed UTF-8, so bad bytes
                        // fail the whole parse instead of ending up in the field.
                        case 42:
                            fromWechatId_ = input.readStringRequireUtf8();
                            break;
                        case 48:
                            clusterId_ = input.readInt32();
                            break;
                        case 58:
                            wxChatRoomId_ = input.readStringRequireUtf8();
                            break;
                        case 64:
                            friendId_ = input.readInt32();
                            break;
                        case 74:
                            toWechatId_ = input.readStringRequireUtf8();
                            break;
                        case 82:
                            content_ = input.readStringRequireUtf8();
                            break;
                        case 88:
                            msgType_ = input.readInt32();
                            break;
                        case 98:
                            msgSvrId_ = input.readStringRequireUtf8();
                            break;
                        case 104:
                            sendStatus_ = input.readInt32();
                            break;
                        case 112:
                            createTimeStamp_ = input.readInt64();
                            break;
                        case 120:
                            isSend_ = input.readInt32();
                            break;
                        // Tag 130 is field 16, length-delimited: (16 << 3) | 2. Each record
                        // appends one string, so a list of three names arrives as three separate
                        // records.
                        case 130: {
                            String s = input.readStringRequireUtf8();
                            // On the first element, the shared empty default is replaced by a new
                            // LazyStringArrayList owned by this message, because the shared empty
                            // list must not be appended to.
                            if ((mutable_bitField0_ & 0x00008000) == 0) {
                                atWxIds_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x00008000;
                            }
                            atWxIds_.add(s);
                            break;
                        }
                        case 136:
                            duration_ = input.readInt64();
                            break;
                        case 146:
                            clientMsgId_ = input.readStringRequireUtf8();
                            break;
                        // Keeps an unmatched record in unknownFields. parseUnknownField returns
                        // false on an end-group tag, which ends the loop just as tag 0 does.
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception, so a caller such as
                // Builder.mergeFrom can still merge the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Wraps any other I/O failure the same way, so every parse error reaches the
                // caller as InvalidProtocolBufferException carrying the partial message.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike. The list built during parsing becomes an
                // unmodifiable view and the unknown fields are attached, so even a partial message
                // returned through an exception is complete in form.
                if ((mutable_bitField0_ & 0x00008000) != 0) {
                    atWxIds_ = atWxIds_.getUnmodifiableView();
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the shared all-defaults instance. newBuilder, toBuilder and the builder's string
         * clear methods all depend on it.
         */
        public static SendWXChatMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Created once when the nested class initializes. toBuilder and mergeFrom compare against
         * it by identity to skip work.
         */
        public static final SendWXChatMessage DEFAULT_INSTANCE = new SendWXChatMessage();

        public static final Descriptors.Descriptor getDescriptor() {
            return SendWXChatMessageOuterClass.internal_static_SendWXChatMessage_descriptor ;
        }

        @Override
        public SendWXChatMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Every parseFrom and parseDelimitedFrom helper goes through this parser, which simply
         * runs the stream constructor. parsePartialFrom itself does no isInitialized check.
         */
        public static final Parser<SendWXChatMessage> PARSER = new AbstractParser<SendWXChatMessage>() {
            @Override
            public SendWXChatMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SendWXChatMessage(input, extensionRegistry);
            }
        };

        public static Parser<SendWXChatMessage> parser() {
            return PARSER;
        }

        @Override
        public Parser<SendWXChatMessage> getParserForType() {
            return PARSER;
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * be read in sequence from one stream.
         */
        public static SendWXChatMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * The ByteString, byte[] and ByteBuffer overloads call the parser directly and throw
         * InvalidProtocolBufferException. The stream overloads go through GeneratedMessageV3
         * helpers that rethrow the underlying IOException instead.
         */
        public static SendWXChatMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SendWXChatMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SendWXChatMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SendWXChatMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SendWXChatMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SendWXChatMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SendWXChatMessage parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static SendWXChatMessage parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SendWXChatMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SendWXChatMessage parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SendWXChatMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * True whenever a header was set or parsed, even an empty one. This differs from the
         * scalar fields, which have no presence bit.
         */
        public boolean hasHeader() {
            return header_ != null;
        }

        @Override
        public Header.ApolloAppMessageHeader getHeader() {
            // Falls back to the header default instance so that chained reads such as
            // getHeader().someField work on a message without a header.
            return header_ == null ? Header.ApolloAppMessageHeader.getDefaultInstance() : header_;
        }

        @Override
        public Header.ApolloAppMessageHeaderOrBuilder getHeaderOrBuilder() {
            return getHeader();
        }

        @Override
        public int getCmdTypeCode() {
            return cmdTypeCode_;
        }

        @Override
        public int getPersonalId() {
            return personalId_;
        }

        @Override
        public long getChatId() {
            return chatId_;
        }

        /**
         * If the field still holds the ByteString read from the wire, this decodes it as UTF-8
         * once and stores the String back, so later calls skip the decode. The message's other
         * five string getters follow the same pattern.
         */
        @Override
        public String getFromWechatId() {
            Object ref = fromWechatId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                fromWechatId_ = s;
                return s;
            }
        }

        /**
         * The converse of getFromWechatId: it encodes a cached String as UTF-8 and stores the
         * ByteString. writeTo and getSerializedSize call this to test for emptiness, so the
         * encoding is paid only once across both.
         */
        @Override
        public ByteString getFromWechatIdBytes() {
            Object ref = fromWechatId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                fromWechatId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public int getClusterId() {
            return clusterId_;
        }

        @Override
        public String getWxChatRoomId() {
            Object ref = wxChatRoomId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                wxChatRoomId_ = s;
                return s;
            }
        }

        @Override
        public ByteString getWxChatRoomIdBytes() {
            Object ref = wxChatRoomId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                wxChatRoomId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public int getFriendId() {
            return friendId_;
        }

        @Override
        public String getToWechatId() {
            Object ref = toWechatId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                toWechatId_ = s;
                return s;
            }
        }

        @Override
        public ByteString getToWechatIdBytes() {
            Object ref = toWechatId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                toWechatId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getContent() {
            Object ref = content_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                content_ = s;
                return s;
            }
        }

        @Override
        public ByteString getContentBytes() {
            Object ref = content_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                content_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public int getMsgType() {
            return msgType_;
        }

        @Override
        public String getMsgSvrId() {
            Object ref = msgSvrId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                msgSvrId_ = s;
                return s;
            }
        }

        @Override
        public ByteString getMsgSvrIdBytes() {
            Object ref = msgSvrId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                msgSvrId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public int getSendStatus() {
            return sendStatus_;
        }

        @Override
        public long getCreateTimeStamp() {
            return createTimeStamp_;
        }

        @Override
        public int getIsSend() {
            return isSend_;
        }

        /**
         * Returns the stored list itself, which after parsing or buildPartial is either an
         * unmodifiable view or the shared empty list.
         */
        @Override
        public ProtocolStringList getAtWxIdsList() {
            return atWxIds_;
        }

        @Override
        public int getAtWxIdsCount() {
            return atWxIds_.size();
        }

        /**
         * index must lie between 0 and getAtWxIdsCount() - 1; otherwise the list throws
         * IndexOutOfBoundsException.
         */
        @Override
        public String getAtWxIds(int index) {
            return atWxIds_.get(index);
        }

        @Override
        public ByteString getAtWxIdsBytes(int index) {
            // LazyStringList keeps each element as a String or a ByteString and converts it on
            // request, so this avoids decoding elements that were never read as text.
            return atWxIds_.getByteString(index);
        }

        @Override
        public long getDuration() {
            return duration_;
        }

        @Override
        public String getClientMsgId() {
            Object ref = clientMsgId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                clientMsgId_ = s;
                return s;
            }
        }

        @Override
        public ByteString getClientMsgIdBytes() {
            Object ref = clientMsgId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                clientMsgId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * No field of this message is required, so the first call stores 1 and returns true. Every
         * later call returns the cached answer.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in field-number order. A scalar equal to 0 or 0L, or a string whose UTF-8
         * bytes are empty, is skipped entirely, so a default value and an unset one produce the
         * same bytes. The header is written whenever header_ is non-null, even when it is empty.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (header_ != null) {
                output.writeMessage(1, getHeader());
            }
            if (cmdTypeCode_ != 0) {
                output.writeInt32(2, cmdTypeCode_);
            }
            if (personalId_ != 0) {
                output.writeInt32(3, personalId_);
            }
            if (chatId_ != 0L) {
                output.writeInt64(4, chatId_);
            }
            // Testing emptiness on the bytes also stores the field in ByteString form, so
            // writeString writes those cached bytes instead of encoding the string a second time.
            if (!getFromWechatIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, fromWechatId_);
            }
            if (clusterId_ != 0) {
                output.writeInt32(6, clusterId_);
            }
            if (!getWxChatRoomIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, wxChatRoomId_);
            }
            if (friendId_ != 0) {
                output.writeInt32(8, friendId_);
            }
            if (!getToWechatIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 9, toWechatId_);
            }
            if (!getContentBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 10, content_);
            }
            if (msgType_ != 0) {
                output.writeInt32(11, msgType_);
            }
            if (!getMsgSvrIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 12, msgSvrId_);
            }
            if (sendStatus_ != 0) {
                output.writeInt32(13, sendStatus_);
            }
            if (createTimeStamp_ != 0L) {
                output.writeInt64(14, createTimeStamp_);
            }
            if (isSend_ != 0) {
                output.writeInt32(15, isSend_);
            }
            // Each list element becomes its own record with tag 16. Empty strings are written too,
            // unlike the singular string fields, which skip empty values.
            for (int i = 0; i < atWxIds_.size(); i++) {
                GeneratedMessageV3.writeString(output, 16, atWxIds_.getRaw(i));
            }
            if (duration_ != 0L) {
                output.writeInt64(17, duration_);
            }
            if (!getClientMsgIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 18, clientMsgId_);
            }
            // Unknown records kept from parsing are written last, so a round trip keeps fields
            // this schema does not know.
            unknownFields.writeTo(output);
        }

        /**
         * memoizedSize starts at -1 in the base class. The first call computes the size and stores
         * it, and later calls return it without recomputing.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (header_ != null) {
                size += CodedOutputStream.computeMessageSize(1, getHeader());
            }
            if (cmdTypeCode_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, cmdTypeCode_);
            }
            if (personalId_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, personalId_);
            }
            if (chatId_ != 0L) {
                size += CodedOutputStream.computeInt64Size(4, chatId_);
            }
            if (!getFromWechatIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, fromWechatId_);
            }
            if (clusterId_ != 0) {
                size += CodedOutputStream.computeInt32Size(6, clusterId_);
            }
            if (!getWxChatRoomIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(7, wxChatRoomId_);
            }
            if (friendId_ != 0) {
                size += CodedOutputStream.computeInt32Size(8, friendId_);
            }
            if (!getToWechatIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(9, toWechatId_);
            }
            if (!getContentBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(10, content_);
            }
            if (msgType_ != 0) {
                size += CodedOutputStream.computeInt32Size(11, msgType_);
            }
            if (!getMsgSvrIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(12, msgSvrId_);
            }
            if (sendStatus_ != 0) {
                size += CodedOutputStream.computeInt32Size(13, sendStatus_);
            }
            if (createTimeStamp_ != 0L) {
                size += CodedOutputStream.computeInt64Size(14, createTimeStamp_);
            }
            if (isSend_ != 0) {
                size += CodedOutputStream.computeInt32Size(15, isSend_);
            }
            {
                // Strings are first sized without tags, and then each element adds 2 bytes,
                // because tag 130 needs two varint bytes. For example, "a", "bb" and "" give
                // (1+1)+(1+2)+(1+0) = 6 data bytes plus 3×2 = 6 tag bytes, 12 in all.
                int dataSize = 0;
                for (int i = 0; i < atWxIds_.size(); i++) {
                    dataSize += computeStringSizeNoTag(atWxIds_.getRaw(i));
                }
                size += dataSize;
                size += 2 * getAtWxIdsList().size();
            }
            if (duration_ != 0L) {
                size += CodedOutputStream.computeInt64Size(17, duration_);
            }
            if (!getClientMsgIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(18, clientMsgId_);
            }
            // Adds the exact byte length of the unknown records so the total matches what writeTo
            // emits.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares field by field through the getters, so a field held as a String equals the same
         * text held as a ByteString. Header presence must match before the headers are compared.
         * Objects of other types go to the superclass comparison.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SendWXChatMessage)) {
                return super.equals(obj);
            }
            SendWXChatMessage other = (SendWXChatMessage) obj;

            if (hasHeader() != other.hasHeader()) {
                return false;
            }
            if (hasHeader()) {
                if (!getHeader().equals(other.getHeader())) {
                    return false;
                }
            }
            if (getCmdTypeCode() != other.getCmdTypeCode()) {
                return false;
            }
            if (getPersonalId() != other.getPersonalId()) {
                return false;
            }
            if (getChatId() != other.getChatId()) {
                return false;
            }
            if (!getFromWechatId().equals(other.getFromWechatId())) {
                return false;
            }
            if (getClusterId() != other.getClusterId()) {
                return false;
            }
            if (!getWxChatRoomId().equals(other.getWxChatRoomId())) {
                return false;
            }
            if (getFriendId() != other.getFriendId()) {
                return false;
            }
            if (!getToWechatId().equals(other.getToWechatId())) {
                return false;
            }
            if (!getContent().equals(other.getContent())) {
                return false;
            }
            if (getMsgType() != other.getMsgType()) {
                return false;
            }
            if (!getMsgSvrId().equals(other.getMsgSvrId())) {
                return false;
            }
            if (getSendStatus() != other.getSendStatus()) {
                return false;
            }
            if (getCreateTimeStamp() != other.getCreateTimeStamp()) {
                return false;
            }
            if (getIsSend() != other.getIsSend()) {
                return false;
            }
            if (!getAtWxIdsList().equals(other.getAtWxIdsList())) {
                return false;
            }
            if (getDuration() != other.getDuration()) {
                return false;
            }
            if (!getClientMsgId().equals(other.getClientMsgId())) {
                return false;
            }
            // Unknown fields take part in equality, so two messages with identical known fields
            // but different unknown records are not equal.
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        /**
         * A memoizedHashCode of 0 means not yet computed, so a hash that happens to come out as 0
         * is recomputed on every call. Each field mixes in its field number times 37 and then its
         * value times 53; long values are folded to int with Internal.hashLong.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Seeding with 41 and the descriptor's hash means messages of another type with equal
            // field values still tend to hash differently.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // The header is mixed in only when present, and atWxIds only when non-empty. Scalar
            // and string fields are always mixed in, whether or not they hold defaults.
            if (hasHeader()) {
                hash = (37 * hash) + HEADER_FIELD_NUMBER;
                hash = (53 * hash) + getHeader().hashCode();
            }
            hash = (37 * hash) + CMDTYPECODE_FIELD_NUMBER;
            hash = (53 * hash) + getCmdTypeCode();
            hash = (37 * hash) + PERSONALID_FIELD_NUMBER;
            hash = (53 * hash) + getPersonalId();
            hash = (37 * hash) + CHATID_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(getChatId());
            hash = (37 * hash) + FROMWECHATID_FIELD_NUMBER;
            hash = (53 * hash) + getFromWechatId().hashCode();
            hash = (37 * hash) + CLUSTERID_FIELD_NUMBER;
            hash = (53 * hash) + getClusterId();
            hash = (37 * hash) + WXCHATROOMID_FIELD_NUMBER;
            hash = (53 * hash) + getWxChatRoomId().hashCode();
            hash = (37 * hash) + FRIENDID_FIELD_NUMBER;
            hash = (53 * hash) + getFriendId();
            hash = (37 * hash) + TOWECHATID_FIELD_NUMBER;
            hash = (53 * hash) + getToWechatId().hashCode();
            hash = (37 * hash) + CONTENT_FIELD_NUMBER;
            hash = (53 * hash) + getContent().hashCode();
            hash = (37 * hash) + MSGTYPE_FIELD_NUMBER;
            hash = (53 * hash) + getMsgType();
            hash = (37 * hash) + MSGSVRID_FIELD_NUMBER;
            hash = (53 * hash) + getMsgSvrId().hashCode();
            hash = (37 * hash) + SENDSTATUS_FIELD_NUMBER;
            hash = (53 * hash) + getSendStatus();
            hash = (37 * hash) + CREATETIMESTAMP_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(getCreateTimeStamp());
            hash = (37 * hash) + ISSEND_FIELD_NUMBER;
            hash = (53 * hash) + getIsSend();
            if (getAtWxIdsCount() > 0) {
                hash = (37 * hash) + ATWXIDS_FIELD_NUMBER;
                hash = (53 * hash) + getAtWxIdsList().hashCode();
            }
            hash = (37 * hash) + DURATION_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(getDuration());
            hash = (37 * hash) + CLIENTMSGID_FIELD_NUMBER;
            hash = (53 * hash) + getClientMsgId().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from DEFAULT_INSTANCE.toBuilder(), which takes the identity branch and returns a
         * plain empty Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SendWXChatMessage prototype) {
            // Gives a builder preloaded with the prototype's values. Only non-default values carry
            // over, which is complete here because the builder starts at defaults.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance maps directly to an empty Builder. Any other message is copied
            // in with mergeFrom.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(BuilderParent parent) {
            // Used when this message is edited as a nested field of another builder, so that
            // changes here notify the parent through onChanged.
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds the shared accessor table to this class and its Builder on first use, so
            // reflection calls such as getField can find the right getters.
            return SendWXChatMessageOuterClass.internal_static_SendWXChatMessage_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(SendWXChatMessage.class, Builder.class);
        }

        /**
         * Protobuf type {@code SendWXChatMessage}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SendWXChatMessageOrBuilder {

            public static final Descriptors.Descriptor getDescriptor() {
                return SendWXChatMessageOuterClass.internal_static_SendWXChatMessage_descriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                // Same table as the message uses, bound to the Builder class so reflective setters
                // reach the methods below.
                return SendWXChatMessageOuterClass.internal_static_SendWXChatMessage_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(SendWXChatMessage.class, SendWXChatMessage.Builder.class);
            }

            /**
             * Constructors are private; builders come from newBuilder, toBuilder or
             * newBuilderForType.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Returns every field to its default and discards any nested header builder, so a
             * later getHeaderBuilder starts from an empty header. The list goes back to the shared
             * empty list with its ownership bit cleared, so the next add copies it first.
             */
            @Override
            public Builder clear() {
                super.clear();
                if (headerBuilder_ == null) {
                    header_ = null;
                } else {
                    header_ = null;
                    headerBuilder_ = null;
                }
                cmdTypeCode_ = 0;

                personalId_ = 0;

                chatId_ = 0L;

                fromWechatId_ = "";

                clusterId_ = 0;

                wxChatRoomId_ = "";

                friendId_ = 0;

                toWechatId_ = "";

                content_ = "";

                msgType_ = 0;

                msgSvrId_ = "";

                sendStatus_ = 0;

                createTimeStamp_ = 0L;

                isSend_ = 0;

                atWxIds_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00008000);
                duration_ = 0L;

                clientMsgId_ = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return SendWXChatMessageOuterClass.internal_static_SendWXChatMessage_descriptor;
            }

            @Override
            public SendWXChatMessage getDefaultInstanceForType() {
                return SendWXChatMessage.getDefaultInstance();
            }

            /**
             * Runs buildPartial and then the message's isInitialized. That check stores and
             * returns true when nothing is cached yet, so the exception branch is reached only if
             * the cache was set to 0.
             */
            @Override
            public SendWXChatMessage build() {
                SendWXChatMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public SendWXChatMessage buildPartial() {
                // Copies each builder field into a new message. String fields move across in
                // whichever form, String or ByteString, the builder currently holds.
                SendWXChatMessage result = new SendWXChatMessage(this);
                int from_bitField0_ = bitField0_;
                // When a nested header builder exists, the header is built from it. Otherwise the
                // stored header_, which may be null, is copied.
                if (headerBuilder_ == null) {
                    result.header_ = header_;
                } else {
                    result.header_ = headerBuilder_.build();
                }
                result.cmdTypeCode_ = cmdTypeCode_;
                result.personalId_ = personalId_;
                result.chatId_ = chatId_;
                result.fromWechatId_ = fromWechatId_;
                result.clusterId_ = clusterId_;
                result.wxChatRoomId_ = wxChatRoomId_;
                result.friendId_ = friendId_;
                result.toWechatId_ = toWechatId_;
                result.content_ = content_;
                result.msgType_ = msgType_;
                result.msgSvrId_ = msgSvrId_;
                result.sendStatus_ = sendStatus_;
                result.createTimeStamp_ = createTimeStamp_;
                result.isSend_ = isSend_;
                // Turns a list the builder owned into an unmodifiable view and clears the bit. The
                // message and builder then share one read-only list, and the next builder edit
                // goes through ensureAtWxIdsIsMutable, which copies it first, so the built message
                // is not changed.
                if (((bitField0_ & 0x00008000) != 0)) {
                    atWxIds_ = atWxIds_.getUnmodifiableView();
                    bitField0_ = (bitField0_ & ~0x00008000);
                }
                result.atWxIds_ = atWxIds_;
                result.duration_ = duration_;
                result.clientMsgId_ = clientMsgId_;
                result.bitField0_ = 0;
                // onBuilt tells the base builder that a message was produced from it.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public SendWXChatMessage.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A message of this same type takes the typed path below. Any other message goes
                // through the descriptor-based merge in the superclass.
                if (other instanceof SendWXChatMessage) {
                    return mergeFrom((SendWXChatMessage) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * A scalar or string field of other overwrites this builder only when it holds a
             * non-default value, so a 0 or "" in other never clears a value here. The header
             * merges recursively, atWxIds appends, and unknown fields merge. Example: this builder
             * has chatId 7 and content "x", and other has chatId 0 and content "y"; the result has
             * chatId 7 and content "y".
             */
            public Builder mergeFrom(SendWXChatMessage other) {
                // Merging the shared default instance changes nothing, so this returns before
                // touching any state or calling onChanged.
                if (other == getDefaultInstance()) return this;
                if (other.hasHeader()) {
                    mergeHeader(other.getHeader());
                }
                if (other.getCmdTypeCode() != 0) {
                    setCmdTypeCode(other.getCmdTypeCode());
                }
                if (other.getPersonalId() != 0) {
                    setPersonalId(other.getPersonalId());
                }
                if (other.getChatId() != 0L) {
                    setChatId(other.getChatId());
                }
                if (!other.getFromWechatId().isEmpty()) {
                    // Copies the raw field object, String or ByteString, rather than the decoded
                    // text, so no conversion happens during the merge.
                    fromWechatId_ = other.fromWechatId_;
                    onChanged();
                }
                if (other.getClusterId() != 0) {
                    setClusterId(other.getClusterId());
                }
                if (!other.getWxChatRoomId().isEmpty()) {
                    wxChatRoomId_ = other.wxChatRoomId_;
                    onChanged();
                }
                if (other.getFriendId() != 0) {
                    setFriendId(other.getFriendId());
                }
                if (!other.getToWechatId().isEmpty()) {
                    toWechatId_ = other.toWechatId_;
                    onChanged();
                }
                if (!other.getContent().isEmpty()) {
                    content_ = other.content_;
                    onChanged();
                }
                if (other.getMsgType() != 0) {
                    setMsgType(other.getMsgType());
                }
                if (!other.getMsgSvrId().isEmpty()) {
                    msgSvrId_ = other.msgSvrId_;
                    onChanged();
                }
                if (other.getSendStatus() != 0) {
                    setSendStatus(other.getSendStatus());
                }
                if (other.getCreateTimeStamp() != 0L) {
                    setCreateTimeStamp(other.getCreateTimeStamp());
                }
                if (other.getIsSend() != 0) {
                    setIsSend(other.getIsSend());
                }
                // If this list is empty, the builder simply shares other's list and clears the
                // ownership bit so a later edit copies it. Otherwise the list is made mutable and
                // other's elements are appended after the existing ones.
                if (!other.atWxIds_.isEmpty()) {
                    if (atWxIds_.isEmpty()) {
                        atWxIds_ = other.atWxIds_;
                        bitField0_ = (bitField0_ & ~0x00008000);
                    } else {
                        ensureAtWxIdsIsMutable();
                        atWxIds_.addAll(other.atWxIds_);
                    }
                    onChanged();
                }
                if (other.getDuration() != 0L) {
                    setDuration(other.getDuration());
                }
                if (!other.getClientMsgId().isEmpty()) {
                    clientMsgId_ = other.clientMsgId_;
                    onChanged();
                }
                // Unknown records from other are combined with this builder's own, and are not
                // replaced by them.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No field is required, so a builder is always ready to build.
                return true;
            }

            /**
             * Parses into a temporary message and merges it in. If parsing fails partway, the
             * finally block still merges the partial message taken from the exception before the
             * error is rethrown, so the builder keeps whatever fields were read before the
             * failure.
             */
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SendWXChatMessage parsedMessage = null;
                try {
                    parsedMessage = SendWXChatMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SendWXChatMessage) e.getUnfinishedMessage();
                    // Rethrows the plain IOException when one caused the failure; otherwise it
                    // rethrows the protobuf exception itself.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Bit 0x00008000 set means atWxIds_ is a list this builder owns and may change.
             * Cleared means the list may be shared with a built message or be the empty default,
             * so it must be copied before any edit.
             */
            public int bitField0_;

            /**
             * header_ and headerBuilder_ are used one at a time. Once getHeaderFieldBuilder
             * creates headerBuilder_, header_ is set to null and the header lives inside the field
             * builder until clear or clearHeader drops it.
             */
            public Header.ApolloAppMessageHeader header_;
            public SingleFieldBuilderV3<Header.ApolloAppMessageHeader, Header.ApolloAppMessageHeader.Builder, Header.ApolloAppMessageHeaderOrBuilder> headerBuilder_;

            public boolean hasHeader() {
                // A field builder counts as a present header even when its contents are all
                // defaults.
                return headerBuilder_ != null || header_ != null;
            }

            public Header.ApolloAppMessageHeader getHeader() {
                if (headerBuilder_ == null) {
                    return header_ == null ? Header.ApolloAppMessageHeader.getDefaultInstance() : header_;
                } else {
                    // In builder mode, returns the field builder's current message, which reflects
                    // edits made through getHeaderBuilder.
                    return headerBuilder_.getMessage();
                }
            }

            /**
             * Null is rejected here only on the direct path. With a nested field builder, the
             * value is handed to setMessage instead.
             */
            public Builder setHeader(Header.ApolloAppMessageHeader value) {
                if (headerBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    header_ = value;
                    onChanged();
                } else {
                    headerBuilder_.setMessage(value);
                }
                return this;
            }

            public Builder setHeader(Header.ApolloAppMessageHeader.Builder builderForValue) {
                if (headerBuilder_ == null) {
                    // Builds builderForValue at once, so later edits to that builder do not reach
                    // this field.
                    header_ = builderForValue.build();
                    onChanged();
                } else {
                    headerBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * With no existing header, the value is stored as given. Otherwise a new header is
             * built from the existing one with value merged on top, leaving both inputs unchanged.
             */
            public Builder mergeHeader(Header.ApolloAppMessageHeader value) {
                if (headerBuilder_ == null) {
                    if (header_ != null) {
                        header_ =
                                Header.ApolloAppMessageHeader.newBuilder(header_).mergeFrom(value).buildPartial();
                    } else {
                        header_ = value;
                    }
                    onChanged();
                } else {
                    headerBuilder_.mergeFrom(value);
                }
                return this;
            }

            /**
             * Resets to no header. In builder mode the field builder is also dropped, so hasHeader
             * becomes false either way.
             */
            public Builder clearHeader() {
                if (headerBuilder_ == null) {
                    header_ = null;
                    onChanged();
                } else {
                    header_ = null;
                    headerBuilder_ = null;
                }
                return this;
            }

            /**
             * Switches the field to nested-builder mode and returns a builder whose edits appear
             * in this builder's header. onChanged marks this builder as modified.
             */
            public Header.ApolloAppMessageHeader.Builder getHeaderBuilder() {

                onChanged();
                return getHeaderFieldBuilder().getBuilder();
            }

            public Header.ApolloAppMessageHeaderOrBuilder getHeaderOrBuilder() {
                if (headerBuilder_ != null) {
                    // Returns the live builder in builder mode, so reads see edits that have not
                    // been built yet.
                    return headerBuilder_.getMessageOrBuilder();
                } else {
                    return header_ == null
                            ? Header.ApolloAppMessageHeader.getDefaultInstance() : header_;
                }
            }

            /**
             * Created lazily and seeded with getHeader(), so an unset header starts as the default
             * instance. header_ is set to null afterwards so the two representations never both
             * hold a value.
             */
            private SingleFieldBuilderV3<Header.ApolloAppMessageHeader, Header.ApolloAppMessageHeader.Builder, Header.ApolloAppMessageHeaderOrBuilder> getHeaderFieldBuilder() {
                if (headerBuilder_ == null) {
                    headerBuilder_ = new SingleFieldBuilderV3<>(getHeader(), getParentForChildren(), isClean());
                    header_ = null;
                }
                return headerBuilder_;
            }

            public int cmdTypeCode_;

            @Override
            public int getCmdTypeCode() {
                return cmdTypeCode_;
            }

            /**
             * Accepts any int, including 0, which writeTo then omits as the default.
             */
            public Builder setCmdTypeCode(int value) {

                cmdTypeCode_ = value;
                onChanged();
                return this;
            }

            public Builder clearCmdTypeCode() {

                cmdTypeCode_ = 0;
                onChanged();
                return this;
            }

            public int personalId_;

            @Override
            public int getPersonalId() {
                return personalId_;
            }

            public Builder setPersonalId(int value) {

                personalId_ = value;
                onChanged();
                return this;
            }

            public Builder clearPersonalId() {

                personalId_ = 0;
                onChanged();
                return this;
            }

            public long chatId_;

            @Override
            public long getChatId() {
                return chatId_;
            }

            /**
             * Any long is accepted. Values are written as int64 varints, so a negative chatId
             * takes ten bytes on the wire.
             */
            public Builder setChatId(long value) {

                chatId_ = value;
                onChanged();
                return this;
            }

            public Builder clearChatId() {

                chatId_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Builder string fields use the same String-or-ByteString caching as the message's
             * fields, with the getters converting on demand.
             */
            public Object fromWechatId_ = "";

            @Override
            public String getFromWechatId() {
                Object ref = fromWechatId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    fromWechatId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getFromWechatIdBytes() {
                Object ref = fromWechatId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    fromWechatId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected with NullPointerException. An empty string is allowed and makes the
             * field serialize as absent.
             */
            public Builder setFromWechatId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                fromWechatId_ = value;
                onChanged();
                return this;
            }

            public Builder clearFromWechatId() {

                // Restores the default instance's value, the empty string, leaving the field in
                // String form.
                fromWechatId_ = getDefaultInstance().getFromWechatId();
                onChanged();
                return this;
            }

            /**
             * The bytes must be valid UTF-8: checkByteStringIsUtf8 throws IllegalArgumentException
             * otherwise, which matches the rule the parser enforces when reading.
             */
            public Builder setFromWechatIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                fromWechatId_ = value;
                onChanged();
                return this;
            }

            public int clusterId_;

            @Override
            public int getClusterId() {
                return clusterId_;
            }

            /**
             * Zero is a valid argument but reads the same as a cleared field after a round trip.
             */
            public Builder setClusterId(int value) {

                clusterId_ = value;
                onChanged();
                return this;
            }

            public Builder clearClusterId() {

                clusterId_ = 0;
                onChanged();
                return this;
            }

            public Object wxChatRoomId_ = "";

            @Override
            public String getWxChatRoomId() {
                Object ref = wxChatRoomId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    wxChatRoomId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getWxChatRoomIdBytes() {
                Object ref = wxChatRoomId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    wxChatRoomId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Same null rule as setFromWechatId. An empty room id is dropped by writeTo.
             */
            public Builder setWxChatRoomId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                wxChatRoomId_ = value;
                onChanged();
                return this;
            }

            public Builder clearWxChatRoomId() {

                wxChatRoomId_ = getDefaultInstance().getWxChatRoomId();
                onChanged();
                return this;
            }

            /**
             * Rejects null and non-UTF-8 bytes, as setFromWechatIdBytes does, before storing the
             * ByteString unconverted.
             */
            public Builder setWxChatRoomIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                wxChatRoomId_ = value;
                onChanged();
                return this;
            }

            public int friendId_;

            @Override
            public int getFriendId() {
                return friendId_;
            }

            public Builder setFriendId(int value) {

                friendId_ = value;
                onChanged();
                return this;
            }

            public Builder clearFriendId() {

                friendId_ = 0;
                onChanged();
                return this;
            }

            public Object toWechatId_ = "";

            @Override
            public String getToWechatId() {
                Object ref = toWechatId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    toWechatId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getToWechatIdBytes() {
                Object ref = toWechatId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    toWechatId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null throws NullPointerException; the string is stored as given and encoded only
             * when its bytes are first needed.
             */
            public Builder setToWechatId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                toWechatId_ = value;
                onChanged();
                return this;
            }

            public Builder clearToWechatId() {

                toWechatId_ = getDefaultInstance().getToWechatId();
                onChanged();
                return this;
            }

            /**
             * The bytes are checked for UTF-8 validity and kept as a ByteString until
             * getToWechatId decodes them.
             */
            public Builder setToWechatIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                toWechatId_ = value;
                onChanged();
                return this;
            }

            public Object content_ = "";

            @Override
            public String getContent() {
                Object ref = content_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    content_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getContentBytes() {
                Object ref = content_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    content_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null throws NullPointerException. Content of any length is accepted, and an empty
             * one is not written.
             */
            public Builder setContent(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                content_ = value;
                onChanged();
                return this;
            }

            public Builder clearContent() {

                content_ = getDefaultInstance().getContent();
                onChanged();
                return this;
            }

            /**
             * Invalid UTF-8 is refused with IllegalArgumentException, so content set from bytes
             * always decodes cleanly later.
             */
            public Builder setContentBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                content_ = value;
                onChanged();
                return this;
            }

            public int msgType_;

            @Override
            public int getMsgType() {
                return msgType_;
            }

            public Builder setMsgType(int value) {

                msgType_ = value;
                onChanged();
                return this;
            }

            public Builder clearMsgType() {

                msgType_ = 0;
                onChanged();
                return this;
            }

            public Object msgSvrId_ = "";

            @Override
            public String getMsgSvrId() {
                Object ref = msgSvrId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    msgSvrId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getMsgSvrIdBytes() {
                Object ref = msgSvrId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    msgSvrId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected; an empty msgSvrId serializes as absent, like the other string
             * fields.
             */
            public Builder setMsgSvrId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                msgSvrId_ = value;
                onChanged();
                return this;
            }

            public Builder clearMsgSvrId() {

                msgSvrId_ = getDefaultInstance().getMsgSvrId();
                onChanged();
                return this;
            }

            /**
             * Validates the bytes as UTF-8 before storing them as a ByteString.
             */
            public Builder setMsgSvrIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                msgSvrId_ = value;
                onChanged();
                return this;
            }

            public int sendStatus_;

            @Override
            public int getSendStatus() {
                return sendStatus_;
            }

            public Builder setSendStatus(int value) {

                sendStatus_ = value;
                onChanged();
                return this;
            }

            public Builder clearSendStatus() {

                sendStatus_ = 0;
                onChanged();
                return this;
            }

            public long createTimeStamp_;

            @Override
            public long getCreateTimeStamp() {
                return createTimeStamp_;
            }

            /**
             * Any long is accepted; 0L is treated as unset and skipped by writeTo.
             */
            public Builder setCreateTimeStamp(long value) {

                createTimeStamp_ = value;
                onChanged();
                return this;
            }

            public Builder clearCreateTimeStamp() {

                createTimeStamp_ = 0L;
                onChanged();
                return this;
            }

            public int isSend_;

            @Override
            public int getIsSend() {
                return isSend_;
            }

            public Builder setIsSend(int value) {

                isSend_ = value;
                onChanged();
                return this;
            }

            public Builder clearIsSend() {

                isSend_ = 0;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared empty list with the ownership bit clear, so the first add
             * copies it instead of changing the shared instance.
             */
            public LazyStringList atWxIds_ = LazyStringArrayList.EMPTY;

            /**
             * On the first edit after the list was shared or left at the empty default, this
             * copies it into a new LazyStringArrayList and marks it owned. Later edits reuse that
             * copy.
             */
            private void ensureAtWxIdsIsMutable() {
                if ((bitField0_ & 0x00008000) == 0) {
                    atWxIds_ = new LazyStringArrayList(atWxIds_);
                    bitField0_ |= 0x00008000;
                }
            }

            @Override
            public ProtocolStringList getAtWxIdsList() {
                // Returns an unmodifiable view, so callers cannot change the builder's list
                // without going through the methods that copy it first.
                return atWxIds_.getUnmodifiableView();
            }

            @Override
            public int getAtWxIdsCount() {
                return atWxIds_.size();
            }

            @Override
            public String getAtWxIds(int index) {
                return atWxIds_.get(index);
            }

            @Override
            public ByteString getAtWxIdsBytes(int index) {
                return atWxIds_.getByteString(index);
            }

            /**
             * index must lie between 0 and getAtWxIdsCount() - 1, otherwise set throws
             * IndexOutOfBoundsException. Null values are rejected before the list is copied.
             */
            public Builder setAtWxIds(
                    int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAtWxIdsIsMutable();
                atWxIds_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * Appends to the end, keeping the order in which writeTo will emit the records.
             */
            public Builder addAtWxIds(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAtWxIdsIsMutable();
                atWxIds_.add(value);
                onChanged();
                return this;
            }

            /**
             * The list is made mutable first. AbstractMessageLite.Builder.addAll then adds each
             * value and throws NullPointerException on a null element.
             */
            public Builder addAllAtWxIds(
                    Iterable<String> values) {
                ensureAtWxIdsIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, atWxIds_);
                onChanged();
                return this;
            }

            /**
             * Returns to the shared empty list rather than clearing in place, so a list shared
             * with a built message is left unchanged.
             */
            public Builder clearAtWxIds() {
                atWxIds_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00008000);
                onChanged();
                return this;
            }

            /**
             * Checks the bytes for null and UTF-8 validity and stores them without decoding;
             * getAtWxIds converts them when read.
             */
            public Builder addAtWxIdsBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                ensureAtWxIdsIsMutable();
                atWxIds_.add(value);
                onChanged();
                return this;
            }

            public long duration_;

            @Override
            public long getDuration() {
                return duration_;
            }

            /**
             * Any long is accepted; 0L is left out of the encoded form.
             */
            public Builder setDuration(long value) {

                duration_ = value;
                onChanged();
                return this;
            }

            public Builder clearDuration() {

                duration_ = 0L;
                onChanged();
                return this;
            }

            public Object clientMsgId_ = "";

            @Override
            public String getClientMsgId() {
                Object ref = clientMsgId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    clientMsgId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getClientMsgIdBytes() {
                Object ref = clientMsgId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    clientMsgId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null throws NullPointerException; an empty clientMsgId is omitted when writing, as
             * with the other string fields.
             */
            public Builder setClientMsgId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                clientMsgId_ = value;
                onChanged();
                return this;
            }

            public Builder clearClientMsgId() {

                clientMsgId_ = getDefaultInstance().getClientMsgId();
                onChanged();
                return this;
            }

            /**
             * Same null and UTF-8 checks as the other byte setters, before storing the ByteString.
             */
            public Builder setClientMsgIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                clientMsgId_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                // Replaces all unknown records held by this builder with the given set.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                // Combines the given unknown records with those already held, as mergeFrom does
                // for a parsed message.
                return super.mergeUnknownFields(unknownFields);
            }

        }

    }

    /**
     * Read-only view shared by the message and its builder, so code can read fields from either
     * without building first.
     */
    public interface SendWXChatMessageOrBuilder extends
            MessageOrBuilder {

        boolean hasHeader();
        /**
         * Never returns null; implementations substitute the default header when none is present.
         */
        Header.ApolloAppMessageHeader getHeader();
        Header.ApolloAppMessageHeaderOrBuilder getHeaderOrBuilder();

        int getCmdTypeCode();

        int getPersonalId();

        long getChatId();

        String getFromWechatId();
        ByteString getFromWechatIdBytes();

        int getClusterId();

        String getWxChatRoomId();
        ByteString getWxChatRoomIdBytes();

        int getFriendId();

        String getToWechatId();
        ByteString getToWechatIdBytes();

        String getContent();
        ByteString getContentBytes();

        int getMsgType();

        String getMsgSvrId();
        ByteString getMsgSvrIdBytes();

        int getSendStatus();

        long getCreateTimeStamp();

        int getIsSend();

        /**
         * The message returns its stored list; the builder returns an unmodifiable view of its
         * own.
         */
        List<String> getAtWxIdsList();
        int getAtWxIdsCount();
        String getAtWxIds(int index);
        ByteString getAtWxIdsBytes(int index);

        long getDuration();

        String getClientMsgId();
        ByteString getClientMsgIdBytes();

    }

    static {
        // Serialized descriptor of the .proto file, held as escaped bytes in string literals and
        // parsed when this class loads.
        String[] descriptorData = {
                "\n\027SendWXChatMessage.proto" + "\032\034ApolloAppMessageHeader.proto\"\203\003\n" +
                        "\021SendWXChatMessage\022\'\n" + "\006Header\030\001 \001(\0132" +
                        "\027.ApolloAppMessageHeader\022\023\n" + "\013CmdTypeCode\030\002 \001(\005\022" +
                        "\022\n\n" + "PersonalId\030\003 \001(\005\022\016\n" + "\006ChatId\030\004 " +
                        "\001(\003\022\024\n" + "\014FromWechatId\030\005 \001(" +
                        "\t\022\021\n" + "\tClusterId\030\006 \001(\005\022\024\n" +
                        "\014WxChatRoomId\030\007" + " \001(\t\022\020\n" +
                        "\010FriendId\030\010 \001(\005\022\022\n\n" + "ToWechatId\030\t" +
                        " \001(\t\022\017\n" + "\007Content\030\n \001(\t\022\017" +
                        "\n\007MsgType\030\013 \001(\005\022\020\n" +
                        "\010MsgSvrId\030\f \001(\t\022\022\n\n" +
                        "SendStatus\030\r \001(\005" + "\022\027\n" +
                        "\017CreateTimeStamp\030\016" + " \001(\003\022\016\n" +
                        "\006IsSend\030\017 \001(\005\022\017\n" +
                        "\007AtWxIds\030\020 \003(\t\022\020\n" +
                        "\010Duration\030\021 \001(\003\022\023" +
                        "\n" + "\013ClientMsgId\030\022 " + "\001(\tB&\252\002#A" +
                        "IAgain.RMServer.ApolloApp.Messagesb\006" + "proto3",};
        // Builds the file descriptor, resolving its dependency on Header's descriptor. The
        // callback stores the result in descriptor before the lines below read it.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{Header.getDescriptor(),},
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(
                    Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        });
        // Must come after the build above, because getDescriptor() returns null until the assigner
        // callback has run.
        internal_static_SendWXChatMessage_descriptor =
                SendWXChatMessageOuterClass.getDescriptor().getMessageTypes().get(0);
        // Field names are listed in field-number order and must match the accessor names, such as
        // getHeader and getCmdTypeCode, that reflection looks up.
        internal_static_SendWXChatMessage_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_SendWXChatMessage_descriptor,
                new String[]{"Header", "CmdTypeCode", "PersonalId", "ChatId", "FromWechatId", "ClusterId", "WxChatRoomId", "FriendId", "ToWechatId", "Content", "MsgType", "MsgSvrId", "SendStatus", "CreateTimeStamp", "IsSend", "AtWxIds", "Duration", "ClientMsgId",});
        // Reads Header's descriptor again, which forces that class to finish its own static setup.
        Header.getDescriptor();
    }

}
