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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ReceiveMomentVideoItemOuterClass {
    public static Descriptors.FileDescriptor descriptor;
    public static final Descriptors.Descriptor internal_static_ReceiveMomentVideoItem_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_ReceiveMomentVideoItem_fieldAccessorTable;

    static {
        String[] descriptorData = new String[]{"\n\u001cReceiveMomentVideoItem.proto\u001a\u001cApolloAppMessageHeader.proto\";\n\u0016ReceiveMomentVideoItem\u0012\u000f\n\u0007VideoId\u0018\u0001 \u0001(\u0005\u0012\u0010\n\bVideoUrl\u0018\u0002 \u0001(\tB&\u00aa\u0002#AIAgain.RMServer.Messages.ApolloAppb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                ReceiveMomentVideoItemOuterClass.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{Header.getDescriptor()}, assigner);
        internal_static_ReceiveMomentVideoItem_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_ReceiveMomentVideoItem_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ReceiveMomentVideoItem_descriptor, new String[]{"VideoId", "VideoUrl"});
        Header.getDescriptor();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public interface ReceiveMomentVideoItemOrBuilder extends MessageOrBuilder {
        int getVideoId();

        String getVideoUrl();

        ByteString getVideoUrlBytes();
    }

    /**
     * Protobuf type {@code ReceiveMomentVideoItem}
     */
    public static final class ReceiveMomentVideoItem extends GeneratedMessageV3 implements ReceiveMomentVideoItemOrBuilder {
        public static final int VIDEOID_FIELD_NUMBER = 1;
        public static final int VIDEOURL_FIELD_NUMBER = 2;
        public static final long serialVersionUID = 0;
        public static final ReceiveMomentVideoItem DEFAULT_INSTANCE = new ReceiveMomentVideoItem();
        public static final Parser<ReceiveMomentVideoItem> PARSER = new AbstractParser<ReceiveMomentVideoItem>() {
            public ReceiveMomentVideoItem parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ReceiveMomentVideoItem(input, extensionRegistry);
            }
        };
        public byte memoizedIsInitialized = -1;
        public int videoId_;
        public volatile Object videoUrl_;

        private ReceiveMomentVideoItem(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public ReceiveMomentVideoItem() {
            this.videoUrl_ = "";
        }

        private ReceiveMomentVideoItem(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;

                try {
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.videoId_ = input.readInt32();
                                continue;
                            case 18:
                                this.videoUrl_ = input.readStringRequireUtf8();
                                continue;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static ReceiveMomentVideoItem getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ReceiveMomentVideoItemOuterClass.internal_static_ReceiveMomentVideoItem_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ReceiveMomentVideoItem prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Parser<ReceiveMomentVideoItem> parser() {
            return PARSER;
        }

        public static ReceiveMomentVideoItem parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedWithIOException(PARSER, input);
        }

        public static ReceiveMomentVideoItem parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReceiveMomentVideoItem parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ReceiveMomentVideoItem parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReceiveMomentVideoItem parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ReceiveMomentVideoItem parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReceiveMomentVideoItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ReceiveMomentVideoItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReceiveMomentVideoItem parseFrom(InputStream input) throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static ReceiveMomentVideoItem parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReceiveMomentVideoItem parseFrom(CodedInputStream input) throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static ReceiveMomentVideoItem parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseWithIOException(PARSER, input, extensionRegistry);
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof ReceiveMomentVideoItem)) {
                return super.equals(obj);
            } else {
                ReceiveMomentVideoItem other = (ReceiveMomentVideoItem) obj;
                if (this.getVideoId() != other.getVideoId()) {
                    return false;
                } else if (!this.getVideoUrl().equals(other.getVideoUrl())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public ReceiveMomentVideoItem getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Parser<ReceiveMomentVideoItem> getParserForType() {
            return PARSER;
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.videoId_ != 0) {
                    size += CodedOutputStream.computeInt32Size(1, this.videoId_);
                }

                if (!this.getVideoUrlBytes().isEmpty()) {
                    size += computeStringSize(2, this.videoUrl_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public int getVideoId() {
            return this.videoId_;
        }

        public String getVideoUrl() {
            Object ref = this.videoUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.videoUrl_ = s;
                return s;
            }
        }

        public ByteString getVideoUrlBytes() {
            Object ref = this.videoUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.videoUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getVideoId();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getVideoUrl().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return ReceiveMomentVideoItemOuterClass.internal_static_ReceiveMomentVideoItem_fieldAccessorTable.ensureFieldAccessorsInitialized(ReceiveMomentVideoItem.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.videoId_ != 0) {
                output.writeInt32(1, this.videoId_);
            }

            if (!this.getVideoUrlBytes().isEmpty()) {
                writeString(output, 2, this.videoUrl_);
            }

            this.unknownFields.writeTo(output);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ReceiveMomentVideoItemOrBuilder {
            public int videoId_;
            public Object videoUrl_ = "";

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ReceiveMomentVideoItemOuterClass.internal_static_ReceiveMomentVideoItem_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                if (alwaysUseFieldBuilders) {
                    ;
                }

            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public ReceiveMomentVideoItem build() {
                ReceiveMomentVideoItem result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public ReceiveMomentVideoItem buildPartial() {
                ReceiveMomentVideoItem result = new ReceiveMomentVideoItem(this);
                result.videoId_ = this.videoId_;
                result.videoUrl_ = this.videoUrl_;
                this.onBuilt();
                return result;
            }

            public Builder clear() {
                super.clear();
                this.videoId_ = 0;
                this.videoUrl_ = "";
                return this;
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder clearVideoId() {
                this.videoId_ = 0;
                this.onChanged();
                return this;
            }

            public Builder clearVideoUrl() {
                this.videoUrl_ = ReceiveMomentVideoItem.getDefaultInstance().getVideoUrl();
                this.onChanged();
                return this;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public ReceiveMomentVideoItem getDefaultInstanceForType() {
                return ReceiveMomentVideoItem.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ReceiveMomentVideoItemOuterClass.internal_static_ReceiveMomentVideoItem_descriptor;
            }

            public int getVideoId() {
                return this.videoId_;
            }

            public String getVideoUrl() {
                Object ref = this.videoUrl_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.videoUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getVideoUrlBytes() {
                Object ref = this.videoUrl_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.videoUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return ReceiveMomentVideoItemOuterClass.internal_static_ReceiveMomentVideoItem_fieldAccessorTable.ensureFieldAccessorsInitialized(ReceiveMomentVideoItem.class, Builder.class);
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(Message other) {
                return other instanceof ReceiveMomentVideoItem
                        ? this.mergeFrom((ReceiveMomentVideoItem) other)
                        : (Builder) super.mergeFrom(other);
            }

            public Builder mergeFrom(ReceiveMomentVideoItem other) {
                if (other == ReceiveMomentVideoItem.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getVideoId() != 0) {
                        this.setVideoId(other.getVideoId());
                    }

                    if (!other.getVideoUrl().isEmpty()) {
                        this.videoUrl_ = other.videoUrl_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ReceiveMomentVideoItem parsedMessage = null;

                try {
                    parsedMessage = ReceiveMomentVideoItem.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ReceiveMomentVideoItem) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public Builder setVideoId(int value) {
                this.videoId_ = value;
                this.onChanged();
                return this;
            }

            public Builder setVideoUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.videoUrl_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder setVideoUrlBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.videoUrl_ = value;
                    this.onChanged();
                    return this;
                }
            }
        }
    }
}
