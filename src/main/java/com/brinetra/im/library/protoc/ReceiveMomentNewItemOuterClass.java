/*
 * Holds one protocol-buffer message type with seven string fields and three int32 fields, along
 * with its builder, its parser and the descriptor they all rely on. Bytes come in through the
 * static parseFrom methods, which pass them to PARSER; PARSER runs the private stream constructor,
 * which reads tags until end of input and fills an immutable message. To create or change a
 * message, callers use a Builder from newBuilder or toBuilder, and its buildPartial copies the
 * field values into a new message. In both classes a string field holds either a String or a
 * ByteString, converts lazily and caches whichever form was asked for last. The outer class's
 * static block builds the file descriptor and the reflective accessor table that the message and
 * builder look up on demand.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Container with no instances of its own: it holds the nested message, the builder interface and
 * the static descriptor state that both nested classes read.
 */
public final class ReceiveMomentNewItemOuterClass {

  /**
   * Delegates to the lite overload by casting, so callers with a full registry and callers with a
   * lite registry reach the same body.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }
  /**
   * The body is empty because the message declares no extensions, so nothing is ever added to the
   * registry passed in.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by ReceiveMomentNewItem and its Builder, so code that only reads fields
   * can accept either one without building first. Each string field has a String getter and a
   * ByteString getter; the three numeric fields have one int getter each.
   */
  public interface ReceiveMomentNewItemOrBuilder extends MessageOrBuilder {

    /**
     * <pre>
     *用户做了本次动态的用户昵称
     * </pre>
     *
     * <code>string NickName = 1;</code>
     */
    String getNickName();
    /**
     * <pre>
     *用户做了本次动态的用户昵称
     * </pre>
     *
     * <code>string NickName = 1;</code>
     */
    ByteString
        getNickNameBytes();

    /**
     * <pre>
     *本次动态的用户账号
     * </pre>
     *
     * <code>string WechatId = 2;</code>
     */
    String getWechatId();
    /**
     * <pre>
     *本次动态的用户账号
     * </pre>
     *
     * <code>string WechatId = 2;</code>
     */
    ByteString
        getWechatIdBytes();

    /**
     * <pre>
     *本次动态的头像url地址
     * </pre>
     *
     * <code>string HeadImg = 3;</code>
     */
    String getHeadImg();
    /**
     * <pre>
     *本次动态的头像url地址
     * </pre>
     *
     * <code>string HeadImg = 3;</code>
     */
    ByteString
        getHeadImgBytes();

    /**
     * <pre>
     *本次动态的类型
     * </pre>
     *
     * <code>int32 MsgType = 4;</code>
     */
    int getMsgType();

    /**
     * <pre>
     *被朋友圈的人昵称
     * </pre>
     *
     * <code>string OtherName = 5;</code>
     */
    String getOtherName();
    /**
     * <pre>
     *被朋友圈的人昵称
     * </pre>
     *
     * <code>string OtherName = 5;</code>
     */
    ByteString
        getOtherNameBytes();

    /**
     * <pre>
     *被朋友圈的人账号
     * </pre>
     *
     * <code>string OtherWechatId = 6;</code>
     */
    String getOtherWechatId();
    /**
     * <pre>
     *被朋友圈的人账号
     * </pre>
     *
     * <code>string OtherWechatId = 6;</code>
     */
    ByteString
        getOtherWechatIdBytes();

    /**
     * <pre>
     *动态内容
     * </pre>
     *
     * <code>string Content = 7;</code>
     */
    String getContent();
    /**
     * <pre>
     *动态内容
     * </pre>
     *
     * <code>string Content = 7;</code>
     */
    ByteString
        getContentBytes();

    /**
     * <pre>
     *需要回复的动态内容
     * </pre>
     *
     * <code>string Over = 8;</code>
     */
    String getOver();
    /**
     * <pre>
     *需要回复的动态内容
     * </pre>
     *
     * <code>string Over = 8;</code>
     */
    ByteString
        getOverBytes();

    /**
     * <pre>
     *朋友圈id
     * </pre>
     *
     * <code>int32 MomentId = 9;</code>
     */
    int getMomentId();

    /**
     * <pre>
     *评论时间
     * </pre>
     *
     * <code>int32 CommentTime = 10;</code>
     */
    int getCommentTime();
  }
  /**
   * <pre>
   *朋友圈的动态直推
   * </pre>
   *
   * Protobuf type {@code ReceiveMomentNewItem}
   */
  public  static final class ReceiveMomentNewItem extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:ReceiveMomentNewItem)
      ReceiveMomentNewItemOrBuilder {
    /**
     * Fixed at zero; the serialization superclass uses this value for Java serialization
     * compatibility checks.
     */
    public static final long serialVersionUID = 0L;
    // Use ReceiveMomentNewItem.newBuilder() to construct.
    private ReceiveMomentNewItem(GeneratedMessageV3.Builder<?> builder) {
      // Sets up only the superclass state from the builder; buildPartial assigns every field value
      // right after this constructor returns.
      super(builder);
    }
    /**
     * Gives every string field an empty String; the three int fields keep Java's default of 0.
     * DEFAULT_INSTANCE is built this way, and the parsing constructor calls it first so that
     * fields missing from the input read back as "" or 0.
     */
    public ReceiveMomentNewItem() {
      nickName_ = "";
      wechatId_ = "";
      headImg_ = "";
      otherName_ = "";
      otherWechatId_ = "";
      content_ = "";
      over_ = "";
    }

    /**
     * Returns the fields the parser did not recognise. They are kept so that a later writeTo sends
     * them back out unchanged.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parses one message from a coded stream. PARSER.parsePartialFrom is its only caller in this
     * class. Each recognised tag overwrites its field, so if a field appears twice in the input,
     * the last value wins.
     */
    private ReceiveMomentNewItem(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Must run first so that every field starts at its proto3 default before any tag is read.
      this();
      // A null registry is rejected here, even though this message has no extensions to look up.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Collects every field whose tag has no case below. Its result is stored in unknownFields in
      // the finally block.
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag packs the field number and wire type as (number << 3) | type. readTag returns 0
          // when the input is exhausted.
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the end of the input, which is the normal way this loop stops.
            case 0:
              done = true;
              break;
            // Any unrecognised tag is stored in unknownFields. parseUnknownField returns false on
            // an end-group tag, which also stops the loop.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 (NickName) with wire type 2, length-delimited: 1 << 3 | 2 = 10.
            case 10: {
              // Throws InvalidProtocolBufferException if the bytes are not valid UTF-8, so a
              // String field never receives malformed text from the wire.
              String s = input.readStringRequireUtf8();

              nickName_ = s;
              break;
            }
            // Tag 18 is field 2 (WechatId): 2 << 3 | 2 = 18.
            case 18: {
              String s = input.readStringRequireUtf8();

              wechatId_ = s;
              break;
            }
            // Tag 26 is field 3 (HeadImg): 3 << 3 | 2 = 26.
            case 26: {
              String s = input.readStringRequireUtf8();

              headImg_ = s;
              break;
            }
            // Tag 32 is field 4 (MsgType) with wire type 0, varint: 4 << 3 | 0 = 32.
            case 32: {

              // readInt32 decodes a varint and keeps its low 32 bits, so a negative value sent as
              // a ten-byte varint reads back as the same negative int.
              msgType_ = input.readInt32();
              break;
            }
            // Tag 42 is field 5 (OtherName): 5 << 3 | 2 = 42.
            case 42: {
              String s = input.readStringRequireUtf8();

              otherName_ = s;
              break;
            }
            // Tag 50 is field 6 (OtherWechatId): 6 << 3 | 2 = 50.
            case 50: {
              String s = input.readStringRequireUtf8();

              otherWechatId_ = s;
              break;
            }
            // Tag 58 is field 7 (Content): 7 << 3 | 2 = 58.
            case 58: {
              String s = input.readStringRequireUtf8();

              content_ = s;
              break;
            }
            // Tag 66 is field 8 (Over): 8 << 3 | 2 = 66.
            case 66: {
              String s = input.readStringRequireUtf8();

              over_ = s;
              break;
            }
            // Tag 72 is field 9 (MomentId): 9 << 3 | 0 = 72.
            case 72: {

              momentId_ = input.readInt32();
              break;
            }
            // Tag 80 is field 10 (CommentTime): 10 << 3 | 0 = 80.
            case 80: {

              commentTime_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches this partly filled message to the exception, so that Builder.mergeFrom can
        // still merge whatever fields were read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Wraps a plain stream failure in the parse exception type that this constructor declares,
        // again carrying the partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so a partial message handed out through an exception
        // still has its unknown fields set.
        this.unknownFields = unknownFields.build();
        // Freezes any extension storage held by the superclass once parsing ends.
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the message descriptor that the outer class's static block took from the file
     * descriptor.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
      return ReceiveMomentNewItemOuterClass.internal_static_ReceiveMomentNewItem_descriptor;
    }

    /**
     * Reflection entry point. The table binds its accessors to this class and Builder on first use
     * rather than at class load.
     */
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
      return ReceiveMomentNewItemOuterClass.internal_static_ReceiveMomentNewItem_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ReceiveMomentNewItem.class, ReceiveMomentNewItem.Builder.class);
    }

    /**
     * Field numbers must match the tags used in parsing and writing; field 1 is read under tag 10.
     */
    public static final int NICKNAME_FIELD_NUMBER = 1;
    /**
     * Holds a String or a ByteString. The getters below replace it with whichever form was last
     * requested. volatile makes a converted value written by one thread visible to readers on
     * other threads.
     */
    public volatile Object nickName_;
    /**
     * <pre>
     *用户做了本次动态的用户昵称
     * </pre>
     *
     * <code>string NickName = 1;</code>
     */
    public String getNickName() {
      // Reads the field once into a local so that the type check and the cast see the same object,
      // even if another thread converts the field in between.
      Object ref = nickName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        // A ByteString here comes only from parsing, which already required UTF-8, so decoding
        // cannot fail. The result is cached so later calls skip the decoding.
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        nickName_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *用户做了本次动态的用户昵称
     * </pre>
     *
     * <code>string NickName = 1;</code>
     */
    public ByteString
        getNickNameBytes() {
      // The reverse of getNickName: it encodes a String to UTF-8 once and caches the bytes.
      // writeTo and getSerializedSize rely on this to avoid encoding again.
      Object ref = nickName_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        nickName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int WECHATID_FIELD_NUMBER = 2;
    /**
     * Same String/ByteString caching as nickName_, for field 2.
     */
    public volatile Object wechatId_;
    /**
     * <pre>
     *本次动态的用户账号
     * </pre>
     *
     * <code>string WechatId = 2;</code>
     */
    public String getWechatId() {
      Object ref = wechatId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        wechatId_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *本次动态的用户账号
     * </pre>
     *
     * <code>string WechatId = 2;</code>
     */
    public ByteString
        getWechatIdBytes() {
      Object ref = wechatId_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        wechatId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int HEADIMG_FIELD_NUMBER = 3;
    /**
     * Same lazy conversion for field 3. Tag 26 appears in both the parser and writeTo.
     */
    public volatile Object headImg_;
    /**
     * <pre>
     *本次动态的头像url地址
     * </pre>
     *
     * <code>string HeadImg = 3;</code>
     */
    public String getHeadImg() {
      Object ref = headImg_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        headImg_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *本次动态的头像url地址
     * </pre>
     *
     * <code>string HeadImg = 3;</code>
     */
    public ByteString
        getHeadImgBytes() {
      Object ref = headImg_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        headImg_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int MSGTYPE_FIELD_NUMBER = 4;
    /**
     * A plain int with default 0. Since proto3 does not write zeros, a message with MsgType 0 and
     * one with MsgType unset serialize identically.
     */
    public int msgType_;
    /**
     * <pre>
     *本次动态的类型
     * </pre>
     *
     * <code>int32 MsgType = 4;</code>
     */
    public int getMsgType() {
      return msgType_;
    }

    public static final int OTHERNAME_FIELD_NUMBER = 5;
    /**
     * Same lazy conversion for field 5.
     */
    public volatile Object otherName_;
    /**
     * <pre>
     *被朋友圈的人昵称
     * </pre>
     *
     * <code>string OtherName = 5;</code>
     */
    public String getOtherName() {
      Object ref = otherName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        otherName_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *被朋友圈的人昵称
     * </pre>
     *
     * <code>string OtherName = 5;</code>
     */
    public ByteString
        getOtherNameBytes() {
      Object ref = otherName_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        otherName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int OTHERWECHATID_FIELD_NUMBER = 6;
    /**
     * Same lazy conversion for field 6.
     */
    public volatile Object otherWechatId_;
    /**
     * <pre>
     *被朋友圈的人账号
     * </pre>
     *
     * <code>string OtherWechatId = 6;</code>
     */
    public String getOtherWechatId() {
      Object ref = otherWechatId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        otherWechatId_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *被朋友圈的人账号
     * </pre>
     *
     * <code>string OtherWechatId = 6;</code>
     */
    public ByteString
        getOtherWechatIdBytes() {
      Object ref = otherWechatId_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        otherWechatId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int CONTENT_FIELD_NUMBER = 7;
    /**
     * Same lazy conversion for field 7.
     */
    public volatile Object content_;
    /**
     * <pre>
     *动态内容
     * </pre>
     *
     * <code>string Content = 7;</code>
     */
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
    /**
     * <pre>
     *动态内容
     * </pre>
     *
     * <code>string Content = 7;</code>
     */
    public ByteString
        getContentBytes() {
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

    public static final int OVER_FIELD_NUMBER = 8;
    /**
     * Same lazy conversion for field 8.
     */
    public volatile Object over_;
    /**
     * <pre>
     *需要回复的动态内容
     * </pre>
     *
     * <code>string Over = 8;</code>
     */
    public String getOver() {
      Object ref = over_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        over_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *需要回复的动态内容
     * </pre>
     *
     * <code>string Over = 8;</code>
     */
    public ByteString
        getOverBytes() {
      Object ref = over_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        over_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int MOMENTID_FIELD_NUMBER = 9;
    /**
     * Field 9. A stored 0 is never written, so it cannot be told apart from an absent value.
     */
    public int momentId_;
    /**
     * <pre>
     *朋友圈id
     * </pre>
     *
     * <code>int32 MomentId = 9;</code>
     */
    public int getMomentId() {
      return momentId_;
    }

    public static final int COMMENTTIME_FIELD_NUMBER = 10;
    /**
     * Field 10. It follows the same zero-is-absent rule as momentId_.
     */
    public int commentTime_;
    /**
     * <pre>
     *评论时间
     * </pre>
     *
     * <code>int32 CommentTime = 10;</code>
     */
    public int getCommentTime() {
      return commentTime_;
    }

    /**
     * Three states: -1 not yet checked, 1 initialized, 0 not initialized. The memo saves repeating
     * the check on later calls.
     */
    public byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The message has no required fields, so the first check records 1 and every later call
      // returns from the early test above it.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the fields in ascending field-number order. Empty strings and zero ints are skipped,
     * so the default instance writes no field bytes.
     */
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // The isEmpty test calls getNickNameBytes, which leaves nickName_ holding a ByteString;
      // writeString then writes those cached bytes without encoding again.
      if (!getNickNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, nickName_);
      }
      if (!getWechatIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, wechatId_);
      }
      if (!getHeadImgBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 3, headImg_);
      }
      // A negative MsgType is written as a ten-byte varint, because int32 sign-extends to 64 bits
      // on the wire.
      if (msgType_ != 0) {
        output.writeInt32(4, msgType_);
      }
      if (!getOtherNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 5, otherName_);
      }
      if (!getOtherWechatIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 6, otherWechatId_);
      }
      if (!getContentBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 7, content_);
      }
      if (!getOverBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 8, over_);
      }
      if (momentId_ != 0) {
        output.writeInt32(9, momentId_);
      }
      if (commentTime_ != 0) {
        output.writeInt32(10, commentTime_);
      }
      // Fields the parser did not recognise go last, so a message that is parsed and written again
      // keeps them.
      unknownFields.writeTo(output);
    }

    /**
     * Must agree byte for byte with writeTo. Each branch here has a matching skip rule there.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      // -1 means not yet computed. The message never changes after construction, so the first
      // result can be cached.
      if (size != -1) return size;

      size = 0;
      // Example: NickName "ab" adds 1 tag byte + 1 length byte + 2 data bytes = 4.
      if (!getNickNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, nickName_);
      }
      if (!getWechatIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, wechatId_);
      }
      if (!getHeadImgBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(3, headImg_);
      }
      if (msgType_ != 0) {
        // Example: MsgType 5 costs 1 tag byte + 1 value byte = 2; MsgType -1 costs 1 + 10 = 11.
        size += CodedOutputStream
            .computeInt32Size(4, msgType_);
      }
      if (!getOtherNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(5, otherName_);
      }
      if (!getOtherWechatIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(6, otherWechatId_);
      }
      if (!getContentBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(7, content_);
      }
      if (!getOverBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(8, over_);
      }
      if (momentId_ != 0) {
        size += CodedOutputStream
            .computeInt32Size(9, momentId_);
      }
      if (commentTime_ != 0) {
        size += CodedOutputStream
            .computeInt32Size(10, commentTime_);
      }
      // Adds the bytes of the unrecognised fields so the total matches what writeTo emits.
      size += unknownFields.getSerializedSize();
      // Storing the size lets writers size buffers before writing without walking the fields a
      // second time.
      memoizedSize = size;
      return size;
    }

    /**
     * Compares field values, not which form they are stored in, so a String field equals a
     * ByteString field with the same text.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof ReceiveMomentNewItem)) {
        // Any other object goes to the superclass comparison instead of returning false right
        // away.
        return super.equals(obj);
      }
      ReceiveMomentNewItem other = (ReceiveMomentNewItem) obj;

      boolean result = true;
      // The String getters decode cached ByteStrings, so both sides are compared as text. The &&
      // chain stops evaluating after the first mismatch.
      result = result && getNickName()
          .equals(other.getNickName());
      result = result && getWechatId()
          .equals(other.getWechatId());
      result = result && getHeadImg()
          .equals(other.getHeadImg());
      result = result && (getMsgType()
          == other.getMsgType());
      result = result && getOtherName()
          .equals(other.getOtherName());
      result = result && getOtherWechatId()
          .equals(other.getOtherWechatId());
      result = result && getContent()
          .equals(other.getContent());
      result = result && getOver()
          .equals(other.getOver());
      result = result && (getMomentId()
          == other.getMomentId());
      result = result && (getCommentTime()
          == other.getCommentTime());
      // Unknown fields take part too, so two messages that differ only in unrecognised fields are
      // not equal.
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    /**
     * Consistent with equals: it hashes the same field values in the same order, plus the
     * descriptor and unknown fields.
     */
    @Override
    public int hashCode() {
      // 0 stands for not yet computed. If a hash ever comes out as 0, it is recomputed on every
      // call but gives the same answer.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Each field folds in its field number times 37 and then its value times 53, so equal values
      // in different fields still change the hash differently.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + NICKNAME_FIELD_NUMBER;
      hash = (53 * hash) + getNickName().hashCode();
      hash = (37 * hash) + WECHATID_FIELD_NUMBER;
      hash = (53 * hash) + getWechatId().hashCode();
      hash = (37 * hash) + HEADIMG_FIELD_NUMBER;
      hash = (53 * hash) + getHeadImg().hashCode();
      hash = (37 * hash) + MSGTYPE_FIELD_NUMBER;
      // The int fields go into the hash directly. Example: MsgType 3 adds 53 × previous hash + 3.
      hash = (53 * hash) + getMsgType();
      hash = (37 * hash) + OTHERNAME_FIELD_NUMBER;
      hash = (53 * hash) + getOtherName().hashCode();
      hash = (37 * hash) + OTHERWECHATID_FIELD_NUMBER;
      hash = (53 * hash) + getOtherWechatId().hashCode();
      hash = (37 * hash) + CONTENT_FIELD_NUMBER;
      hash = (53 * hash) + getContent().hashCode();
      hash = (37 * hash) + OVER_FIELD_NUMBER;
      hash = (53 * hash) + getOver().hashCode();
      hash = (37 * hash) + MOMENTID_FIELD_NUMBER;
      hash = (53 * hash) + getMomentId();
      hash = (37 * hash) + COMMENTTIME_FIELD_NUMBER;
      hash = (53 * hash) + getCommentTime();
      // Folds in unknown fields last, matching the final comparison in equals.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Each parseFrom overload below only adapts the input type and passes it to PARSER, which
     * rejects a message whose required fields are missing; this message has none.
     */
    public static ReceiveMomentNewItem parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    /**
     * The registry is accepted for API uniformity; this message declares no extensions for it to
     * resolve.
     */
    public static ReceiveMomentNewItem parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Parses a ByteString that holds exactly one message and no length prefix.
     */
    public static ReceiveMomentNewItem parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ReceiveMomentNewItem parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Parses a byte array that holds exactly one message. Bytes left over after the message count
     * as more fields, not as a second message.
     */
    public static ReceiveMomentNewItem parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ReceiveMomentNewItem parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message. The helper reports a stream failure as an
     * IOException rather than wrapping it in a parse exception.
     */
    public static ReceiveMomentNewItem parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ReceiveMomentNewItem parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can be
     * read one after another from one stream. Returns null if the stream is already at its end.
     */
    public static ReceiveMomentNewItem parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static ReceiveMomentNewItem parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Takes an already-positioned coded stream and reads until it reports end of input.
     */
    public static ReceiveMomentNewItem parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ReceiveMomentNewItem parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The same as the static newBuilder. The instance form lets generic code get a builder from
     * any message object.
     */
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Goes through the default instance's toBuilder, which takes its fast path and returns an
     * empty Builder.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts empty and merges the prototype in. Empty strings and zeros in the prototype therefore
     * leave the builder's defaults unchanged.
     */
    public static Builder newBuilder(ReceiveMomentNewItem prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * Skips the merge when called on the default instance, since merging all-default values would
     * change nothing.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message is nested inside another builder: the parent gets change
     * notifications through onChanged.
     */
    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     *朋友圈的动态直推
     * </pre>
     *
     * Protobuf type {@code ReceiveMomentNewItem}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:ReceiveMomentNewItem)
        ReceiveMomentNewItemOrBuilder {
      /**
       * Both the message and the builder report the same descriptor, so reflection treats them as
       * one type.
       */
      public static final Descriptors.Descriptor
      getDescriptor() {
        return ReceiveMomentNewItemOuterClass.internal_static_ReceiveMomentNewItem_descriptor;
      }

      /**
       * Binds the shared accessor table to Builder.class so reflective setters reach this
       * builder's set methods.
       */
      public FieldAccessorTable
      internalGetFieldAccessorTable() {
        return ReceiveMomentNewItemOuterClass.internal_static_ReceiveMomentNewItem_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ReceiveMomentNewItem.class, Builder.class);
      }

      // Construct using ReceiveMomentNewItemOuterClass.ReceiveMomentNewItem.newBuilder()
      private Builder() {
        // Used by newBuilder and toBuilder. It has no parent, so onChanged has nobody to notify.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        // Registers the parent before any field is set, so every later onChanged reaches it.
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets every field to the value the public no-arg message constructor gives. super.clear
       * also drops any unknown fields.
       */
      public Builder clear() {
        super.clear();
        nickName_ = "";

        wechatId_ = "";

        headImg_ = "";

        msgType_ = 0;

        otherName_ = "";

        otherWechatId_ = "";

        content_ = "";

        over_ = "";

        momentId_ = 0;

        commentTime_ = 0;

        return this;
      }

      public Descriptors.Descriptor
      getDescriptorForType() {
        return ReceiveMomentNewItemOuterClass.internal_static_ReceiveMomentNewItem_descriptor;
      }

      public ReceiveMomentNewItem getDefaultInstanceForType() {
        return ReceiveMomentNewItem.getDefaultInstance();
      }

      /**
       * Like buildPartial, but checks initialization first. This message has no required fields,
       * so the check passes.
       */
      public ReceiveMomentNewItem build() {
        ReceiveMomentNewItem result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the field values into a new message. Strings, ByteStrings and ints are immutable,
       * so later builder changes do not reach the returned message.
       */
      public ReceiveMomentNewItem buildPartial() {
        ReceiveMomentNewItem result = new ReceiveMomentNewItem(this);
        result.nickName_ = nickName_;
        result.wechatId_ = wechatId_;
        result.headImg_ = headImg_;
        result.msgType_ = msgType_;
        result.otherName_ = otherName_;
        result.otherWechatId_ = otherWechatId_;
        result.content_ = content_;
        result.over_ = over_;
        result.momentId_ = momentId_;
        result.commentTime_ = commentTime_;
        // Tells the superclass a message was built from this builder's current state.
        onBuilt();
        return result;
      }

      /**
       * The superclass clone duplicates the builder; the cast restores the concrete return type.
       */
      public Builder clone() {
        return (Builder) super.clone();
      }
      /**
       * The reflective setters in this group route through the accessor table to the typed set and
       * clear methods below. The cast only narrows the return type.
       */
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
      /**
       * Takes the typed field-by-field path when other is the same message type; otherwise it
       * falls back to the superclass's descriptor-driven merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof ReceiveMomentNewItem) {
          return mergeFrom((ReceiveMomentNewItem)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Proto3 merge: a non-empty or non-zero field in other overwrites this builder's value, and
       * a default-valued field leaves it alone.
       */
      public Builder mergeFrom(ReceiveMomentNewItem other) {
        // Merging the default instance would change nothing, so it returns at once.
        if (other == ReceiveMomentNewItem.getDefaultInstance()) return this;
        // Example: if this builder's NickName is "a" and other's is "", NickName stays "a". A
        // merge cannot clear a field back to empty.
        if (!other.getNickName().isEmpty()) {
          // Copies the raw stored object, String or ByteString, without converting it. The getter
          // above has already decoded it if it was bytes.
          nickName_ = other.nickName_;
          onChanged();
        }
        if (!other.getWechatId().isEmpty()) {
          wechatId_ = other.wechatId_;
          onChanged();
        }
        if (!other.getHeadImg().isEmpty()) {
          headImg_ = other.headImg_;
          onChanged();
        }
        // Goes through setMsgType so the change notification happens. A 0 in other is skipped,
        // like an empty string.
        if (other.getMsgType() != 0) {
          setMsgType(other.getMsgType());
        }
        if (!other.getOtherName().isEmpty()) {
          otherName_ = other.otherName_;
          onChanged();
        }
        if (!other.getOtherWechatId().isEmpty()) {
          otherWechatId_ = other.otherWechatId_;
          onChanged();
        }
        if (!other.getContent().isEmpty()) {
          content_ = other.content_;
          onChanged();
        }
        if (!other.getOver().isEmpty()) {
          over_ = other.over_;
          onChanged();
        }
        if (other.getMomentId() != 0) {
          setMomentId(other.getMomentId());
        }
        if (other.getCommentTime() != 0) {
          setCommentTime(other.getCommentTime());
        }
        // Appends other's unrecognised fields to this builder's set.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses from the stream and merges the result into this builder, instead of replacing the
       * builder's current fields.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ReceiveMomentNewItem parsedMessage = null;
        try {
          // parsePartialFrom skips the required-field check, because the merge below does not need
          // it.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse error, keeps the fields read before the failure so the finally block can
          // still merge them.
          parsedMessage = (ReceiveMomentNewItem) e.getUnfinishedMessage();
          // Rethrows the underlying IOException if the parse error wrapped one, and otherwise the
          // parse error itself.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            // Runs on both success and failure, so a failed parse can still leave some fields
            // merged into the builder before the exception reaches the caller.
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Same String/ByteString caching as in the message, without volatile because a builder is
       * meant for one thread at a time.
       */
      public Object nickName_ = "";
      /**
       * <pre>
       *用户做了本次动态的用户昵称
       * </pre>
       *
       * <code>string NickName = 1;</code>
       */
      public String getNickName() {
        Object ref = nickName_;
        // Tests the opposite condition from the message's getter, but both getters return the same
        // result.
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          nickName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *用户做了本次动态的用户昵称
       * </pre>
       *
       * <code>string NickName = 1;</code>
       */
      public ByteString
          getNickNameBytes() {
        Object ref = nickName_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          nickName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *用户做了本次动态的用户昵称
       * </pre>
       *
       * <code>string NickName = 1;</code>
       */
      public Builder setNickName(
          String value) {
        // Null is rejected because an unset string must be stored as "", not as null.
        if (value == null) {
          throw new NullPointerException();
        }

        nickName_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *用户做了本次动态的用户昵称
       * </pre>
       *
       * <code>string NickName = 1;</code>
       */
      public Builder clearNickName() {

        // Takes "" from the default instance, which is the value the no-arg constructor stores.
        nickName_ = getDefaultInstance().getNickName();
        onChanged();
        return this;
      }
      /**
       * <pre>
       *用户做了本次动态的用户昵称
       * </pre>
       *
       * <code>string NickName = 1;</code>
       */
      public Builder setNickNameBytes(
          ByteString value) {
        // Lets callers pass ready-encoded bytes and skip the UTF-8 encoding step in writeTo.
        if (value == null) {
          throw new NullPointerException();
        }
        // Throws IllegalArgumentException for bytes that are not valid UTF-8, so getNickName can
        // always decode what is stored.
        checkByteStringIsUtf8(value);

        nickName_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder copy of field 2. setWechatId and setWechatIdBytes apply the same null and UTF-8
       * checks as the NickName setters.
       */
      public Object wechatId_ = "";
      /**
       * <pre>
       *本次动态的用户账号
       * </pre>
       *
       * <code>string WechatId = 2;</code>
       */
      public String getWechatId() {
        Object ref = wechatId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          wechatId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *本次动态的用户账号
       * </pre>
       *
       * <code>string WechatId = 2;</code>
       */
      public ByteString
          getWechatIdBytes() {
        Object ref = wechatId_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          wechatId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *本次动态的用户账号
       * </pre>
       *
       * <code>string WechatId = 2;</code>
       */
      public Builder setWechatId(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        wechatId_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *本次动态的用户账号
       * </pre>
       *
       * <code>string WechatId = 2;</code>
       */
      public Builder clearWechatId() {

        wechatId_ = getDefaultInstance().getWechatId();
        onChanged();
        return this;
      }
      /**
       * <pre>
       *本次动态的用户账号
       * </pre>
       *
       * <code>string WechatId = 2;</code>
       */
      public Builder setWechatIdBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        wechatId_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder copy of field 3, with the same checks on its setters.
       */
      public Object headImg_ = "";
      /**
       * <pre>
       *本次动态的头像url地址
       * </pre>
       *
       * <code>string HeadImg = 3;</code>
       */
      public String getHeadImg() {
        Object ref = headImg_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          headImg_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *本次动态的头像url地址
       * </pre>
       *
       * <code>string HeadImg = 3;</code>
       */
      public ByteString
          getHeadImgBytes() {
        Object ref = headImg_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          headImg_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *本次动态的头像url地址
       * </pre>
       *
       * <code>string HeadImg = 3;</code>
       */
      public Builder setHeadImg(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        headImg_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *本次动态的头像url地址
       * </pre>
       *
       * <code>string HeadImg = 3;</code>
       */
      public Builder clearHeadImg() {

        headImg_ = getDefaultInstance().getHeadImg();
        onChanged();
        return this;
      }
      /**
       * <pre>
       *本次动态的头像url地址
       * </pre>
       *
       * <code>string HeadImg = 3;</code>
       */
      public Builder setHeadImgBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        headImg_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder copy of field 4. Java's default leaves it 0 until set.
       */
      public int msgType_ ;
      /**
       * <pre>
       *本次动态的类型
       * </pre>
       *
       * <code>int32 MsgType = 4;</code>
       */
      public int getMsgType() {
        return msgType_;
      }
      /**
       * <pre>
       *本次动态的类型
       * </pre>
       *
       * <code>int32 MsgType = 4;</code>
       */
      public Builder setMsgType(int value) {

        // Any int is accepted, including 0 and negatives. A 0 stored here is not written on the
        // wire.
        msgType_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *本次动态的类型
       * </pre>
       *
       * <code>int32 MsgType = 4;</code>
       */
      public Builder clearMsgType() {

        // Sets the field back to 0, which is the same as never setting it.
        msgType_ = 0;
        onChanged();
        return this;
      }

      /**
       * Builder copy of field 5, with the same String/ByteString handling.
       */
      public Object otherName_ = "";
      /**
       * <pre>
       *被朋友圈的人昵称
       * </pre>
       *
       * <code>string OtherName = 5;</code>
       */
      public String getOtherName() {
        Object ref = otherName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          otherName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *被朋友圈的人昵称
       * </pre>
       *
       * <code>string OtherName = 5;</code>
       */
      public ByteString
          getOtherNameBytes() {
        Object ref = otherName_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          otherName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *被朋友圈的人昵称
       * </pre>
       *
       * <code>string OtherName = 5;</code>
       */
      public Builder setOtherName(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        otherName_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *被朋友圈的人昵称
       * </pre>
       *
       * <code>string OtherName = 5;</code>
       */
      public Builder clearOtherName() {

        otherName_ = getDefaultInstance().getOtherName();
        onChanged();
        return this;
      }
      /**
       * <pre>
       *被朋友圈的人昵称
       * </pre>
       *
       * <code>string OtherName = 5;</code>
       */
      public Builder setOtherNameBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        otherName_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder copy of field 6, with the same String/ByteString handling.
       */
      public Object otherWechatId_ = "";
      /**
       * <pre>
       *被朋友圈的人账号
       * </pre>
       *
       * <code>string OtherWechatId = 6;</code>
       */
      public String getOtherWechatId() {
        Object ref = otherWechatId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          otherWechatId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *被朋友圈的人账号
       * </pre>
       *
       * <code>string OtherWechatId = 6;</code>
       */
      public ByteString
          getOtherWechatIdBytes() {
        Object ref = otherWechatId_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          otherWechatId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *被朋友圈的人账号
       * </pre>
       *
       * <code>string OtherWechatId = 6;</code>
       */
      public Builder setOtherWechatId(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        otherWechatId_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *被朋友圈的人账号
       * </pre>
       *
       * <code>string OtherWechatId = 6;</code>
       */
      public Builder clearOtherWechatId() {

        otherWechatId_ = getDefaultInstance().getOtherWechatId();
        onChanged();
        return this;
      }
      /**
       * <pre>
       *被朋友圈的人账号
       * </pre>
       *
       * <code>string OtherWechatId = 6;</code>
       */
      public Builder setOtherWechatIdBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        otherWechatId_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder copy of field 7, with the same String/ByteString handling.
       */
      public Object content_ = "";
      /**
       * <pre>
       *动态内容
       * </pre>
       *
       * <code>string Content = 7;</code>
       */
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
      /**
       * <pre>
       *动态内容
       * </pre>
       *
       * <code>string Content = 7;</code>
       */
      public ByteString
          getContentBytes() {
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
       * <pre>
       *动态内容
       * </pre>
       *
       * <code>string Content = 7;</code>
       */
      public Builder setContent(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        content_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *动态内容
       * </pre>
       *
       * <code>string Content = 7;</code>
       */
      public Builder clearContent() {

        content_ = getDefaultInstance().getContent();
        onChanged();
        return this;
      }
      /**
       * <pre>
       *动态内容
       * </pre>
       *
       * <code>string Content = 7;</code>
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

      /**
       * Builder copy of field 8, with the same String/ByteString handling.
       */
      public Object over_ = "";
      /**
       * <pre>
       *需要回复的动态内容
       * </pre>
       *
       * <code>string Over = 8;</code>
       */
      public String getOver() {
        Object ref = over_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          over_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *需要回复的动态内容
       * </pre>
       *
       * <code>string Over = 8;</code>
       */
      public ByteString
          getOverBytes() {
        Object ref = over_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          over_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *需要回复的动态内容
       * </pre>
       *
       * <code>string Over = 8;</code>
       */
      public Builder setOver(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        over_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *需要回复的动态内容
       * </pre>
       *
       * <code>string Over = 8;</code>
       */
      public Builder clearOver() {

        over_ = getDefaultInstance().getOver();
        onChanged();
        return this;
      }
      /**
       * <pre>
       *需要回复的动态内容
       * </pre>
       *
       * <code>string Over = 8;</code>
       */
      public Builder setOverBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        over_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder copy of field 9, default 0.
       */
      public int momentId_ ;
      /**
       * <pre>
       *朋友圈id
       * </pre>
       *
       * <code>int32 MomentId = 9;</code>
       */
      public int getMomentId() {
        return momentId_;
      }
      /**
       * <pre>
       *朋友圈id
       * </pre>
       *
       * <code>int32 MomentId = 9;</code>
       */
      public Builder setMomentId(int value) {

        // Stored without a range check. Any int32 value is valid on the wire.
        momentId_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *朋友圈id
       * </pre>
       *
       * <code>int32 MomentId = 9;</code>
       */
      public Builder clearMomentId() {

        momentId_ = 0;
        onChanged();
        return this;
      }

      /**
       * Builder copy of field 10, default 0.
       */
      public int commentTime_ ;
      /**
       * <pre>
       *评论时间
       * </pre>
       *
       * <code>int32 CommentTime = 10;</code>
       */
      public int getCommentTime() {
        return commentTime_;
      }
      /**
       * <pre>
       *评论时间
       * </pre>
       *
       * <code>int32 CommentTime = 10;</code>
       */
      public Builder setCommentTime(int value) {

        // Stored as given. Nothing here limits the range of the value.
        commentTime_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *评论时间
       * </pre>
       *
       * <code>int32 CommentTime = 10;</code>
       */
      public Builder clearCommentTime() {

        // Resets to 0, after which writeTo omits the field.
        commentTime_ = 0;
        onChanged();
        return this;
      }
      /**
       * Replaces the whole unknown-field set; mergeUnknownFields below adds to it instead.
       */
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      /**
       * mergeFrom also calls this to carry another message's unrecognised fields over.
       */
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:ReceiveMomentNewItem)
    }

    // @@protoc_insertion_point(class_scope:ReceiveMomentNewItem)
    public static final ReceiveMomentNewItem DEFAULT_INSTANCE;
    static {
      // The all-default message that getDefaultInstance, newBuilder and the clear methods rely on.
      // Its strings are "" and its ints 0.
      DEFAULT_INSTANCE = new ReceiveMomentNewItem();
    }

    /**
     * Always returns the same shared instance. Because it is immutable, callers can keep and
     * compare it by reference, as mergeFrom does.
     */
    public static ReceiveMomentNewItem getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The single parser that every static parseFrom goes through. Its partial-parse method builds
     * each message through the stream constructor.
     */
    public static final Parser<ReceiveMomentNewItem>
        PARSER = new AbstractParser<ReceiveMomentNewItem>() {
      public ReceiveMomentNewItem parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Creates a new message per call. On a bad input, the exception carries the partial
        // message.
        return new ReceiveMomentNewItem(input, extensionRegistry);
      }
    };

    /**
     * Static access to the same PARSER, for code that has only the class.
     */
    public static Parser<ReceiveMomentNewItem> parser() {
      return PARSER;
    }

    /**
     * Instance access to PARSER, for code that has only a message object.
     */
    @Override
    public Parser<ReceiveMomentNewItem> getParserForType() {
      return PARSER;
    }

    /**
     * Instance form of getDefaultInstance, used by generic code holding a message object.
     */
    public ReceiveMomentNewItem getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Message descriptor, filled in by the static block below and returned by both getDescriptor
   * methods of the nested classes.
   */
  public static final Descriptors.Descriptor
      internal_static_ReceiveMomentNewItem_descriptor;
  /**
   * Reflection table, created in the static block and bound to concrete classes on first use
   * through ensureFieldAccessorsInitialized.
   */
  public static final
  GeneratedMessageV3.FieldAccessorTable
      internal_static_ReceiveMomentNewItem_fieldAccessorTable;

  /**
   * The file descriptor, set by the assigner callback while the static block runs.
   */
  public static Descriptors.FileDescriptor
  getDescriptor() {
    return descriptor;
  }
  /**
   * Not final, because it is assigned from inside the assigner callback rather than directly in
   * the static block.
   */
  public static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized description of the file, split into string literals that are joined at compile
    // time. It is parsed at class load and must not be edited by hand.
    String[] descriptorData = {
        "\n\032ReceiveMomentNewItem.proto\"\314\001\n\024Receive" +
            "MomentNewItem\022\020\n\010NickName\030\001 \001(\t\022\020\n\010Wecha" +
            "tId\030\002 \001(\t\022\017\n\007HeadImg\030\003 \001(\t\022\017\n\007MsgType\030\004" +
            " \001(\005\022\021\n\tOtherName\030\005 \001(\t\022\025\n\rOtherWechatId" +
            "\030\006 \001(\t\022\017\n\007Content\030\007 \001(\t\022\014\n\004Over\030\010 \001(\t\022\020\n" +
            "\010MomentId\030\t \001(\005\022\023\n\013CommentTime\030\n \001(\005B\'\252\002" +
            "$BrineTra.RMServer.Messages.ApolloAppb\006pr" +
            "oto3"
    };
    // Stores the built root descriptor in the static field. Returning null means there are no
    // extensions to register.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Builds the file descriptor with no dependencies and then calls the assigner. This must
    // finish before getDescriptor is used on the next line.
    Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
            new Descriptors.FileDescriptor[] {
            }, assigner);
    // The file defines one message type, so it sits at index 0.
    internal_static_ReceiveMomentNewItem_descriptor =
        getDescriptor().getMessageTypes().get(0);
    // The names are in field-number order. Reflection prefixes each with get, set and so on, so
    // "NickName" resolves to getNickName and setNickName. A rename has to change both the name
    // here and the accessors.
    internal_static_ReceiveMomentNewItem_fieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(
        internal_static_ReceiveMomentNewItem_descriptor,
        new String[] { "NickName", "WechatId", "HeadImg", "MsgType", "OtherName", "OtherWechatId", "Content", "Over", "MomentId", "CommentTime", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
