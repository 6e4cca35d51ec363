/*
 * Defines one protocol buffer message type with an embedded header message, a 64-bit id, three
 * 32-bit integers and six strings, together with its read interface, builder, parser and wire
 * encoding. Loading the outer class builds a file descriptor from the embedded serialized
 * descriptor plus the header type's file descriptor, then derives the message descriptor and
 * reflection accessor table that both the message and its Builder read. Incoming bytes go through
 * PARSER into the private parsing constructor, which fills the fields tag by tag. Outgoing data is
 * set on a Builder, copied into a new message by buildPartial, and encoded by writeTo, which skips
 * fields holding default values. String fields hold either a String or a ByteString and switch
 * form lazily, caching whichever form was last asked for.
 */
package com.brinetra.im.library.protoc;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Static holder for the file-level descriptor state and the nested message, builder and
 * read-interface types.
 */
public final class OpenLuckMoneyMessage {
  /**
   * Returns the descriptor stored by the assigner callback in the static block below, so it is
   * only meaningful once that block has run; the block itself reads it at the step that picks the
   * message type.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Written once, from inside the assigner callback, while the static block runs.
   */
  public static Descriptors.FileDescriptor
      descriptor;
  /**
   * Descriptor of the single message type in this file, taken from index 0 of the file's message
   * types.
   */
  public static final Descriptors.Descriptor
    internal_static_OpenLuckMoney_descriptor;
  /**
   * Reflection table that maps each field name to get, set, has and clear methods on the message
   * and Builder classes; its method lookups are bound lazily on first reflective use.
   */
  public static final
    GeneratedMessageV3.FieldAccessorTable internal_static_OpenLuckMoney_fieldAccessorTable;
  static {
    // Serialized descriptor of the whole schema file in escaped form; it is parsed at class load,
    // so the field numbers and types it declares have to agree with the hand-written tag cases in
    // the parsing constructor and with writeTo.
    String[] descriptorData = {
      "\n\032OpenLuckMoneyMessage.proto\032\034ApolloAppM" +
      "essageHeader.proto\"\376\001\n\rOpenLuckMoney\022\'\n\006" +
      "Header\030\001 \001(\0132\027.ApolloAppMessageHeader\022\020\n" +
      "\010LocMsgId\030\002 \001(\003\022\022\n\nPersonalId\030\003 \001(\005\022\020\n\010P" +
      "ayMsgId\030\004 \001(\t\022\021\n\tNativeUrl\030\005 \001(\t\022\024\n\014Send" +
      "WechatId\030\006 \001(\t\022\021\n\tClusterId\030\007 \001(\005\022\024\n\014WxC" +
      "hatRoomId\030\010 \001(\t\022\024\n\014FromWechatId\030\t \001(\t\022\022\n" +
      "\nToWechatId\030\n \001(\t\022\020\n\010FriendId\030\013 \001(\005B\'\252\002$" +
      "BrineTra.RMServer.ApolloApp.Messagesb\006pro" +
      "to3"
    };
    // The callback receives the fully built and linked file descriptor; returning null tells the
    // protobuf runtime that there are no extensions to register.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Parses the descriptor bytes and links them against the header file's descriptor, which is
    // this file's one dependency; evaluating the array argument also forces the Header class to
    // initialize first.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          Header.getDescriptor(),
        }, assigner);
    // The file declares one message, so element 0 is this message's descriptor.
    internal_static_OpenLuckMoney_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names must follow the descriptor's field order; each name is joined with prefixes such
    // as get, set and has to find methods by reflection, so renaming an accessor without updating
    // this array breaks reflective access.
    internal_static_OpenLuckMoney_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_OpenLuckMoney_descriptor,
        new String[] { "Header", "LocMsgId", "PersonalId", "PayMsgId", "NativeUrl", "SendWechatId", "ClusterId", "WxChatRoomId", "FromWechatId", "ToWechatId", "FriendId", });
    // Touches the dependency's descriptor again so that its static initialization has finished
    // before any code in this class uses the header type.
    Header.getDescriptor();
  }

  /**
   * The file declares no extensions, so there is nothing to add to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * The cast selects the ExtensionRegistryLite overload; without it the call would resolve to this
   * same method and recurse without end.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view implemented by both the immutable message and its Builder, so callers can read
   * fields from either one without building a message first.
   */
  public interface OpenLuckMoneyOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>optional .ApolloAppMessageHeader Header = 1;</code>
     */
    boolean hasHeader();
    /**
     * <code>optional .ApolloAppMessageHeader Header = 1;</code>
     */
    Header.ApolloAppMessageHeader getHeader();
    /**
     * <code>optional .ApolloAppMessageHeader Header = 1;</code>
     */
    Header.ApolloAppMessageHeaderOrBuilder getHeaderOrBuilder();

    /**
     * <code>optional int64 LocMsgId = 2;</code>
     */
    long getLocMsgId();

    /**
     * <code>optional int32 PersonalId = 3;</code>
     */
    int getPersonalId();

    /**
     * <code>optional string PayMsgId = 4;</code>
     */
    String getPayMsgId();
    /**
     * <code>optional string PayMsgId = 4;</code>
     */
    ByteString
        getPayMsgIdBytes();

    /**
     * <code>optional string NativeUrl = 5;</code>
     */
    String getNativeUrl();
    /**
     * <code>optional string NativeUrl = 5;</code>
     */
    ByteString
        getNativeUrlBytes();

    /**
     * <code>optional string SendWechatId = 6;</code>
     */
    String getSendWechatId();
    /**
     * <code>optional string SendWechatId = 6;</code>
     */
    ByteString
        getSendWechatIdBytes();

    /**
     * <code>optional int32 ClusterId = 7;</code>
     */
    int getClusterId();

    /**
     * <code>optional string WxChatRoomId = 8;</code>
     */
    String getWxChatRoomId();
    /**
     * <code>optional string WxChatRoomId = 8;</code>
     */
    ByteString
        getWxChatRoomIdBytes();

    /**
     * <code>optional string FromWechatId = 9;</code>
     */
    String getFromWechatId();
    /**
     * <code>optional string FromWechatId = 9;</code>
     */
    ByteString
        getFromWechatIdBytes();

    /**
     * <code>optional string ToWechatId = 10;</code>
     */
    String getToWechatId();
    /**
     * <code>optional string ToWechatId = 10;</code>
     */
    ByteString
        getToWechatIdBytes();

    /**
     * <code>optional int32 FriendId = 11;</code>
     */
    int getFriendId();
  }
  /**
   * Protobuf type {@code OpenLuckMoney}
   */
  public  static final class OpenLuckMoney extends
      GeneratedMessageV3 implements
      OpenLuckMoneyOrBuilder {
  public static final long serialVersionUID = 0L;
    // Use OpenLuckMoney.newBuilder() to construct.
    private OpenLuckMoney(GeneratedMessageV3.Builder<?> builder) {
      // Used only by Builder.buildPartial, which copies the field values in after this call; the
      // superclass constructor takes the builder's unknown fields.
      super(builder);
    }
    /**
     * Sets the string fields to "" because they are typed Object and would otherwise be null;
     * numeric fields start at 0 and the header at null by Java defaults. Used for DEFAULT_INSTANCE
     * and as the first step of parsing.
     */
    public OpenLuckMoney() {
      payMsgId_ = "";
      nativeUrl_ = "";
      sendWechatId_ = "";
      wxChatRoomId_ = "";
      fromWechatId_ = "";
      toWechatId_ = "";
    }

    /**
     * Returns the set collected at the end of parsing, or the one taken from the builder when the
     * message came from buildPartial.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tags until end of input. Each tag is fieldNumber << 3 | wireType: tag 10 is field 1
     * with wire type 2 (length-delimited), and tag 16 is field 2 with wire type 0 (varint). When a
     * field appears more than once, the last scalar or string value wins.
     */
    private OpenLuckMoney(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any byte is read, even though this message declares no
      // extensions.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Collects every tag with no matching case, so unrecognized data is kept and written again
      // by writeTo.
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at a clean end of input, which ends the loop through case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Java matches switch labels by value, so default may come first. A known field number
            // that arrives with an unexpected wire type has no matching case and ends up here,
            // kept as unknown data.
            default: {
              // parseUnknownField returns false when it reads an end-group tag, which also ends
              // this message.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // A repeated field 1 merges into the header already read instead of replacing it. For
            // example, if the first occurrence set header field A and the second sets field B, the
            // result has both.
            case 10: {
              Header.ApolloAppMessageHeader.Builder subBuilder = null;
              if (header_ != null) {
                subBuilder = header_.toBuilder();
              }
              // Reads a length-prefixed nested message with the header type's own parser.
              header_ = input.readMessage(Header.ApolloAppMessageHeader.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(header_);
                header_ = subBuilder.buildPartial();
              }

              break;
            }
            // 16 = (2 << 3) | 0: field 2, varint, read as a signed 64-bit value.
            case 16: {

              locMsgId_ = input.readInt64();
              break;
            }
            // 24 = (3 << 3) | 0: field 3, varint.
            case 24: {

              personalId_ = input.readInt32();
              break;
            }
            // 34 = (4 << 3) | 2. readStringRequireUtf8 throws InvalidProtocolBufferException on
            // bytes that are not valid UTF-8, so stored strings are always valid text.
            case 34: {
              String s = input.readStringRequireUtf8();

              payMsgId_ = s;
              break;
            }
            // 42 = (5 << 3) | 2: field 5.
            case 42: {
              String s = input.readStringRequireUtf8();

              nativeUrl_ = s;
              break;
            }
            // 50 = (6 << 3) | 2: field 6.
            case 50: {
              String s = input.readStringRequireUtf8();

              sendWechatId_ = s;
              break;
            }
            // 56 = (7 << 3) | 0: field 7, varint.
            case 56: {

              clusterId_ = input.readInt32();
              break;
            }
            // 66 = (8 << 3) | 2: field 8.
            case 66: {
              String s = input.readStringRequireUtf8();

              wxChatRoomId_ = s;
              break;
            }
            // 74 = (9 << 3) | 2: field 9.
            case 74: {
              String s = input.readStringRequireUtf8();

              fromWechatId_ = s;
              break;
            }
            // 82 = (10 << 3) | 2: field 10.
            case 82: {
              String s = input.readStringRequireUtf8();

              toWechatId_ = s;
              break;
            }
            // 88 = (11 << 3) | 0: field 11, varint.
            case 88: {

              friendId_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message, so a caller such as Builder.mergeFrom can still keep
        // the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O failures are rethrown as the protobuf exception type, with the partial message
        // attached the same way.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so even a partial message carries the unknown fields
        // read so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Same descriptor the outer class derived during its static initialization.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return OpenLuckMoneyMessage.internal_static_OpenLuckMoney_descriptor;
    }

    /**
     * ensureFieldAccessorsInitialized binds the reflective accessors to this class and Builder the
     * first time they are needed.
     */
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return OpenLuckMoneyMessage.internal_static_OpenLuckMoney_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              OpenLuckMoney.class, Builder.class);
    }

    /**
     * Field-number constants; hashCode mixes them in before each field's value.
     */
    public static final int HEADER_FIELD_NUMBER = 1;
    /**
     * null means the header is absent. It is the only field whose absence can be told apart from
     * its default value.
     */
    public Header.ApolloAppMessageHeader header_;
    /**
     * <code>optional .ApolloAppMessageHeader Header = 1;</code>
     */
    @Override
    public boolean hasHeader() {
      // Presence is tested on the raw field, so an explicitly set default header still counts as
      // present.
      return header_ != null;
    }
    /**
     * <code>optional .ApolloAppMessageHeader Header = 1;</code>
     */
    @Override
    public Header.ApolloAppMessageHeader getHeader() {
      // Never returns null: when the header is absent, callers get the header type's default
      // instance.
      return header_ == null ? Header.ApolloAppMessageHeader.getDefaultInstance() : header_;
    }
    /**
     * <code>optional .ApolloAppMessageHeader Header = 1;</code>
     */
    @Override
    public Header.ApolloAppMessageHeaderOrBuilder getHeaderOrBuilder() {
      // An immutable message has no child builder, so the message itself is the read view.
      return getHeader();
    }

    public static final int LOCMSGID_FIELD_NUMBER = 2;
    /**
     * 0 is both the default and the absent value; writeTo leaves this field out when it is 0.
     */
    public long locMsgId_;
    /**
     * <code>optional int64 LocMsgId = 2;</code>
     */
    @Override
    public long getLocMsgId() {
      return locMsgId_;
    }

    public static final int PERSONALID_FIELD_NUMBER = 3;
    public int personalId_;
    /**
     * <code>optional int32 PersonalId = 3;</code>
     */
    @Override
    public int getPersonalId() {
      return personalId_;
    }

    public static final int PAYMSGID_FIELD_NUMBER = 4;
    /**
     * Holds a String or a UTF-8 ByteString. It is volatile so that a form converted on one thread
     * is seen in full by others; two threads converting at the same time store equal values, so
     * the race changes nothing.
     */
    public volatile Object payMsgId_;
    /**
     * <code>optional string PayMsgId = 4;</code>
     */
    @Override
    public String getPayMsgId() {
      // A ByteString is decoded to a String once and cached in the field, so later calls return
      // the cached String without decoding again.
      Object ref = payMsgId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        payMsgId_ = s;
        return s;
      }
    }
    /**
     * <code>optional string PayMsgId = 4;</code>
     */
    @Override
    public ByteString
        getPayMsgIdBytes() {
      // The reverse of getPayMsgId: a String is encoded once and cached, so the field's form
      // follows whichever accessor was called last, while both forms stand for the same text.
      Object ref = payMsgId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        payMsgId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int NATIVEURL_FIELD_NUMBER = 5;
    /**
     * Same String-or-ByteString caching scheme as payMsgId_.
     */
    public volatile Object nativeUrl_;
    /**
     * <code>optional string NativeUrl = 5;</code>
     */
    @Override
    public String getNativeUrl() {
      Object ref = nativeUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        nativeUrl_ = s;
        return s;
      }
    }
    /**
     * <code>optional string NativeUrl = 5;</code>
     */
    @Override
    public ByteString
        getNativeUrlBytes() {
      Object ref = nativeUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        nativeUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int SENDWECHATID_FIELD_NUMBER = 6;
    /**
     * Same String-or-ByteString caching scheme as payMsgId_.
     */
    public volatile Object sendWechatId_;
    /**
     * <code>optional string SendWechatId = 6;</code>
     */
    @Override
    public String getSendWechatId() {
      Object ref = sendWechatId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        sendWechatId_ = s;
        return s;
      }
    }
    /**
     * <code>optional string SendWechatId = 6;</code>
     */
    @Override
    public ByteString
        getSendWechatIdBytes() {
      Object ref = sendWechatId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        sendWechatId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int CLUSTERID_FIELD_NUMBER = 7;
    /**
     * Plain int32; 0 is left off the wire.
     */
    public int clusterId_;
    /**
     * <code>optional int32 ClusterId = 7;</code>
     */
    @Override
    public int getClusterId() {
      return clusterId_;
    }

    public static final int WXCHATROOMID_FIELD_NUMBER = 8;
    /**
     * Same String-or-ByteString caching scheme as payMsgId_.
     */
    public volatile Object wxChatRoomId_;
    /**
     * <code>optional string WxChatRoomId = 8;</code>
     */
    @Override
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
     * <code>optional string WxChatRoomId = 8;</code>
     */
    @Override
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

    public static final int FROMWECHATID_FIELD_NUMBER = 9;
    /**
     * Same String-or-ByteString caching scheme as payMsgId_.
     */
    public volatile Object fromWechatId_;
    /**
     * <code>optional string FromWechatId = 9;</code>
     */
    @Override
    public String getFromWechatId() {
      Object ref = fromWechatId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        fromWechatId_ = s;
        return s;
      }
    }
    /**
     * <code>optional string FromWechatId = 9;</code>
     */
    @Override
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

    public static final int TOWECHATID_FIELD_NUMBER = 10;
    /**
     * Same String-or-ByteString caching scheme as payMsgId_.
     */
    public volatile Object toWechatId_;
    /**
     * <code>optional string ToWechatId = 10;</code>
     */
    @Override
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
     * <code>optional string ToWechatId = 10;</code>
     */
    @Override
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
    /**
     * Plain int32; 0 is left off the wire.
     */
    public int friendId_;
    /**
     * <code>optional int32 FriendId = 11;</code>
     */
    @Override
    public int getFriendId() {
      return friendId_;
    }

    /**
     * Cached result of isInitialized: -1 means not yet computed, 0 means false, 1 means true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * The message has no required fields, so on the first call the check stores 1 and returns
     * true.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in ascending field-number order and leaves out every default: absent header, 0
     * numbers and empty strings. The emptiness test goes through the Bytes accessor, which also
     * caches the ByteString form, so writeString can write those bytes without encoding the text
     * again. Unknown fields follow the known ones.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (header_ != null) {
        output.writeMessage(1, getHeader());
      }
      // For example, locMsgId_ = 5 is written as the tag byte 16 followed by the varint byte 5,
      // two bytes in all.
      if (locMsgId_ != 0L) {
        output.writeInt64(2, locMsgId_);
      }
      // A negative int32 is sign-extended to 64 bits before varint encoding, so a value of -1
      // takes 10 bytes after the tag.
      if (personalId_ != 0) {
        output.writeInt32(3, personalId_);
      }
      if (!getPayMsgIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, payMsgId_);
      }
      if (!getNativeUrlBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 5, nativeUrl_);
      }
      if (!getSendWechatIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 6, sendWechatId_);
      }
      if (clusterId_ != 0) {
        output.writeInt32(7, clusterId_);
      }
      if (!getWxChatRoomIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 8, wxChatRoomId_);
      }
      if (!getFromWechatIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 9, fromWechatId_);
      }
      if (!getToWechatIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 10, toWechatId_);
      }
      if (friendId_ != 0) {
        output.writeInt32(11, friendId_);
      }
      // Re-emits the data that was preserved from parsing or merging.
      unknownFields.writeTo(output);
    }

    /**
     * Has to follow writeTo's skip rules field for field, because delimited and nested encodings
     * write this size as a length prefix. For example, a message with only personalId_ = 1 set is
     * 1 tag byte plus 1 value byte, so 2.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      // memoizedSize of -1 means not yet computed; the value is safe to cache because the
      // message's fields are not changed after it is built.
      if (size != -1) return size;

      size = 0;
      if (header_ != null) {
        size += CodedOutputStream
          .computeMessageSize(1, getHeader());
      }
      if (locMsgId_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(2, locMsgId_);
      }
      if (personalId_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(3, personalId_);
      }
      if (!getPayMsgIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(4, payMsgId_);
      }
      if (!getNativeUrlBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(5, nativeUrl_);
      }
      if (!getSendWechatIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(6, sendWechatId_);
      }
      if (clusterId_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(7, clusterId_);
      }
      if (!getWxChatRoomIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(8, wxChatRoomId_);
      }
      if (!getFromWechatIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(9, fromWechatId_);
      }
      if (!getToWechatIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(10, toWechatId_);
      }
      if (friendId_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(11, friendId_);
      }
      // Unknown fields count toward the size because writeTo emits them too.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares every field by value through the getters, so a string stored as a String and the
     * same text stored as a ByteString compare equal. An object of a different type is handed to
     * the superclass comparison.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof OpenLuckMoney)) {
        return super.equals(obj);
      }
      OpenLuckMoney other = (OpenLuckMoney) obj;

      boolean result = true;
      // Header presence is compared first, so an absent header is not equal to an explicitly set
      // default header, even though getHeader returns the same value for both.
      result = result && (hasHeader() == other.hasHeader());
      if (hasHeader()) {
        result = result && getHeader()
            .equals(other.getHeader());
      }
      result = result && (getLocMsgId()
          == other.getLocMsgId());
      result = result && (getPersonalId()
          == other.getPersonalId());
      result = result && getPayMsgId()
          .equals(other.getPayMsgId());
      result = result && getNativeUrl()
          .equals(other.getNativeUrl());
      result = result && getSendWechatId()
          .equals(other.getSendWechatId());
      result = result && (getClusterId()
          == other.getClusterId());
      result = result && getWxChatRoomId()
          .equals(other.getWxChatRoomId());
      result = result && getFromWechatId()
          .equals(other.getFromWechatId());
      result = result && getToWechatId()
          .equals(other.getToWechatId());
      result = result && (getFriendId()
          == other.getFriendId());
      // Unknown fields take part too, so two messages with the same known fields but different
      // unrecognized data are not equal.
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    /**
     * The hash is cached in memoizedHashCode, with 0 meaning not yet computed. Each field
     * contributes (37 * hash) + fieldNumber and then (53 * hash) + its value hash, and the header
     * is hashed only when present, matching the presence check in equals.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Mixing in the descriptor's hash separates messages of different types whose field values
      // happen to match.
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasHeader()) {
        hash = (37 * hash) + HEADER_FIELD_NUMBER;
        hash = (53 * hash) + getHeader().hashCode();
      }
      hash = (37 * hash) + LOCMSGID_FIELD_NUMBER;
      // Internal.hashLong folds the 64-bit value into an int by XORing its upper and lower halves.
      hash = (53 * hash) + Internal.hashLong(
          getLocMsgId());
      hash = (37 * hash) + PERSONALID_FIELD_NUMBER;
      hash = (53 * hash) + getPersonalId();
      hash = (37 * hash) + PAYMSGID_FIELD_NUMBER;
      hash = (53 * hash) + getPayMsgId().hashCode();
      hash = (37 * hash) + NATIVEURL_FIELD_NUMBER;
      hash = (53 * hash) + getNativeUrl().hashCode();
      hash = (37 * hash) + SENDWECHATID_FIELD_NUMBER;
      hash = (53 * hash) + getSendWechatId().hashCode();
      hash = (37 * hash) + CLUSTERID_FIELD_NUMBER;
      hash = (53 * hash) + getClusterId();
      hash = (37 * hash) + WXCHATROOMID_FIELD_NUMBER;
      hash = (53 * hash) + getWxChatRoomId().hashCode();
      hash = (37 * hash) + FROMWECHATID_FIELD_NUMBER;
      hash = (53 * hash) + getFromWechatId().hashCode();
      hash = (37 * hash) + TOWECHATID_FIELD_NUMBER;
      hash = (53 * hash) + getToWechatId().hashCode();
      hash = (37 * hash) + FRIENDID_FIELD_NUMBER;
      hash = (53 * hash) + getFriendId();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom overload goes through PARSER; the byte-based overloads report malformed data
     * as InvalidProtocolBufferException.
     */
    public static OpenLuckMoney parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static OpenLuckMoney parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static OpenLuckMoney parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static OpenLuckMoney parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static OpenLuckMoney parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static OpenLuckMoney parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * For stream input, parseWithIOException rethrows an underlying IOException as itself instead
     * of keeping it wrapped in the protobuf exception.
     */
    public static OpenLuckMoney parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static OpenLuckMoney parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, which lets several
     * messages share one stream; at a clean end of the stream it returns null instead of a
     * message.
     */
    public static OpenLuckMoney parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static OpenLuckMoney parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * For callers that already hold a CodedInputStream, for example when this message is read from
     * inside a larger stream.
     */
    public static OpenLuckMoney parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static OpenLuckMoney parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * DEFAULT_INSTANCE.toBuilder takes the branch that creates an empty Builder without merging.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Only the prototype's non-default fields are carried over, through the merge rules of
     * mergeFrom(OpenLuckMoney).
     */
    public static Builder newBuilder(OpenLuckMoney prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance holds nothing to copy, so the merge is skipped for it.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Called when this message is a field of another builder; the parent is told about changes
     * made through the new builder.
     */
    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code OpenLuckMoney}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        OpenLuckMoneyOrBuilder {
      /**
       * Same descriptor the message class returns; the base builder uses it for reflective
       * operations.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return OpenLuckMoneyMessage.internal_static_OpenLuckMoney_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return OpenLuckMoneyMessage.internal_static_OpenLuckMoney_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                OpenLuckMoney.class, Builder.class);
      }

      // Construct using com.brinetra.im.library.protoc.OpenLuckMoneyMessage.OpenLuckMoney.newBuilder()
      private Builder() {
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
      /**
       * Resets every field to the default used by the no-argument message constructor; super.clear
       * also drops unknown fields. Both branches null header_, and the second also discards the
       * child builder, so a later getHeaderBuilder starts from a fresh default header.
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
        locMsgId_ = 0L;

        personalId_ = 0;

        payMsgId_ = "";

        nativeUrl_ = "";

        sendWechatId_ = "";

        clusterId_ = 0;

        wxChatRoomId_ = "";

        fromWechatId_ = "";

        toWechatId_ = "";

        friendId_ = 0;

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return OpenLuckMoneyMessage.internal_static_OpenLuckMoney_descriptor;
      }

      /**
       * Same default instance the message class exposes, which clear and the clear* methods copy
       * their string defaults from.
       */
      @Override
      public OpenLuckMoney getDefaultInstanceForType() {
        return OpenLuckMoney.getDefaultInstance();
      }

      /**
       * Because isInitialized returns true for this message type, build returns the same result as
       * buildPartial here.
       */
      @Override
      public OpenLuckMoney build() {
        OpenLuckMoney result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every field into a new message; string fields keep whichever form they held. When a
       * child header builder exists, its built message is used instead of header_. The builder
       * stays usable, and later setter calls replace its fields without touching the returned
       * message.
       */
      @Override
      public OpenLuckMoney buildPartial() {
        OpenLuckMoney result = new OpenLuckMoney(this);
        if (headerBuilder_ == null) {
          result.header_ = header_;
        } else {
          result.header_ = headerBuilder_.build();
        }
        result.locMsgId_ = locMsgId_;
        result.personalId_ = personalId_;
        result.payMsgId_ = payMsgId_;
        result.nativeUrl_ = nativeUrl_;
        result.sendWechatId_ = sendWechatId_;
        result.clusterId_ = clusterId_;
        result.wxChatRoomId_ = wxChatRoomId_;
        result.fromWechatId_ = fromWechatId_;
        result.toWechatId_ = toWechatId_;
        result.friendId_ = friendId_;
        onBuilt();
        return result;
      }

      /**
       * These overrides call the base builder and only cast the result back to Builder, so calls
       * can be chained without casts.
       */
      @Override
      public Builder clone() {
        return (Builder) super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      /**
       * A message of this same type takes the field-by-field merge below; any other message is
       * merged by the superclass through reflection.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof OpenLuckMoney) {
          return mergeFrom((OpenLuckMoney)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merging the default instance returns at once. Otherwise the header is merged recursively,
       * and numbers and strings are copied only when they are not default, so a merge can never
       * reset a field. For example, if this builder has personalId_ = 7 and other has 0, the value
       * stays 7.
       */
      public Builder mergeFrom(OpenLuckMoney other) {
        if (other == OpenLuckMoney.getDefaultInstance()) return this;
        if (other.hasHeader()) {
          mergeHeader(other.getHeader());
        }
        if (other.getLocMsgId() != 0L) {
          setLocMsgId(other.getLocMsgId());
        }
        if (other.getPersonalId() != 0) {
          setPersonalId(other.getPersonalId());
        }
        if (!other.getPayMsgId().isEmpty()) {
          // The raw field is copied in whichever form it has; the emptiness check above has
          // already cached the String form in other.
          payMsgId_ = other.payMsgId_;
          onChanged();
        }
        if (!other.getNativeUrl().isEmpty()) {
          nativeUrl_ = other.nativeUrl_;
          onChanged();
        }
        if (!other.getSendWechatId().isEmpty()) {
          sendWechatId_ = other.sendWechatId_;
          onChanged();
        }
        if (other.getClusterId() != 0) {
          setClusterId(other.getClusterId());
        }
        if (!other.getWxChatRoomId().isEmpty()) {
          wxChatRoomId_ = other.wxChatRoomId_;
          onChanged();
        }
        if (!other.getFromWechatId().isEmpty()) {
          fromWechatId_ = other.fromWechatId_;
          onChanged();
        }
        if (!other.getToWechatId().isEmpty()) {
          toWechatId_ = other.toWechatId_;
          onChanged();
        }
        if (other.getFriendId() != 0) {
          setFriendId(other.getFriendId());
        }
        // Unknown fields from other are combined with this builder's, not substituted for them.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * No required fields, so a builder can always be built.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses one whole message and merges it into this builder. On a parse error, the partial
       * message attached to the exception is still merged in the finally block before the error
       * propagates, so fields read before the failure are kept; unwrapIOException rethrows a plain
       * IOException when that was the cause.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        OpenLuckMoney parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (OpenLuckMoney) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * The header lives in one of two places: header_ while no child builder exists, or
       * headerBuilder_ once getHeaderFieldBuilder has created one, after which header_ is set back
       * to null.
       */
      public Header.ApolloAppMessageHeader header_ = null;
      public SingleFieldBuilderV3<
          Header.ApolloAppMessageHeader, Header.ApolloAppMessageHeader.Builder, Header.ApolloAppMessageHeaderOrBuilder> headerBuilder_;
      /**
       * <code>optional .ApolloAppMessageHeader Header = 1;</code>
       */
      public boolean hasHeader() {
        // Once a child builder exists this reports true, even if the caller only asked for the
        // builder and set nothing in it.
        return headerBuilder_ != null || header_ != null;
      }
      /**
       * <code>optional .ApolloAppMessageHeader Header = 1;</code>
       */
      public Header.ApolloAppMessageHeader getHeader() {
        // Reads from whichever of the two storage places is active, falling back to the default
        // header.
        if (headerBuilder_ == null) {
          return header_ == null ? Header.ApolloAppMessageHeader.getDefaultInstance() : header_;
        } else {
          return headerBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .ApolloAppMessageHeader Header = 1;</code>
       */
      public Builder setHeader(Header.ApolloAppMessageHeader value) {
        // The null check applies on the direct path; on the child-builder path the value is handed
        // to setMessage.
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
      /**
       * <code>optional .ApolloAppMessageHeader Header = 1;</code>
       */
      public Builder setHeader(
          Header.ApolloAppMessageHeader.Builder builderForValue) {
        // The argument is built right away, so later changes to builderForValue do not reach this
        // builder.
        if (headerBuilder_ == null) {
          header_ = builderForValue.build();
          onChanged();
        } else {
          headerBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>optional .ApolloAppMessageHeader Header = 1;</code>
       */
      public Builder mergeHeader(Header.ApolloAppMessageHeader value) {
        // When a header already exists, the two are combined field by field; when none exists,
        // value is taken as it is. For example, an existing header with field A set merged with a
        // value that sets field B gives a header with both.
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
       * <code>optional .ApolloAppMessageHeader Header = 1;</code>
       */
      public Builder clearHeader() {
        // Dropping the child builder as well makes hasHeader return false again.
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
       * <code>optional .ApolloAppMessageHeader Header = 1;</code>
       */
      public Header.ApolloAppMessageHeader.Builder getHeaderBuilder() {

        // onChanged is called before the builder is handed out, because the caller can change the
        // header through it without calling back into this builder.
        onChanged();
        return getHeaderFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .ApolloAppMessageHeader Header = 1;</code>
       */
      public Header.ApolloAppMessageHeaderOrBuilder getHeaderOrBuilder() {
        // Gives a live view of the child builder when one exists, so no message has to be built
        // just to read it.
        if (headerBuilder_ != null) {
          return headerBuilder_.getMessageOrBuilder();
        } else {
          return header_ == null ?
              Header.ApolloAppMessageHeader.getDefaultInstance() : header_;
        }
      }
      /**
       * <code>optional .ApolloAppMessageHeader Header = 1;</code>
       */
      private SingleFieldBuilderV3<
          Header.ApolloAppMessageHeader, Header.ApolloAppMessageHeader.Builder, Header.ApolloAppMessageHeaderOrBuilder> 
          getHeaderFieldBuilder() {
        // Creates the child builder lazily, seeded with the current header or the default one;
        // isClean tells it whether a parent already needs to be notified. header_ is set to null
        // so the child builder is the only copy.
        if (headerBuilder_ == null) {
          headerBuilder_ = new SingleFieldBuilderV3<
              Header.ApolloAppMessageHeader, Header.ApolloAppMessageHeader.Builder, Header.ApolloAppMessageHeaderOrBuilder>(
                  getHeader(),
                  getParentForChildren(),
                  isClean());
          header_ = null;
        }
        return headerBuilder_;
      }

      /**
       * Builder copy of field 2; buildPartial copies it as it is.
       */
      public long locMsgId_ ;
      /**
       * <code>optional int64 LocMsgId = 2;</code>
       */
      public long getLocMsgId() {
        return locMsgId_;
      }
      /**
       * <code>optional int64 LocMsgId = 2;</code>
       */
      public Builder setLocMsgId(long value) {
        
        // onChanged notifies any parent builder that its cached view of this builder is stale.
        locMsgId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 LocMsgId = 2;</code>
       */
      public Builder clearLocMsgId() {
        
        // 0 is the default, so after this call writeTo leaves field 2 out.
        locMsgId_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Builder copy of field 3.
       */
      public int personalId_ ;
      /**
       * <code>optional int32 PersonalId = 3;</code>
       */
      public int getPersonalId() {
        return personalId_;
      }
      /**
       * <code>optional int32 PersonalId = 3;</code>
       */
      public Builder setPersonalId(int value) {
        
        personalId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 PersonalId = 3;</code>
       */
      public Builder clearPersonalId() {
        
        personalId_ = 0;
        onChanged();
        return this;
      }

      /**
       * Holds either form, like the message field; starts as "", which counts as unset on the
       * wire.
       */
      public Object payMsgId_ = "";
      /**
       * <code>optional string PayMsgId = 4;</code>
       */
      public String getPayMsgId() {
        // The same lazy decoding as the message accessor, written with the branch order reversed.
        Object ref = payMsgId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          payMsgId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string PayMsgId = 4;</code>
       */
      public ByteString
          getPayMsgIdBytes() {
        // Caches the encoded form so that a later build and writeTo can use the bytes directly.
        Object ref = payMsgId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          payMsgId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string PayMsgId = 4;</code>
       */
      public Builder setPayMsgId(
          String value) {
        // null is rejected; "" is allowed and has the same effect as clearing the field.
        if (value == null) {
    throw new NullPointerException();
  }
  
        payMsgId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string PayMsgId = 4;</code>
       */
      public Builder clearPayMsgId() {
        
        // The default instance's value is "", the same value clear uses.
        payMsgId_ = getDefaultInstance().getPayMsgId();
        onChanged();
        return this;
      }
      /**
       * <code>optional string PayMsgId = 4;</code>
       */
      public Builder setPayMsgIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // checkByteStringIsUtf8 throws IllegalArgumentException when the bytes are not valid UTF-8,
  // which keeps the same rule that parsing enforces.
  checkByteStringIsUtf8(value);
        
        payMsgId_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder copy of field 5, with the same two-form storage.
       */
      public Object nativeUrl_ = "";
      /**
       * <code>optional string NativeUrl = 5;</code>
       */
      public String getNativeUrl() {
        Object ref = nativeUrl_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          nativeUrl_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string NativeUrl = 5;</code>
       */
      public ByteString
          getNativeUrlBytes() {
        Object ref = nativeUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          nativeUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string NativeUrl = 5;</code>
       */
      public Builder setNativeUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Stored as a String; the UTF-8 encoding happens only when the Bytes accessor or writeTo
        // asks for it.
        nativeUrl_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string NativeUrl = 5;</code>
       */
      public Builder clearNativeUrl() {
        
        nativeUrl_ = getDefaultInstance().getNativeUrl();
        onChanged();
        return this;
      }
      /**
       * <code>optional string NativeUrl = 5;</code>
       */
      public Builder setNativeUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Bytes are checked as UTF-8 here, so the later lazy decoding never meets invalid input from
  // this path.
  checkByteStringIsUtf8(value);
        
        nativeUrl_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder copy of field 6, with the same two-form storage.
       */
      public Object sendWechatId_ = "";
      /**
       * <code>optional string SendWechatId = 6;</code>
       */
      public String getSendWechatId() {
        Object ref = sendWechatId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          sendWechatId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string SendWechatId = 6;</code>
       */
      public ByteString
          getSendWechatIdBytes() {
        Object ref = sendWechatId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          sendWechatId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string SendWechatId = 6;</code>
       */
      public Builder setSendWechatId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        sendWechatId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string SendWechatId = 6;</code>
       */
      public Builder clearSendWechatId() {
        
        sendWechatId_ = getDefaultInstance().getSendWechatId();
        onChanged();
        return this;
      }
      /**
       * <code>optional string SendWechatId = 6;</code>
       */
      public Builder setSendWechatIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setPayMsgIdBytes.
  checkByteStringIsUtf8(value);
        
        sendWechatId_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder copy of field 7.
       */
      public int clusterId_ ;
      /**
       * <code>optional int32 ClusterId = 7;</code>
       */
      public int getClusterId() {
        return clusterId_;
      }
      /**
       * <code>optional int32 ClusterId = 7;</code>
       */
      public Builder setClusterId(int value) {
        
        clusterId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 ClusterId = 7;</code>
       */
      public Builder clearClusterId() {
        
        clusterId_ = 0;
        onChanged();
        return this;
      }

      /**
       * Builder copy of field 8, with the same two-form storage.
       */
      public Object wxChatRoomId_ = "";
      /**
       * <code>optional string WxChatRoomId = 8;</code>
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
       * <code>optional string WxChatRoomId = 8;</code>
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
       * <code>optional string WxChatRoomId = 8;</code>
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
       * <code>optional string WxChatRoomId = 8;</code>
       */
      public Builder clearWxChatRoomId() {
        
        wxChatRoomId_ = getDefaultInstance().getWxChatRoomId();
        onChanged();
        return this;
      }
      /**
       * <code>optional string WxChatRoomId = 8;</code>
       */
      public Builder setWxChatRoomIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setPayMsgIdBytes.
  checkByteStringIsUtf8(value);
        
        wxChatRoomId_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder copy of field 9, with the same two-form storage.
       */
      public Object fromWechatId_ = "";
      /**
       * <code>optional string FromWechatId = 9;</code>
       */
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
      /**
       * <code>optional string FromWechatId = 9;</code>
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
       * <code>optional string FromWechatId = 9;</code>
       */
      public Builder setFromWechatId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        fromWechatId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string FromWechatId = 9;</code>
       */
      public Builder clearFromWechatId() {
        
        fromWechatId_ = getDefaultInstance().getFromWechatId();
        onChanged();
        return this;
      }
      /**
       * <code>optional string FromWechatId = 9;</code>
       */
      public Builder setFromWechatIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setPayMsgIdBytes.
  checkByteStringIsUtf8(value);
        
        fromWechatId_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder copy of field 10, with the same two-form storage.
       */
      public Object toWechatId_ = "";
      /**
       * <code>optional string ToWechatId = 10;</code>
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
       * <code>optional string ToWechatId = 10;</code>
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
       * <code>optional string ToWechatId = 10;</code>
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
       * <code>optional string ToWechatId = 10;</code>
       */
      public Builder clearToWechatId() {
        
        toWechatId_ = getDefaultInstance().getToWechatId();
        onChanged();
        return this;
      }
      /**
       * <code>optional string ToWechatId = 10;</code>
       */
      public Builder setToWechatIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setPayMsgIdBytes.
  checkByteStringIsUtf8(value);
        
        toWechatId_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder copy of field 11.
       */
      public int friendId_ ;
      /**
       * <code>optional int32 FriendId = 11;</code>
       */
      public int getFriendId() {
        return friendId_;
      }
      /**
       * <code>optional int32 FriendId = 11;</code>
       */
      public Builder setFriendId(int value) {
        
        friendId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 FriendId = 11;</code>
       */
      public Builder clearFriendId() {
        
        friendId_ = 0;
        onChanged();
        return this;
      }
      /**
       * Final overrides that keep the base behaviour and only give the return type as this Builder
       * for chaining.
       */
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:OpenLuckMoney)
    }

    // @@protoc_insertion_point(class_scope:OpenLuckMoney)
    public static final OpenLuckMoney DEFAULT_INSTANCE;
    static {
      // Every field holds its default; newBuilder, toBuilder, the mergeFrom short-circuit and the
      // string clear* methods all depend on this single instance.
      DEFAULT_INSTANCE = new OpenLuckMoney();
    }

    public static OpenLuckMoney getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * parsePartialFrom builds the message with the parsing constructor; the inherited parseFrom
     * overloads call it and then check isInitialized, which always passes for this type.
     */
    public static final Parser<OpenLuckMoney>
        PARSER = new AbstractParser<OpenLuckMoney>() {
      @Override
      public OpenLuckMoney parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
          return new OpenLuckMoney(input, extensionRegistry);
      }
    };

    /**
     * Static access to the same PARSER, for example for other messages that embed this one.
     */
    public static Parser<OpenLuckMoney> parser() {
      return PARSER;
    }

    @Override
    public Parser<OpenLuckMoney> getParserForType() {
      // Instance-level access to PARSER, used by generic protobuf code that holds only a Message
      // reference.
      return PARSER;
    }

    @Override
    public OpenLuckMoney getDefaultInstanceForType() {
      // Lets generic code reach the default instance through any instance of this type.
      return DEFAULT_INSTANCE;
    }

  }
}
