/*
 * Defines one protobuf message with six UTF-8 string fields and two int32 fields, as an immutable
 * message class with a mutable Builder, plus the schema objects that back reflective access.
 * Incoming bytes go through PARSER, which calls the stream constructor; that constructor reads tag
 * after tag into the fields. Outgoing data goes through writeTo and getSerializedSize, which both
 * skip fields that hold their default value. Builders start from DEFAULT_INSTANCE, take values
 * through setters or merges, and buildPartial copies those values into a new message. The outer
 * static block builds the file descriptor and field accessor table, which getDescriptor and
 * internalGetFieldAccessorTable on both the message and the Builder read from.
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
 * Groups the message class, its read-only view interface and the static descriptor state, all of
 * which the nested types reach through static fields of this class.
 */
public final class ReceiveMomentLinkItemOuterClass {

  /**
   * The schema declares no extensions, so registering is a no-op; the overload taking a full
   * ExtensionRegistry forwards here.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    // The cast picks the ExtensionRegistryLite overload; without it the call would resolve to this
    // same method and recurse until the stack overflows.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Protobuf type {@code ReceiveMomentLinkItem}
   */
  public static final class ReceiveMomentLinkItem extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:ReceiveMomentLinkItem)
      ReceiveMomentLinkItemOrBuilder {
    public static final long serialVersionUID = 0L;
    // Use ReceiveMomentLinkItem.newBuilder() to construct.
    private ReceiveMomentLinkItem(GeneratedMessageV3.Builder<?> builder) {
      // The base class takes its state from the builder; the field values themselves are assigned
      // afterwards by Builder.buildPartial, not here.
      super(builder);
    }
    /**
     * Sets every string field to the empty string so no getter ever sees null; linkId_ and
     * momentId_ keep Java's default of 0. Both DEFAULT_INSTANCE and the parsing constructor start
     * from here.
     */
    public ReceiveMomentLinkItem() {
      cover_ = "";
      describe_ = "";
      linkSource_ = "";
      title_ = "";
      subtitle_ = "";
      linkUrl_ = "";
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Holds tags the parser did not recognise; writeTo, getSerializedSize, equals and hashCode
      // all include them, so they survive a read-write round trip.
      return this.unknownFields;
    }
    /**
     * Reads one message from the stream, tag by tag, until input ends (tag 0) or parseUnknownField
     * reports an end-group tag. Each known tag is the field number shifted left by three, ORed
     * with the wire type.
     */
    private ReceiveMomentLinkItem(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // Fails fast on a null registry, before any input is consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input or the end of the current length limit,
          // which the case for 0 turns into loop exit.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // A tag matching no case below is copied into the unknown-field builder; a false
              // return means an end-group tag was read, which also ends this message.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 (Cover) with wire type 2, length-delimited: 1 * 8 + 2 = 10.
            case 10: {
              // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid UTF-8, so a
              // parsed string field always holds a decoded String.
              String s = input.readStringRequireUtf8();

              cover_ = s;
              break;
            }
            case 18: {
              String s = input.readStringRequireUtf8();

              describe_ = s;
              break;
            }
            // Tag 24 is field 3 (LinkId) with wire type 0, varint: 3 * 8 + 0 = 24.
            case 24: {

              // If the same tag appears twice, the later value overwrites the earlier one, so the
              // last occurrence wins; this holds for every case here.
              linkId_ = input.readInt32();
              break;
            }
            // Tag 34 is field 4 (LinkSource): 4 * 8 + 2 = 34.
            case 34: {
              String s = input.readStringRequireUtf8();

              linkSource_ = s;
              break;
            }
            // Tag 40 is field 5 (MomentId) as a varint: 5 * 8 + 0 = 40.
            case 40: {

              momentId_ = input.readInt32();
              break;
            }
            // Tags 50, 58 and 66 are fields 6, 7 and 8 (Title, Subtitle, LinkUrl), each
            // length-delimited: 6 * 8 + 2 = 50, 7 * 8 + 2 = 58, 8 * 8 + 2 = 66.
            case 50: {
              String s = input.readStringRequireUtf8();

              title_ = s;
              break;
            }
            case 58: {
              String s = input.readStringRequireUtf8();

              subtitle_ = s;
              break;
            }
            case 66: {
              String s = input.readStringRequireUtf8();

              linkUrl_ = s;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception, so Builder.mergeFrom can still
        // merge the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O error is wrapped in the protobuf exception type and also carries the
        // partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so even a partial message leaves with its unknown
        // fields set and its extensions frozen.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
      // Reads the static field that the outer class's static block fills; it is valid once the
      // outer class has been initialised.
      return ReceiveMomentLinkItemOuterClass.internal_static_ReceiveMomentLinkItem_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
      // The first call binds the table to the message and Builder classes by reflection; later
      // calls return the same bound table.
      return ReceiveMomentLinkItemOuterClass.internal_static_ReceiveMomentLinkItem_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ReceiveMomentLinkItem.class, ReceiveMomentLinkItem.Builder.class);
    }

    public static final int COVER_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString for the same text; the field is volatile so that a
     * conversion cached by one thread is seen by others.
     */
    public volatile Object cover_;
    /**
     * <code>string Cover = 1;</code>
     */
    public String getCover() {
      // If the field holds raw bytes, they are decoded once and the String is stored back, so the
      // next call takes the fast branch.
      Object ref = cover_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        cover_ = s;
        return s;
      }
    }
    /**
     * <code>string Cover = 1;</code>
     */
    public ByteString
        getCoverBytes() {
      // The reverse of getCover: a String is encoded to UTF-8 once and the ByteString is cached,
      // so later serialisation reuses the bytes.
      Object ref = cover_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        cover_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int DESCRIBE_FIELD_NUMBER = 2;
    public volatile Object describe_;
    /**
     * <code>string Describe = 2;</code>
     */
    public String getDescribe() {
      // Same decode-and-cache step as getCover, applied to field 2.
      Object ref = describe_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        describe_ = s;
        return s;
      }
    }
    /**
     * <code>string Describe = 2;</code>
     */
    public ByteString
        getDescribeBytes() {
      Object ref = describe_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        describe_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int LINKID_FIELD_NUMBER = 3;
    /**
     * Plain int with no caching; 0 both when the tag is absent and when the sender wrote 0.
     */
    public int linkId_;
    /**
     * <code>int32 LinkId = 3;</code>
     */
    public int getLinkId() {
      return linkId_;
    }

    public static final int LINKSOURCE_FIELD_NUMBER = 4;
    public volatile Object linkSource_;
    /**
     * <code>string LinkSource = 4;</code>
     */
    public String getLinkSource() {
      // Same decode-and-cache step as getCover, for field 4.
      Object ref = linkSource_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        linkSource_ = s;
        return s;
      }
    }
    /**
     * <code>string LinkSource = 4;</code>
     */
    public ByteString
        getLinkSourceBytes() {
      Object ref = linkSource_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        linkSource_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int MOMENTID_FIELD_NUMBER = 5;
    /**
     * Plain int like linkId_; 0 when the tag is absent.
     */
    public int momentId_;
    /**
     * <code>int32 MomentId = 5;</code>
     */
    public int getMomentId() {
      return momentId_;
    }

    public static final int TITLE_FIELD_NUMBER = 6;
    public volatile Object title_;
    /**
     * <code>string Title = 6;</code>
     */
    public String getTitle() {
      // Same decode-and-cache step as getCover; the string fields of both the message and the
      // Builder follow this pattern.
      Object ref = title_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        title_ = s;
        return s;
      }
    }
    /**
     * <code>string Title = 6;</code>
     */
    public ByteString
        getTitleBytes() {
      Object ref = title_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        title_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int SUBTITLE_FIELD_NUMBER = 7;
    public volatile Object subtitle_;
    /**
     * <code>string Subtitle = 7;</code>
     */
    public String getSubtitle() {
      Object ref = subtitle_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        subtitle_ = s;
        return s;
      }
    }
    /**
     * <code>string Subtitle = 7;</code>
     */
    public ByteString
        getSubtitleBytes() {
      Object ref = subtitle_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        subtitle_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int LINKURL_FIELD_NUMBER = 8;
    public volatile Object linkUrl_;
    /**
     * <code>string LinkUrl = 8;</code>
     */
    public String getLinkUrl() {
      Object ref = linkUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        linkUrl_ = s;
        return s;
      }
    }
    /**
     * <code>string LinkUrl = 8;</code>
     */
    public ByteString
        getLinkUrlBytes() {
      Object ref = linkUrl_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        linkUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * -1 means not yet checked, 1 initialised, 0 not initialised.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The message has no required fields, so the first call always records 1 and every call
      // returns true.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Fields go out in ascending field-number order. Empty strings and zero ints are skipped
      // because they equal the default, so DEFAULT_INSTANCE writes no bytes apart from unknown
      // fields. Calling getCoverBytes also converts and caches the field as a ByteString before
      // writeString writes it.
      if (!getCoverBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, cover_);
      }
      if (!getDescribeBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, describe_);
      }
      if (linkId_ != 0) {
        output.writeInt32(3, linkId_);
      }
      if (!getLinkSourceBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, linkSource_);
      }
      if (momentId_ != 0) {
        output.writeInt32(5, momentId_);
      }
      if (!getTitleBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 6, title_);
      }
      if (!getSubtitleBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 7, subtitle_);
      }
      if (!getLinkUrlBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 8, linkUrl_);
      }
      // Unknown tags are written last, so data this class could not interpret is passed on
      // unchanged.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize starts at -1; because the message never changes after it is built, the first
      // computed size can be reused by every later call.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Uses the same skip rules as writeTo; if the two disagreed, a length prefix written from
      // this size would not match the bytes that follow. Example: Cover "ab" alone costs 1 tag
      // byte + 1 length byte + 2 data bytes = 4.
      if (!getCoverBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, cover_);
      }
      if (!getDescribeBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, describe_);
      }
      if (linkId_ != 0) {
        // Tag plus varint. Example: LinkId 300 costs 1 tag byte + 2 varint bytes = 3, while a
        // negative value costs 1 + 10 = 11 because int32 negatives are sign-extended to 64 bits.
        size += CodedOutputStream
          .computeInt32Size(3, linkId_);
      }
      if (!getLinkSourceBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(4, linkSource_);
      }
      if (momentId_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(5, momentId_);
      }
      if (!getTitleBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(6, title_);
      }
      if (!getSubtitleBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(7, subtitle_);
      }
      if (!getLinkUrlBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(8, linkUrl_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Compares decoded strings through the getters, so a field holding a String and one holding
      // the same text as a ByteString count as equal. Objects of another type fall back to the
      // base class comparison.
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof ReceiveMomentLinkItem)) {
        return super.equals(obj);
      }
      ReceiveMomentLinkItem other = (ReceiveMomentLinkItem) obj;

      if (!getCover()
          .equals(other.getCover())) return false;
      if (!getDescribe()
          .equals(other.getDescribe())) return false;
      if (getLinkId()
          != other.getLinkId()) return false;
      if (!getLinkSource()
          .equals(other.getLinkSource())) return false;
      if (getMomentId()
          != other.getMomentId()) return false;
      if (!getTitle()
          .equals(other.getTitle())) return false;
      if (!getSubtitle()
          .equals(other.getSubtitle())) return false;
      if (!getLinkUrl()
          .equals(other.getLinkUrl())) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A stored value of 0 means the hash has not been computed yet.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starts at 41, then mixes in the descriptor (factor 19), each field number (37) followed by
      // its value (53), and finally the unknown fields (29). Int fields add their value directly;
      // strings add String.hashCode, which matches the decoded-string comparison in equals.
      int hash = 41;
      // Example: 19 * 41 = 779, plus the descriptor's hash.
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + COVER_FIELD_NUMBER;
      hash = (53 * hash) + getCover().hashCode();
      hash = (37 * hash) + DESCRIBE_FIELD_NUMBER;
      hash = (53 * hash) + getDescribe().hashCode();
      hash = (37 * hash) + LINKID_FIELD_NUMBER;
      hash = (53 * hash) + getLinkId();
      hash = (37 * hash) + LINKSOURCE_FIELD_NUMBER;
      hash = (53 * hash) + getLinkSource().hashCode();
      hash = (37 * hash) + MOMENTID_FIELD_NUMBER;
      hash = (53 * hash) + getMomentId();
      hash = (37 * hash) + TITLE_FIELD_NUMBER;
      hash = (53 * hash) + getTitle().hashCode();
      hash = (37 * hash) + SUBTITLE_FIELD_NUMBER;
      hash = (53 * hash) + getSubtitle().hashCode();
      hash = (37 * hash) + LINKURL_FIELD_NUMBER;
      hash = (53 * hash) + getLinkUrl().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static ReceiveMomentLinkItem parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      // All parseFrom overloads delegate to PARSER. The buffer, ByteString and byte array variants
      // throw only InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
    }
    public static ReceiveMomentLinkItem parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ReceiveMomentLinkItem parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ReceiveMomentLinkItem parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ReceiveMomentLinkItem parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ReceiveMomentLinkItem parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ReceiveMomentLinkItem parseFrom(InputStream input)
        throws IOException {
      // The stream variants go through parseWithIOException, which unwraps an I/O failure and
      // rethrows it as a plain IOException.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ReceiveMomentLinkItem parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static ReceiveMomentLinkItem parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads a varint length prefix before the message body, so several messages can be read one
      // after another from the same stream.
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static ReceiveMomentLinkItem parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ReceiveMomentLinkItem parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ReceiveMomentLinkItem parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // DEFAULT_INSTANCE.toBuilder takes the short branch and returns a fresh, empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ReceiveMomentLinkItem prototype) {
      // Only the prototype's non-default fields and its unknown fields are copied, following the
      // rules of Builder.mergeFrom.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance holds nothing worth copying, so it gets a bare Builder; any other
      // instance is merged into a new one.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // A builder created with a parent reports its changes to that parent through onChanged.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code ReceiveMomentLinkItem}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:ReceiveMomentLinkItem)
        ReceiveMomentLinkItemOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ReceiveMomentLinkItemOuterClass.internal_static_ReceiveMomentLinkItem_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ReceiveMomentLinkItemOuterClass.internal_static_ReceiveMomentLinkItem_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ReceiveMomentLinkItem.class, ReceiveMomentLinkItem.Builder.class);
      }

      // Construct using ReceiveMomentLinkItemOuterClass.ReceiveMomentLinkItem.newBuilder()
      private Builder() {
        // The message has no nested message fields, so this hook has nothing to create and its
        // body is empty.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // super.clear resets the unknown fields; the assignments below restore the same defaults
        // the message's no-arg constructor sets.
        super.clear();
        cover_ = "";

        describe_ = "";

        linkId_ = 0;

        linkSource_ = "";

        momentId_ = 0;

        title_ = "";

        subtitle_ = "";

        linkUrl_ = "";

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return ReceiveMomentLinkItemOuterClass.internal_static_ReceiveMomentLinkItem_descriptor;
      }

      @Override
      public ReceiveMomentLinkItem getDefaultInstanceForType() {
        return ReceiveMomentLinkItem.getDefaultInstance();
      }

      @Override
      public ReceiveMomentLinkItem build() {
        // Because result.isInitialized always returns true for this type, build never throws here
        // and returns the same result as buildPartial.
        ReceiveMomentLinkItem result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public ReceiveMomentLinkItem buildPartial() {
        // Copies field references, which are immutable Strings or ByteStrings, so later edits to
        // this builder do not reach the built message.
        ReceiveMomentLinkItem result = new ReceiveMomentLinkItem(this);
        result.cover_ = cover_;
        result.describe_ = describe_;
        result.linkId_ = linkId_;
        result.linkSource_ = linkSource_;
        result.momentId_ = momentId_;
        result.title_ = title_;
        result.subtitle_ = subtitle_;
        result.linkUrl_ = linkUrl_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        // This and the following overrides only delegate to the base class, narrowing the return
        // type to Builder so calls can be chained.
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // A message of this exact type takes the typed merge; any other Message goes through the
        // base class's reflective merge.
        if (other instanceof ReceiveMomentLinkItem) {
          return mergeFrom((ReceiveMomentLinkItem)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ReceiveMomentLinkItem other) {
        // Merging the default instance is a no-op, so it returns at once. Only non-empty strings
        // and non-zero ints overwrite, which means a merge can never reset a field to "" or 0; use
        // the clear methods for that. Example: a builder Title of "a" merged with an incoming
        // Title of "" stays "a".
        if (other == ReceiveMomentLinkItem.getDefaultInstance()) return this;
        if (!other.getCover().isEmpty()) {
          // Takes the raw field object, String or ByteString, so no conversion happens during the
          // merge.
          cover_ = other.cover_;
          onChanged();
        }
        if (!other.getDescribe().isEmpty()) {
          describe_ = other.describe_;
          onChanged();
        }
        if (other.getLinkId() != 0) {
          // Int fields go through the setter, which calls onChanged itself.
          setLinkId(other.getLinkId());
        }
        if (!other.getLinkSource().isEmpty()) {
          linkSource_ = other.linkSource_;
          onChanged();
        }
        if (other.getMomentId() != 0) {
          setMomentId(other.getMomentId());
        }
        if (!other.getTitle().isEmpty()) {
          title_ = other.title_;
          onChanged();
        }
        if (!other.getSubtitle().isEmpty()) {
          subtitle_ = other.subtitle_;
          onChanged();
        }
        if (!other.getLinkUrl().isEmpty()) {
          linkUrl_ = other.linkUrl_;
          onChanged();
        }
        // Unknown fields are merged, not replaced, and onChanged runs once more even when no field
        // changed.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // No field is required, so the Builder is always ready to build.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Parses into a separate message, then merges it. The finally block merges whatever was
        // read even when parsing fails, and the failure is then rethrown as an IOException by
        // unwrapIOException.
        ReceiveMomentLinkItem parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ReceiveMomentLinkItem) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Starts empty and, like the message field, holds either a String or a ByteString.
       */
      public Object cover_ = "";
      /**
       * <code>string Cover = 1;</code>
       */
      public String getCover() {
        Object ref = cover_;
        // Tests the branches in the opposite order from the message getter, with the same effect:
        // bytes are decoded once and cached.
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          cover_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string Cover = 1;</code>
       */
      public ByteString
          getCoverBytes() {
        Object ref = cover_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          cover_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string Cover = 1;</code>
       */
      public Builder setCover(
          String value) {
        // Protobuf strings have no null value, so null is rejected at once.
        if (value == null) {
    throw new NullPointerException();
  }
  
        cover_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string Cover = 1;</code>
       */
      public Builder clearCover() {
        
        // Resets to the default instance's value, which is the empty string.
        cover_ = getDefaultInstance().getCover();
        onChanged();
        return this;
      }
      /**
       * <code>string Cover = 1;</code>
       */
      public Builder setCoverBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected before they are stored, so the String getter can
  // always decode what this field holds.
  checkByteStringIsUtf8(value);
        
        cover_ = value;
        onChanged();
        return this;
      }

      public Object describe_ = "";
      /**
       * <code>string Describe = 2;</code>
       */
      public String getDescribe() {
        Object ref = describe_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          describe_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string Describe = 2;</code>
       */
      public ByteString
          getDescribeBytes() {
        Object ref = describe_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          describe_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string Describe = 2;</code>
       */
      public Builder setDescribe(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        describe_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string Describe = 2;</code>
       */
      public Builder clearDescribe() {
        
        describe_ = getDefaultInstance().getDescribe();
        onChanged();
        return this;
      }
      /**
       * <code>string Describe = 2;</code>
       */
      public Builder setDescribeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        describe_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts at 0, the proto3 default.
       */
      public int linkId_ ;
      /**
       * <code>int32 LinkId = 3;</code>
       */
      public int getLinkId() {
        return linkId_;
      }
      /**
       * <code>int32 LinkId = 3;</code>
       */
      public Builder setLinkId(int value) {
        
        // Stores any value, 0 included; a stored 0 is then left out by writeTo because it equals
        // the default.
        linkId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 LinkId = 3;</code>
       */
      public Builder clearLinkId() {
        
        linkId_ = 0;
        onChanged();
        return this;
      }

      public Object linkSource_ = "";
      /**
       * <code>string LinkSource = 4;</code>
       */
      public String getLinkSource() {
        Object ref = linkSource_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          linkSource_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string LinkSource = 4;</code>
       */
      public ByteString
          getLinkSourceBytes() {
        Object ref = linkSource_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          linkSource_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string LinkSource = 4;</code>
       */
      public Builder setLinkSource(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        linkSource_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string LinkSource = 4;</code>
       */
      public Builder clearLinkSource() {
        
        linkSource_ = getDefaultInstance().getLinkSource();
        onChanged();
        return this;
      }
      /**
       * <code>string LinkSource = 4;</code>
       */
      public Builder setLinkSourceBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        linkSource_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts at 0; setMomentId and clearMomentId behave like their LinkId counterparts.
       */
      public int momentId_ ;
      /**
       * <code>int32 MomentId = 5;</code>
       */
      public int getMomentId() {
        return momentId_;
      }
      /**
       * <code>int32 MomentId = 5;</code>
       */
      public Builder setMomentId(int value) {
        
        momentId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 MomentId = 5;</code>
       */
      public Builder clearMomentId() {
        
        momentId_ = 0;
        onChanged();
        return this;
      }

      public Object title_ = "";
      /**
       * <code>string Title = 6;</code>
       */
      public String getTitle() {
        Object ref = title_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          title_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string Title = 6;</code>
       */
      public ByteString
          getTitleBytes() {
        Object ref = title_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          title_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string Title = 6;</code>
       */
      public Builder setTitle(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        title_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string Title = 6;</code>
       */
      public Builder clearTitle() {
        
        title_ = getDefaultInstance().getTitle();
        onChanged();
        return this;
      }
      /**
       * <code>string Title = 6;</code>
       */
      public Builder setTitleBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        title_ = value;
        onChanged();
        return this;
      }

      public Object subtitle_ = "";
      /**
       * <code>string Subtitle = 7;</code>
       */
      public String getSubtitle() {
        Object ref = subtitle_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          subtitle_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string Subtitle = 7;</code>
       */
      public ByteString
          getSubtitleBytes() {
        Object ref = subtitle_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          subtitle_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string Subtitle = 7;</code>
       */
      public Builder setSubtitle(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        subtitle_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string Subtitle = 7;</code>
       */
      public Builder clearSubtitle() {
        
        subtitle_ = getDefaultInstance().getSubtitle();
        onChanged();
        return this;
      }
      /**
       * <code>string Subtitle = 7;</code>
       */
      public Builder setSubtitleBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        subtitle_ = value;
        onChanged();
        return this;
      }

      public Object linkUrl_ = "";
      /**
       * <code>string LinkUrl = 8;</code>
       */
      public String getLinkUrl() {
        Object ref = linkUrl_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          linkUrl_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string LinkUrl = 8;</code>
       */
      public ByteString
          getLinkUrlBytes() {
        Object ref = linkUrl_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          linkUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string LinkUrl = 8;</code>
       */
      public Builder setLinkUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        linkUrl_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string LinkUrl = 8;</code>
       */
      public Builder clearLinkUrl() {
        
        linkUrl_ = getDefaultInstance().getLinkUrl();
        onChanged();
        return this;
      }
      /**
       * <code>string LinkUrl = 8;</code>
       */
      public Builder setLinkUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        linkUrl_ = value;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Final override that only delegates, fixing the return type to Builder.
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:ReceiveMomentLinkItem)
    }

    // @@protoc_insertion_point(class_scope:ReceiveMomentLinkItem)
    public static final ReceiveMomentLinkItem DEFAULT_INSTANCE;
    static {
      // Built with the no-arg constructor, so every string is empty and both ints are 0.
      // newBuilder, toBuilder, Builder.mergeFrom and the clear methods compare against it or read
      // from it.
      DEFAULT_INSTANCE = new ReceiveMomentLinkItem();
    }

    public static ReceiveMomentLinkItem getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final Parser<ReceiveMomentLinkItem>
        PARSER = new AbstractParser<ReceiveMomentLinkItem>() {
      @Override
      public ReceiveMomentLinkItem parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Each parse creates a new message with the stream constructor. AbstractParser's parseFrom
        // methods add an isInitialized check on top, and that check always passes for this type.
        return new ReceiveMomentLinkItem(input, extensionRegistry);
      }
    };

    public static Parser<ReceiveMomentLinkItem> parser() {
      return PARSER;
    }

    @Override
    public Parser<ReceiveMomentLinkItem> getParserForType() {
      return PARSER;
    }

    @Override
    public ReceiveMomentLinkItem getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read view shared by the message and its Builder, so code can read fields from either one
   * without knowing which it has.
   */
  public interface ReceiveMomentLinkItemOrBuilder extends MessageOrBuilder {
    String getCover();

    ByteString getCoverBytes();

    String getDescribe();

    ByteString getDescribeBytes();

    int getLinkId();

    String getLinkSource();

    ByteString getLinkSourceBytes();

    String getLinkUrl();

    ByteString getLinkUrlBytes();

    int getMomentId();

    String getSubtitle();

    ByteString getSubtitleBytes();

    String getTitle();

    ByteString getTitleBytes();
  }

  /**
   * Assigned exactly once, in the static block below, after the file descriptor has been built.
   */
  public static final Descriptors.Descriptor
    internal_static_ReceiveMomentLinkItem_descriptor;
  public static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_ReceiveMomentLinkItem_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final because the assigner callback sets it while internalBuildGeneratedFileFrom runs.
   */
  public static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Holds the schema in protobuf's serialised descriptor form; its field numbers and types must
    // match the tags read by the parsing constructor and written by writeTo.
    String[] descriptorData = {
      "\n\033ReceiveMomentLinkItem.proto\"\240\001\n\025Receiv" +
      "eMomentLinkItem\022\r\n\005Cover\030\001 \001(\t\022\020\n\010Descri" +
      "be\030\002 \001(\t\022\016\n\006LinkId\030\003 \001(\005\022\022\n\nLinkSource\030" +
      "\004 \001(\t\022\020\n\010MomentId\030\005 \001(\005\022\r\n\005Title\030\006 \001(\t\022\020\n" +
      "\010Subtitle\030\007 \001(\t\022\017\n\007LinkUrl\030\010 \001(\tB&\252\002#AIA" +
      "gain.RMServer.Messages.ApolloAppb\006proto3"
    };
    // Receives the built FileDescriptor and stores it; returning null tells the builder there is
    // no extension registry to fill.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          @Override
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // The empty dependency array means this schema imports no other descriptor files.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
    // Takes the first message type declared in the descriptor, which every getDescriptor in the
    // nested classes returns.
    internal_static_ReceiveMomentLinkItem_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Each name is paired by position with the descriptor's fields, and reflection maps it to its
    // get, set and clear methods, such as getCover. The names must therefore stay in the
    // descriptor's field order.
    internal_static_ReceiveMomentLinkItem_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_ReceiveMomentLinkItem_descriptor,
        new String[] { "Cover", "Describe", "LinkId", "LinkSource", "MomentId", "Title", "Subtitle", "LinkUrl", });
  }


  // @@protoc_insertion_point(outer_class_scope)
}
