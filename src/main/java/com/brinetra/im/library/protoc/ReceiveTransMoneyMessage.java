/*
 * Defines a protocol buffer message with eleven fields (a nested header message, one int64, four
 * int32 and five strings), together with its Builder, its parser and the runtime descriptor that
 * reflection relies on. Incoming bytes go to PARSER, whose parsePartialFrom runs the private
 * stream constructor; that constructor's tag loop fills the fields and keeps any tags it does not
 * recognise. writeTo and getSerializedSize emit the fields back and skip any value equal to its
 * default. A message does not change once it is built; a Builder holds mutable copies of the same
 * fields, and buildPartial copies them into a new message. The outer class's static block must
 * finish building the file descriptor before getDescriptor or reflective field access can work.
 */
package com.brinetra.im.library.protoc;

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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holds the file-level descriptor and accessor table that the message and its Builder both read;
 * internal_static_ReceiveTransMoney_descriptor is only set once this class's static block has run.
 */
public final class ReceiveTransMoneyMessage {
  /**
   * Widens the registry to its lite type and delegates; the lite overload has an empty body, so
   * nothing is registered.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by the message and its Builder, so code that only reads fields can
   * accept either. Only the header has a presence test; scalar and string getters cannot tell a
   * field never set from one set to 0 or the empty string.
   */
  public interface ReceiveTransMoneyOrBuilder extends
      // @@protoc_insertion_point(interface_extends:ReceiveTransMoney)
      MessageOrBuilder {

    /**
     * <code>.ApolloAppMessageHeader Header = 1;</code>
     */
    boolean hasHeader();
    /**
     * <code>.ApolloAppMessageHeader Header = 1;</code>
     */
    Header.ApolloAppMessageHeader getHeader();
    /**
     * <code>.ApolloAppMessageHeader Header = 1;</code>
     */
    Header.ApolloAppMessageHeaderOrBuilder getHeaderOrBuilder();

    /**
     * <code>int64 LocMsgId = 2;</code>
     */
    long getLocMsgId();

    /**
     * <code>int32 PersonalId = 3;</code>
     */
    int getPersonalId();

    /**
     * <code>string FromWechatId = 4;</code>
     */
    String getFromWechatId();
    /**
     * <code>string FromWechatId = 4;</code>
     */
    ByteString
        getFromWechatIdBytes();

    /**
     * <pre>
     * wx_transcation_id
     * </pre>
     *
     * <code>string TranscationId = 5;</code>
     */
    String getTranscationId();
    /**
     * <pre>
     * wx_transcation_id
     * </pre>
     *
     * <code>string TranscationId = 5;</code>
     */
    ByteString
        getTranscationIdBytes();

    /**
     * <pre>
     *wx_transfer_id
     * </pre>
     *
     * <code>string TransferId = 6;</code>
     */
    String getTransferId();
    /**
     * <pre>
     *wx_transfer_id
     * </pre>
     *
     * <code>string TransferId = 6;</code>
     */
    ByteString
        getTransferIdBytes();

    /**
     * <pre>
     *转账过期时间
     * </pre>
     *
     * <code>int32 InvalidTime = 7;</code>
     */
    int getInvalidTime();

    /**
     * <pre>
     *集群id
     * </pre>
     *
     * <code>int32 ClusterId = 8;</code>
     */
    int getClusterId();

    /**
     * <pre>
     *微信群id
     * </pre>
     *
     * <code>string WxChatRoomId = 9;</code>
     */
    String getWxChatRoomId();
    /**
     * <pre>
     *微信群id
     * </pre>
     *
     * <code>string WxChatRoomId = 9;</code>
     */
    ByteString
        getWxChatRoomIdBytes();

    /**
     * <pre>
     *收款人FromWechatId
     * </pre>
     *
     * <code>string ToWechatId = 10;</code>
     */
    String getToWechatId();
    /**
     * <pre>
     *收款人FromWechatId
     * </pre>
     *
     * <code>string ToWechatId = 10;</code>
     */
    ByteString
        getToWechatIdBytes();

    /**
     * <pre>
     *已成为好友Id
     * </pre>
     *
     * <code>int32 FriendId = 11;</code>
     */
    int getFriendId();
  }
  /**
   * Protobuf type {@code ReceiveTransMoney}
   */
  public  static final class ReceiveTransMoney extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:ReceiveTransMoney)
      ReceiveTransMoneyOrBuilder {
    public static final long serialVersionUID = 0L;
    // Use ReceiveTransMoney.newBuilder() to construct.
    private ReceiveTransMoney(GeneratedMessageV3.Builder<?> builder) {
      // The superclass takes its unknown fields from the builder; every declared field stays at
      // its Java default (strings null) until buildPartial copies the builder's values in.
      super(builder);
    }
    /**
     * Sets every string field to the empty string so the getters, which cast to String or
     * ByteString, never meet null; numbers stay 0 and header_ stays null, the state
     * DEFAULT_INSTANCE holds.
     */
    public ReceiveTransMoney() {
      fromWechatId_ = "";
      transcationId_ = "";
      transferId_ = "";
      wxChatRoomId_ = "";
      toWechatId_ = "";
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Holds tags gathered while parsing or carried over from a builder; writeTo,
      // getSerializedSize, equals and hashCode all include them, so they survive a round trip.
      return this.unknownFields;
    }
    private ReceiveTransMoney(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Runs the no-arg constructor first so fields missing from the input keep their empty-string
      // and zero defaults.
      this();
      // A null registry is rejected here, before any nested header parse could need it.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Collects tags this message does not declare; the finally block stores the result in
      // unknownFields.
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input, which the first case turns into the end of
          // the loop.
          int tag = input.readTag();
          // Each case label is the wire tag: the field number shifted left by three, plus the wire
          // type. So 10 is field 1 with type 2 (length-delimited), 16 is field 2 with type 0
          // (varint), 34 is field 4 as a string, and 88 is field 11 as a varint. A known field
          // that arrives with another wire type matches no case and falls to default.
          switch (tag) {
            case 0:
              done = true;
              break;
            // Java takes default only when no case matches, so placing it before the cases has no
            // effect. parseUnknownField stores the tag in unknownFields and returns false at a
            // group-end tag, which also stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFields,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // When field 1 occurs more than once, the later copy is merged into the earlier one
              // rather than replacing it, as protocol buffer rules require for embedded messages.
              Header.ApolloAppMessageHeader.Builder subBuilder = null;
              if (header_ != null) {
                subBuilder = header_.toBuilder();
              }
              // The header just read replaces header_ for a moment; the merge below lays it over
              // the earlier value held in subBuilder.
              header_ = input.readMessage(Header.ApolloAppMessageHeader.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(header_);
                // buildPartial skips the initialization check; that check is left to whoever runs
                // the outer parse.
                header_ = subBuilder.buildPartial();
              }

              break;
            }
            case 16: {

              // A repeated scalar tag overwrites the earlier value, so the last one read wins.
              locMsgId_ = input.readInt64();
              break;
            }
            case 24: {

              personalId_ = input.readInt32();
              break;
            }
            case 34: {
              // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that are not
              // valid UTF-8, so a parsed string field holds a decoded String, not a ByteString.
              String s = input.readStringRequireUtf8();

              fromWechatId_ = s;
              break;
            }
            case 42: {
              String s = input.readStringRequireUtf8();

              transcationId_ = s;
              break;
            }
            case 50: {
              String s = input.readStringRequireUtf8();

              transferId_ = s;
              break;
            }
            case 56: {

              invalidTime_ = input.readInt32();
              break;
            }
            case 64: {

              clusterId_ = input.readInt32();
              break;
            }
            case 74: {
              String s = input.readStringRequireUtf8();

              wxChatRoomId_ = s;
              break;
            }
            case 82: {
              String s = input.readStringRequireUtf8();

              toWechatId_ = s;
              break;
            }
            case 88: {

              friendId_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so a caller such as
        // Builder.mergeFrom(CodedInputStream) can still use the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O failures are wrapped so callers see one exception type, again with the partial
        // message attached.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so even an unfinished message ends up with a built,
        // unmodifiable unknown-field set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Static, so it can be read without an instance; the value is set by the outer class's
      // static block.
      return ReceiveTransMoneyMessage.internal_static_ReceiveTransMoney_descriptor;
    }

    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized uses reflection, on first use, to tie the names in the
      // table to the getters and setters of this class and Builder. Reflective calls such as
      // getField go through it.
      return ReceiveTransMoneyMessage.internal_static_ReceiveTransMoney_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ReceiveTransMoney.class, ReceiveTransMoney.Builder.class);
    }

    /**
     * hashCode mixes each field-number constant into the hash before the field's value, so two
     * fields holding the same value still add different amounts.
     */
    public static final int HEADER_FIELD_NUMBER = 1;
    /**
     * null means no header was set or parsed; getHeader hides that by returning the default
     * instance, and hasHeader exposes it.
     */
    public Header.ApolloAppMessageHeader header_;
    /**
     * <code>.ApolloAppMessageHeader Header = 1;</code>
     */
    public boolean hasHeader() {
      return header_ != null;
    }
    /**
     * <code>.ApolloAppMessageHeader Header = 1;</code>
     */
    public Header.ApolloAppMessageHeader getHeader() {
      // Returns the shared default instance instead of null, so reading through the result never
      // throws; only hasHeader tells an absent header from a present default one.
      return header_ == null ? Header.ApolloAppMessageHeader.getDefaultInstance() : header_;
    }
    /**
     * <code>.ApolloAppMessageHeader Header = 1;</code>
     */
    public Header.ApolloAppMessageHeaderOrBuilder getHeaderOrBuilder() {
      // The message does not change once built, so the header serves as its own read-only view.
      return getHeader();
    }

    public static final int LOCMSGID_FIELD_NUMBER = 2;
    public long locMsgId_;
    /**
     * <code>int64 LocMsgId = 2;</code>
     */
    public long getLocMsgId() {
      return locMsgId_;
    }

    public static final int PERSONALID_FIELD_NUMBER = 3;
    public int personalId_;
    /**
     * <code>int32 PersonalId = 3;</code>
     */
    public int getPersonalId() {
      return personalId_;
    }

    public static final int FROMWECHATID_FIELD_NUMBER = 4;
    /**
     * Holds either a String or a ByteString with the same UTF-8 content. Whichever getter runs
     * replaces the field with its own form, so repeated calls of the same kind skip the
     * conversion. volatile publishes the swapped reference to other threads; a race only repeats
     * the conversion.
     */
    public volatile Object fromWechatId_;
    /**
     * <code>string FromWechatId = 4;</code>
     */
    public String getFromWechatId() {
      Object ref = fromWechatId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        // The decoded text is cached; for example, a ByteString holding bytes 0x41 0x42 becomes
        // "AB" here, and the next call takes the String branch.
        String s = bs.toStringUtf8();
        fromWechatId_ = s;
        return s;
      }
    }
    /**
     * <code>string FromWechatId = 4;</code>
     */
    public ByteString
        getFromWechatIdBytes() {
      Object ref = fromWechatId_;
      if (ref instanceof String) {
        // Encodes once and caches the bytes; writeTo and getSerializedSize call this for their
        // emptiness checks.
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        fromWechatId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int TRANSCATIONID_FIELD_NUMBER = 5;
    /**
     * Uses the same String-or-ByteString caching as fromWechatId_.
     */
    public volatile Object transcationId_;
    /**
     * <pre>
     * wx_transcation_id
     * </pre>
     *
     * <code>string TranscationId = 5;</code>
     */
    public String getTranscationId() {
      Object ref = transcationId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        // Decodes once, then stores the String in place of the bytes.
        String s = bs.toStringUtf8();
        transcationId_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * wx_transcation_id
     * </pre>
     *
     * <code>string TranscationId = 5;</code>
     */
    public ByteString
        getTranscationIdBytes() {
      Object ref = transcationId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        transcationId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int TRANSFERID_FIELD_NUMBER = 6;
    /**
     * Uses the same String-or-ByteString caching as fromWechatId_.
     */
    public volatile Object transferId_;
    /**
     * <pre>
     *wx_transfer_id
     * </pre>
     *
     * <code>string TransferId = 6;</code>
     */
    public String getTransferId() {
      Object ref = transferId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        transferId_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *wx_transfer_id
     * </pre>
     *
     * <code>string TransferId = 6;</code>
     */
    public ByteString
        getTransferIdBytes() {
      Object ref = transferId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        transferId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int INVALIDTIME_FIELD_NUMBER = 7;
    public int invalidTime_;
    /**
     * <pre>
     *转账过期时间
     * </pre>
     *
     * <code>int32 InvalidTime = 7;</code>
     */
    public int getInvalidTime() {
      return invalidTime_;
    }

    public static final int CLUSTERID_FIELD_NUMBER = 8;
    public int clusterId_;
    /**
     * <pre>
     *集群id
     * </pre>
     *
     * <code>int32 ClusterId = 8;</code>
     */
    public int getClusterId() {
      return clusterId_;
    }

    public static final int WXCHATROOMID_FIELD_NUMBER = 9;
    /**
     * Uses the same String-or-ByteString caching as fromWechatId_.
     */
    public volatile Object wxChatRoomId_;
    /**
     * <pre>
     *微信群id
     * </pre>
     *
     * <code>string WxChatRoomId = 9;</code>
     */
    public String getWxChatRoomId() {
      Object ref = wxChatRoomId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        wxChatRoomId_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *微信群id
     * </pre>
     *
     * <code>string WxChatRoomId = 9;</code>
     */
    public ByteString
        getWxChatRoomIdBytes() {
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

    public static final int TOWECHATID_FIELD_NUMBER = 10;
    /**
     * Uses the same String-or-ByteString caching as fromWechatId_.
     */
    public volatile Object toWechatId_;
    /**
     * <pre>
     *收款人FromWechatId
     * </pre>
     *
     * <code>string ToWechatId = 10;</code>
     */
    public String getToWechatId() {
      Object ref = toWechatId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        toWechatId_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *收款人FromWechatId
     * </pre>
     *
     * <code>string ToWechatId = 10;</code>
     */
    public ByteString
        getToWechatIdBytes() {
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

    public static final int FRIENDID_FIELD_NUMBER = 11;
    public int friendId_;
    /**
     * <pre>
     *已成为好友Id
     * </pre>
     *
     * <code>int32 FriendId = 11;</code>
     */
    public int getFriendId() {
      return friendId_;
    }

    /**
     * Cached result of isInitialized: -1 not yet computed, 1 true, 0 false.
     */
    public byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The message has no required fields to check, so the first call records 1 and the result is
      // true; nothing in this class stores 0.
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields equal to their default (null header, 0, empty string) are left out, so a default
      // message writes only its unknown fields. Fields are written in field-number order.
      if (header_ != null) {
        output.writeMessage(1, getHeader());
      }
      if (locMsgId_ != 0L) {
        output.writeInt64(2, locMsgId_);
      }
      if (personalId_ != 0) {
        output.writeInt32(3, personalId_);
      }
      // The Bytes getter both supports the emptiness test and caches the ByteString in the field,
      // so writeString below receives bytes that are already encoded.
      if (!getFromWechatIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, fromWechatId_);
      }
      if (!getTranscationIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 5, transcationId_);
      }
      if (!getTransferIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 6, transferId_);
      }
      if (invalidTime_ != 0) {
        output.writeInt32(7, invalidTime_);
      }
      if (clusterId_ != 0) {
        output.writeInt32(8, clusterId_);
      }
      if (!getWxChatRoomIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 9, wxChatRoomId_);
      }
      if (!getToWechatIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 10, toWechatId_);
      }
      if (friendId_ != 0) {
        output.writeInt32(11, friendId_);
      }
      // Unknown fields are written last, after all declared fields.
      unknownFields.writeTo(output);
    }

    /**
     * memoizedSize starts at -1 in the superclass, and the first call caches the total; the
     * message does not change once built, so the cached size stays correct.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (header_ != null) {
        // computeMessageSize counts the tag, the length varint and the header's own serialized
        // size.
        size += CodedOutputStream
          .computeMessageSize(1, getHeader());
      }
      // For example, a LocMsgId of 300 takes 1 tag byte plus 2 varint bytes, adding 3; a negative
      // value takes 10 varint bytes.
      if (locMsgId_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(2, locMsgId_);
      }
      // A negative int32 is sign-extended to 64 bits, so a PersonalId of -1 costs 1 tag byte plus
      // 10 bytes.
      if (personalId_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(3, personalId_);
      }
      if (!getFromWechatIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(4, fromWechatId_);
      }
      if (!getTranscationIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(5, transcationId_);
      }
      if (!getTransferIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(6, transferId_);
      }
      if (invalidTime_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(7, invalidTime_);
      }
      if (clusterId_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(8, clusterId_);
      }
      if (!getWxChatRoomIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(9, wxChatRoomId_);
      }
      if (!getToWechatIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(10, toWechatId_);
      }
      if (friendId_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(11, friendId_);
      }
      // Unknown fields add their own serialized size so the total matches exactly what writeTo
      // produces.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // For an object of another class, the superclass decides equality by comparing descriptors
      // and field values.
      if (!(obj instanceof ReceiveTransMoney)) {
        return super.equals(obj);
      }
      ReceiveTransMoney other = (ReceiveTransMoney) obj;

      boolean result = true;
      // Header presence must match before the contents are compared, so an absent header is not
      // equal to a present default one.
      result = result && (hasHeader() == other.hasHeader());
      if (hasHeader()) {
        result = result && getHeader()
            .equals(other.getHeader());
      }
      // Scalars and strings are compared by value alone, with no presence check; a field never set
      // equals one set explicitly to 0 or the empty string.
      result = result && (getLocMsgId()
          == other.getLocMsgId());
      result = result && (getPersonalId()
          == other.getPersonalId());
      // The getter decodes either side when needed, so a String and a ByteString holding the same
      // text compare equal.
      result = result && getFromWechatId()
          .equals(other.getFromWechatId());
      result = result && getTranscationId()
          .equals(other.getTranscationId());
      result = result && getTransferId()
          .equals(other.getTransferId());
      result = result && (getInvalidTime()
          == other.getInvalidTime());
      result = result && (getClusterId()
          == other.getClusterId());
      result = result && getWxChatRoomId()
          .equals(other.getWxChatRoomId());
      result = result && getToWechatId()
          .equals(other.getToWechatId());
      result = result && (getFriendId()
          == other.getFriendId());
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @Override
    public int hashCode() {
      // The hash is computed once and cached. A computed hash of exactly 0 looks like "not yet
      // computed", so in that case it is recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starts at 41 and mixes in the descriptor's hash. Then each field adds 37 times the running
      // hash plus its number, followed by 53 times that plus its value. For example, from hash h,
      // PersonalId 5 gives 53*(37*h + 3) + 5, with int overflow wrapping.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // The header is mixed in only when present, which matches equals, where presence matters.
      if (hasHeader()) {
        hash = (37 * hash) + HEADER_FIELD_NUMBER;
        hash = (53 * hash) + getHeader().hashCode();
      }
      hash = (37 * hash) + LOCMSGID_FIELD_NUMBER;
      // Internal.hashLong folds the 64-bit value into an int, the same way Long.hashCode does.
      hash = (53 * hash) + Internal.hashLong(
          getLocMsgId());
      hash = (37 * hash) + PERSONALID_FIELD_NUMBER;
      hash = (53 * hash) + getPersonalId();
      hash = (37 * hash) + FROMWECHATID_FIELD_NUMBER;
      hash = (53 * hash) + getFromWechatId().hashCode();
      hash = (37 * hash) + TRANSCATIONID_FIELD_NUMBER;
      hash = (53 * hash) + getTranscationId().hashCode();
      hash = (37 * hash) + TRANSFERID_FIELD_NUMBER;
      hash = (53 * hash) + getTransferId().hashCode();
      hash = (37 * hash) + INVALIDTIME_FIELD_NUMBER;
      hash = (53 * hash) + getInvalidTime();
      hash = (37 * hash) + CLUSTERID_FIELD_NUMBER;
      hash = (53 * hash) + getClusterId();
      hash = (37 * hash) + WXCHATROOMID_FIELD_NUMBER;
      hash = (53 * hash) + getWxChatRoomId().hashCode();
      hash = (37 * hash) + TOWECHATID_FIELD_NUMBER;
      hash = (53 * hash) + getToWechatId().hashCode();
      hash = (37 * hash) + FRIENDID_FIELD_NUMBER;
      hash = (53 * hash) + getFriendId();
      // Unknown fields are mixed in last, so messages that differ only in unknown tags usually
      // hash differently.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Each overload hands the data to PARSER, which builds the message through the private stream
     * constructor and wraps malformed input in InvalidProtocolBufferException.
     */
    public static ReceiveTransMoney parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ReceiveTransMoney parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ReceiveTransMoney parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ReceiveTransMoney parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ReceiveTransMoney parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ReceiveTransMoney parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream overloads go through parseWithIOException, so a real I/O failure surfaces as
     * IOException rather than as a parse error.
     */
    public static ReceiveTransMoney parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ReceiveTransMoney parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then parses only that many bytes, so several messages can
     * be read one after another from one stream; at end of stream it returns null instead of a
     * message.
     */
    public static ReceiveTransMoney parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static ReceiveTransMoney parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ReceiveTransMoney parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ReceiveTransMoney parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // DEFAULT_INSTANCE.toBuilder takes the branch that returns an empty Builder without merging.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ReceiveTransMoney prototype) {
      // Copies the prototype's non-default fields into a fresh builder; zero and empty values are
      // not copied, so they stay at the builder's defaults anyway.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // Merging the default instance would copy nothing, so that case skips mergeFrom.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // A builder with a parent reports its changes to that parent, so edits made through a nested
      // builder mark the enclosing builder as changed.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code ReceiveTransMoney}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:ReceiveTransMoney)
        ReceiveTransMoneyOrBuilder {
      /**
       * The Builder mirrors each message field with a mutable copy. The header sits in header_
       * until getHeaderBuilder is called, and from then on in headerBuilder_, with header_ null.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ReceiveTransMoneyMessage.internal_static_ReceiveTransMoney_descriptor;
      }

      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ReceiveTransMoneyMessage.internal_static_ReceiveTransMoney_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ReceiveTransMoney.class, ReceiveTransMoney.Builder.class);
      }

      // Construct using ReceiveTransMoney.newBuilder()
      private Builder() {
        // The body of maybeForceBuilderInitialization is empty, so no nested field builder is
        // created in advance.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }
      public Builder clear() {
        // super.clear resets the unknown fields; each declared field then returns to the same
        // default that the message's no-arg constructor uses.
        super.clear();
        if (headerBuilder_ == null) {
          header_ = null;
        } else {
          // Dropping headerBuilder_ cuts off any header builder a caller obtained earlier, so
          // later edits through it no longer reach this builder.
          header_ = null;
          headerBuilder_ = null;
        }
        locMsgId_ = 0L;

        personalId_ = 0;

        fromWechatId_ = "";

        transcationId_ = "";

        transferId_ = "";

        invalidTime_ = 0;

        clusterId_ = 0;

        wxChatRoomId_ = "";

        toWechatId_ = "";

        friendId_ = 0;

        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return ReceiveTransMoneyMessage.internal_static_ReceiveTransMoney_descriptor;
      }

      public ReceiveTransMoney getDefaultInstanceForType() {
        return ReceiveTransMoney.getDefaultInstance();
      }

      public ReceiveTransMoney build() {
        // The message's isInitialized returns true here, so the exception branch is never taken.
        ReceiveTransMoney result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public ReceiveTransMoney buildPartial() {
        // The new message shares the string objects with this builder. Both String and ByteString
        // are immutable, so later setter calls on the builder replace references and leave the
        // built message unchanged.
        ReceiveTransMoney result = new ReceiveTransMoney(this);
        if (headerBuilder_ == null) {
          result.header_ = header_;
        } else {
          // When a field builder is active the header is built from it, so edits made through
          // getHeaderBuilder are included.
          result.header_ = headerBuilder_.build();
        }
        result.locMsgId_ = locMsgId_;
        result.personalId_ = personalId_;
        result.fromWechatId_ = fromWechatId_;
        result.transcationId_ = transcationId_;
        result.transferId_ = transferId_;
        result.invalidTime_ = invalidTime_;
        result.clusterId_ = clusterId_;
        result.wxChatRoomId_ = wxChatRoomId_;
        result.toWechatId_ = toWechatId_;
        result.friendId_ = friendId_;
        // onBuilt marks the builder clean, so the next onChanged notifies a parent again.
        onBuilt();
        return result;
      }

      public Builder clone() {
        // Each override narrows the superclass's return type to Builder so calls can be chained
        // without a cast.
        return (Builder) super.clone();
      }
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      public Builder mergeFrom(Message other) {
        // A message of this exact class takes the typed merge below; any other message falls back
        // to the superclass's reflective merge.
        if (other instanceof ReceiveTransMoney) {
          return mergeFrom((ReceiveTransMoney)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ReceiveTransMoney other) {
        // Merging the default instance changes nothing, so it returns at once and does not call
        // onChanged.
        if (other == ReceiveTransMoney.getDefaultInstance()) return this;
        // The header is merged field by field. Scalars and strings replace the current value only
        // when other's value is non-default. For example, merging an other with LocMsgId 0 and
        // PersonalId 7 keeps this builder's LocMsgId and sets PersonalId to 7, so a merge can
        // never reset a field to zero or empty.
        if (other.hasHeader()) {
          mergeHeader(other.getHeader());
        }
        if (other.getLocMsgId() != 0L) {
          setLocMsgId(other.getLocMsgId());
        }
        if (other.getPersonalId() != 0) {
          setPersonalId(other.getPersonalId());
        }
        if (!other.getFromWechatId().isEmpty()) {
          // The isEmpty check just above has cached other's value as a String, so the reference
          // copied here is that String.
          fromWechatId_ = other.fromWechatId_;
          onChanged();
        }
        if (!other.getTranscationId().isEmpty()) {
          transcationId_ = other.transcationId_;
          onChanged();
        }
        if (!other.getTransferId().isEmpty()) {
          transferId_ = other.transferId_;
          onChanged();
        }
        if (other.getInvalidTime() != 0) {
          setInvalidTime(other.getInvalidTime());
        }
        if (other.getClusterId() != 0) {
          setClusterId(other.getClusterId());
        }
        if (!other.getWxChatRoomId().isEmpty()) {
          wxChatRoomId_ = other.wxChatRoomId_;
          onChanged();
        }
        if (!other.getToWechatId().isEmpty()) {
          toWechatId_ = other.toWechatId_;
          onChanged();
        }
        if (other.getFriendId() != 0) {
          setFriendId(other.getFriendId());
        }
        // Unknown fields from both sides are combined rather than replaced.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * With no required fields, a builder is always complete.
       */
      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ReceiveTransMoney parsedMessage = null;
        try {
          // parsePartialFrom skips the required-field check; build performs it later.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse error the fields read so far are taken from the exception and still merged
          // in the finally block before the error is rethrown, so the builder keeps a partial
          // result.
          parsedMessage = (ReceiveTransMoney) e.getUnfinishedMessage();
          // unwrapIOException rethrows the underlying IOException if the parse failure wraps one,
          // and otherwise this exception itself.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Holds the header only while no field builder exists; getHeaderFieldBuilder moves the value
       * into headerBuilder_ and sets this to null.
       */
      public Header.ApolloAppMessageHeader header_;
      public SingleFieldBuilderV3<
          Header.ApolloAppMessageHeader, Header.ApolloAppMessageHeader.Builder, Header.ApolloAppMessageHeaderOrBuilder> headerBuilder_;
      /**
       * <code>.ApolloAppMessageHeader Header = 1;</code>
       */
      public boolean hasHeader() {
        // Either storage slot counts as present; once a field builder exists, hasHeader is true
        // even if nothing was set through it.
        return headerBuilder_ != null || header_ != null;
      }
      /**
       * <code>.ApolloAppMessageHeader Header = 1;</code>
       */
      public Header.ApolloAppMessageHeader getHeader() {
        if (headerBuilder_ == null) {
          return header_ == null ? Header.ApolloAppMessageHeader.getDefaultInstance() : header_;
        } else {
          // The field builder returns its current message, building it from its nested builder if
          // one was handed out.
          return headerBuilder_.getMessage();
        }
      }
      /**
       * <code>.ApolloAppMessageHeader Header = 1;</code>
       */
      public Builder setHeader(Header.ApolloAppMessageHeader value) {
        if (headerBuilder_ == null) {
          // The null check guards the plain slot; in the other branch the value goes straight to
          // the field builder's setMessage.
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
      /**
       * <code>.ApolloAppMessageHeader Header = 1;</code>
       */
      public Builder setHeader(
          Header.ApolloAppMessageHeader.Builder builderForValue) {
        if (headerBuilder_ == null) {
          // build() takes a snapshot, so later changes to builderForValue do not reach this
          // builder.
          header_ = builderForValue.build();
          onChanged();
        } else {
          headerBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>.ApolloAppMessageHeader Header = 1;</code>
       */
      public Builder mergeHeader(Header.ApolloAppMessageHeader value) {
        if (headerBuilder_ == null) {
          if (header_ != null) {
            // An existing header is merged with value, and value's non-default fields win; with no
            // header yet, value is stored as it is.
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
       * <code>.ApolloAppMessageHeader Header = 1;</code>
       */
      public Builder clearHeader() {
        if (headerBuilder_ == null) {
          header_ = null;
          onChanged();
        } else {
          header_ = null;
          // The field builder is discarded rather than cleared, which cuts off any header builder
          // a caller still holds.
          headerBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>.ApolloAppMessageHeader Header = 1;</code>
       */
      public Header.ApolloAppMessageHeader.Builder getHeaderBuilder() {
        
        // Marks the builder changed before returning, because the returned header builder is meant
        // for editing; any header set so far moves into the field builder.
        onChanged();
        return getHeaderFieldBuilder().getBuilder();
      }
      /**
       * <code>.ApolloAppMessageHeader Header = 1;</code>
       */
      public Header.ApolloAppMessageHeaderOrBuilder getHeaderOrBuilder() {
        if (headerBuilder_ != null) {
          // While a field builder is active, reads go through it so they reflect edits made via
          // getHeaderBuilder.
          return headerBuilder_.getMessageOrBuilder();
        } else {
          return header_ == null ?
              Header.ApolloAppMessageHeader.getDefaultInstance() : header_;
        }
      }
      /**
       * <code>.ApolloAppMessageHeader Header = 1;</code>
       */
      private SingleFieldBuilderV3<
          Header.ApolloAppMessageHeader, Header.ApolloAppMessageHeader.Builder, Header.ApolloAppMessageHeaderOrBuilder> 
          getHeaderFieldBuilder() {
        if (headerBuilder_ == null) {
          // Created lazily from the current header (the default instance when there is none), with
          // this builder as parent so nested edits report back. header_ is then set to null
          // because the field builder now owns the value.
          headerBuilder_ = new SingleFieldBuilderV3<
              Header.ApolloAppMessageHeader, Header.ApolloAppMessageHeader.Builder, Header.ApolloAppMessageHeaderOrBuilder>(
                  getHeader(),
                  getParentForChildren(),
                  isClean());
          header_ = null;
        }
        return headerBuilder_;
      }

      public long locMsgId_ ;
      /**
       * <code>int64 LocMsgId = 2;</code>
       */
      public long getLocMsgId() {
        return locMsgId_;
      }
      /**
       * <code>int64 LocMsgId = 2;</code>
       */
      public Builder setLocMsgId(long value) {
        
        // Any long is accepted; 0 is the default, which writeTo leaves out.
        locMsgId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int64 LocMsgId = 2;</code>
       */
      public Builder clearLocMsgId() {
        
        locMsgId_ = 0L;
        onChanged();
        return this;
      }

      public int personalId_ ;
      /**
       * <code>int32 PersonalId = 3;</code>
       */
      public int getPersonalId() {
        return personalId_;
      }
      /**
       * <code>int32 PersonalId = 3;</code>
       */
      public Builder setPersonalId(int value) {
        
        // Any int is accepted; 0 is the default, which writeTo leaves out.
        personalId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 PersonalId = 3;</code>
       */
      public Builder clearPersonalId() {
        
        personalId_ = 0;
        onChanged();
        return this;
      }

      public Object fromWechatId_ = "";
      /**
       * <code>string FromWechatId = 4;</code>
       */
      public String getFromWechatId() {
        Object ref = fromWechatId_;
        // Tests for the ByteString case first, but caches the decoded String just as the message's
        // getter does.
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          fromWechatId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string FromWechatId = 4;</code>
       */
      public ByteString
          getFromWechatIdBytes() {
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
       * <code>string FromWechatId = 4;</code>
       */
      public Builder setFromWechatId(
          String value) {
        if (value == null) {
    // Null is refused because the empty string, not null, is the unset value that the getters and
    // writeTo expect.
    throw new NullPointerException();
  }
  
        fromWechatId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string FromWechatId = 4;</code>
       */
      public Builder clearFromWechatId() {
        
        // The default instance's value is the empty string, so this restores the value that
        // writeTo leaves out.
        fromWechatId_ = getDefaultInstance().getFromWechatId();
        onChanged();
        return this;
      }
      /**
       * <code>string FromWechatId = 4;</code>
       */
      public Builder setFromWechatIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // The bytes must be valid UTF-8 before they are stored, because the getters decode them as UTF-8
  // and the schema declares a string; invalid bytes make this throw.
  checkByteStringIsUtf8(value);
        
        fromWechatId_ = value;
        onChanged();
        return this;
      }

      /**
       * Same String-or-ByteString storage as fromWechatId_, with the same null, clear and UTF-8
       * rules on its setters.
       */
      public Object transcationId_ = "";
      /**
       * <pre>
       * wx_transcation_id
       * </pre>
       *
       * <code>string TranscationId = 5;</code>
       */
      public String getTranscationId() {
        Object ref = transcationId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          transcationId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * wx_transcation_id
       * </pre>
       *
       * <code>string TranscationId = 5;</code>
       */
      public ByteString
          getTranscationIdBytes() {
        Object ref = transcationId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          transcationId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * wx_transcation_id
       * </pre>
       *
       * <code>string TranscationId = 5;</code>
       */
      public Builder setTranscationId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        transcationId_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * wx_transcation_id
       * </pre>
       *
       * <code>string TranscationId = 5;</code>
       */
      public Builder clearTranscationId() {
        
        transcationId_ = getDefaultInstance().getTranscationId();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * wx_transcation_id
       * </pre>
       *
       * <code>string TranscationId = 5;</code>
       */
      public Builder setTranscationIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        transcationId_ = value;
        onChanged();
        return this;
      }

      /**
       * Same String-or-ByteString storage as fromWechatId_, with the same null, clear and UTF-8
       * rules on its setters.
       */
      public Object transferId_ = "";
      /**
       * <pre>
       *wx_transfer_id
       * </pre>
       *
       * <code>string TransferId = 6;</code>
       */
      public String getTransferId() {
        Object ref = transferId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          transferId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *wx_transfer_id
       * </pre>
       *
       * <code>string TransferId = 6;</code>
       */
      public ByteString
          getTransferIdBytes() {
        Object ref = transferId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          transferId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *wx_transfer_id
       * </pre>
       *
       * <code>string TransferId = 6;</code>
       */
      public Builder setTransferId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        transferId_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *wx_transfer_id
       * </pre>
       *
       * <code>string TransferId = 6;</code>
       */
      public Builder clearTransferId() {
        
        transferId_ = getDefaultInstance().getTransferId();
        onChanged();
        return this;
      }
      /**
       * <pre>
       *wx_transfer_id
       * </pre>
       *
       * <code>string TransferId = 6;</code>
       */
      public Builder setTransferIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        transferId_ = value;
        onChanged();
        return this;
      }

      /**
       * Stored as any int value; nothing here checks its range.
       */
      public int invalidTime_ ;
      /**
       * <pre>
       *转账过期时间
       * </pre>
       *
       * <code>int32 InvalidTime = 7;</code>
       */
      public int getInvalidTime() {
        return invalidTime_;
      }
      /**
       * <pre>
       *转账过期时间
       * </pre>
       *
       * <code>int32 InvalidTime = 7;</code>
       */
      public Builder setInvalidTime(int value) {
        
        invalidTime_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *转账过期时间
       * </pre>
       *
       * <code>int32 InvalidTime = 7;</code>
       */
      public Builder clearInvalidTime() {
        
        invalidTime_ = 0;
        onChanged();
        return this;
      }

      public int clusterId_ ;
      /**
       * <pre>
       *集群id
       * </pre>
       *
       * <code>int32 ClusterId = 8;</code>
       */
      public int getClusterId() {
        return clusterId_;
      }
      /**
       * <pre>
       *集群id
       * </pre>
       *
       * <code>int32 ClusterId = 8;</code>
       */
      public Builder setClusterId(int value) {
        
        clusterId_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *集群id
       * </pre>
       *
       * <code>int32 ClusterId = 8;</code>
       */
      public Builder clearClusterId() {
        
        clusterId_ = 0;
        onChanged();
        return this;
      }

      /**
       * Same String-or-ByteString storage as fromWechatId_, with the same null, clear and UTF-8
       * rules on its setters.
       */
      public Object wxChatRoomId_ = "";
      /**
       * <pre>
       *微信群id
       * </pre>
       *
       * <code>string WxChatRoomId = 9;</code>
       */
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
      /**
       * <pre>
       *微信群id
       * </pre>
       *
       * <code>string WxChatRoomId = 9;</code>
       */
      public ByteString
          getWxChatRoomIdBytes() {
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
       * <pre>
       *微信群id
       * </pre>
       *
       * <code>string WxChatRoomId = 9;</code>
       */
      public Builder setWxChatRoomId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        wxChatRoomId_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *微信群id
       * </pre>
       *
       * <code>string WxChatRoomId = 9;</code>
       */
      public Builder clearWxChatRoomId() {
        
        wxChatRoomId_ = getDefaultInstance().getWxChatRoomId();
        onChanged();
        return this;
      }
      /**
       * <pre>
       *微信群id
       * </pre>
       *
       * <code>string WxChatRoomId = 9;</code>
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

      /**
       * Same String-or-ByteString storage as fromWechatId_, with the same null, clear and UTF-8
       * rules on its setters.
       */
      public Object toWechatId_ = "";
      /**
       * <pre>
       *收款人FromWechatId
       * </pre>
       *
       * <code>string ToWechatId = 10;</code>
       */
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
      /**
       * <pre>
       *收款人FromWechatId
       * </pre>
       *
       * <code>string ToWechatId = 10;</code>
       */
      public ByteString
          getToWechatIdBytes() {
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
       * <pre>
       *收款人FromWechatId
       * </pre>
       *
       * <code>string ToWechatId = 10;</code>
       */
      public Builder setToWechatId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        toWechatId_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *收款人FromWechatId
       * </pre>
       *
       * <code>string ToWechatId = 10;</code>
       */
      public Builder clearToWechatId() {
        
        toWechatId_ = getDefaultInstance().getToWechatId();
        onChanged();
        return this;
      }
      /**
       * <pre>
       *收款人FromWechatId
       * </pre>
       *
       * <code>string ToWechatId = 10;</code>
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

      /**
       * Stored as any int value; 0 is the default, which writeTo leaves out.
       */
      public int friendId_ ;
      /**
       * <pre>
       *已成为好友Id
       * </pre>
       *
       * <code>int32 FriendId = 11;</code>
       */
      public int getFriendId() {
        return friendId_;
      }
      /**
       * <pre>
       *已成为好友Id
       * </pre>
       *
       * <code>int32 FriendId = 11;</code>
       */
      public Builder setFriendId(int value) {
        
        friendId_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *已成为好友Id
       * </pre>
       *
       * <code>int32 FriendId = 11;</code>
       */
      public Builder clearFriendId() {
        
        friendId_ = 0;
        onChanged();
        return this;
      }
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Final overrides that narrow the return type to this Builder.
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:ReceiveTransMoney)
    }

    // @@protoc_insertion_point(class_scope:ReceiveTransMoney)
    public static final ReceiveTransMoney DEFAULT_INSTANCE;
    static {
      // Built with the no-arg constructor, so every field is at its default. newBuilder,
      // toBuilder, mergeFrom and the string clear methods compare against it or read from it.
      DEFAULT_INSTANCE = new ReceiveTransMoney();
    }

    public static ReceiveTransMoney getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final Parser<ReceiveTransMoney>
        PARSER = new AbstractParser<ReceiveTransMoney>() {
      public ReceiveTransMoney parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Every parse goes through here; the stream constructor fills the message and, on error,
        // throws with the partial message attached.
        return new ReceiveTransMoney(input, extensionRegistry);
      }
    };

    public static Parser<ReceiveTransMoney> parser() {
      return PARSER;
    }

    @Override
    public Parser<ReceiveTransMoney> getParserForType() {
      // Gives reflective code the same single parser instance that the static parseFrom methods
      // use.
      return PARSER;
    }

    public ReceiveTransMoney getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Set in the static block below; both the message and its builder read these for reflection.
   */
  public static final Descriptors.Descriptor
    internal_static_ReceiveTransMoney_descriptor;
  public static final 
    GeneratedMessageV3.FieldAccessorTable internal_static_ReceiveTransMoney_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned through the descriptor assigner while the static block runs, and null until then.
   */
  public static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema for this file, passed unchanged to internalBuildGeneratedFileFrom. It must
    // stay consistent with the field numbers, names and types that the message and builder code
    // use.
    String[] descriptorData = {
      "\n\036ReceiveTransMoneyMessage.proto\032\034Apol" +
      "loAppMessageHeader.proto\"\207\002\n\021ReceiveTra" +
      "nsMoney\022\'\n\006Header\030\001 \001(\0132\027.ApolloAppMess" +
      "ageHeader\022\020\n\010LocMsgId\030\002 \001(\003\022\022\n\nPersonal" +
      "Id\030\003 \001(\005\022\024\n\014FromWechatId\030\004 \001(\t\022\025\n\rTrans" +
      "cationId\030\005 \001(\t\022\022\n\nTransferId\030\006 \001(\t\022\023\n\013I" +
      "nvalidTime\030\007 \001(\005\022\021\n\tClusterId\030\010 \001(\005\022\024\n\f" +
      "WxChatRoomId\030\t \001(\t\022\022\n\nToWechatId\030\n \001(\t\022" +
      "\020\n\010FriendId\030\013 \001(\005B&\252\002#Example.RMServer.A" +
      "polloApp.Messagesb\006proto3"
    };
    // Callback that receives the built file descriptor and stores it in descriptor; returning null
    // means it supplies no extension registry.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Builds the file descriptor from the serialized schema and resolves the reference to the
    // header type through Header's file descriptor, which must be available at this point.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          Header.getDescriptor(),
        }, assigner);
    // Takes the first message type of the file, which is the one the message and builder describe.
    internal_static_ReceiveTransMoney_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Each name is the suffix of a getter and setter ("Header" maps to getHeader, hasHeader and
    // setHeader). The entries follow the order of the fields in the descriptor.
    internal_static_ReceiveTransMoney_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_ReceiveTransMoney_descriptor,
        new String[] { "Header", "LocMsgId", "PersonalId", "FromWechatId", "TranscationId", "TransferId", "InvalidTime", "ClusterId", "WxChatRoomId", "ToWechatId", "FriendId", });
    // Calls Header.getDescriptor once more, so that class's initialization has run whenever this
    // one has.
    Header.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
