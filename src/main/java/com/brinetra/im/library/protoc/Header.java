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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Header {
    public static final Descriptors.Descriptor internal_static_ApolloAppMessageHeader_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_ApolloAppMessageHeader_fieldAccessorTable;
    public static Descriptors.FileDescriptor descriptor;

    static {
        String[] strs = new String[1];
        strs[0] = "\n\u001cApolloAppMessageHeader.proto\"g\n\u0016ApolloAppMessageHeader\u0012\u0010\n\bserverNo\u0018\u0001 \u0001(\t\u0012\u0017\n\u000fDeviceSessionID\u0018\u0002 \u0001(\t\u0012\u0012\n\nMerchantId\u0018\u0003 \u0001(\u0005\u0012\u000e\n\u0006UserId\u0018\u0004 \u0001(\u0003BM\n\u001dcom.aiagain.im.library.protocB\u0006Header\u00aa\u0002#AIAgain.RMServer.ApolloApp.Messagesb\u0006proto3";
        Descriptors.FileDescriptor.InternalDescriptorAssigner internalDescriptorAssigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                descriptor = fileDescriptor;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strs, new Descriptors.FileDescriptor[0], internalDescriptorAssigner);
        internal_static_ApolloAppMessageHeader_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_ApolloAppMessageHeader_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ApolloAppMessageHeader_descriptor, new String[]{"ServerNo", "DeviceSessionID", "MerchantId", "UserId"});
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public interface ApolloAppMessageHeaderOrBuilder extends MessageOrBuilder {
        String getDeviceSessionID();

        ByteString getDeviceSessionIDBytes();

        int getMerchantId();

        String getServerNo();

        ByteString getServerNoBytes();

        long getUserId();
    }

    public static final class ApolloAppMessageHeader extends GeneratedMessageV3 implements ApolloAppMessageHeaderOrBuilder {
        public static final int DEVICESESSIONID_FIELD_NUMBER = 2;
        public static final int MERCHANTID_FIELD_NUMBER = 3;
        public static final int SERVERNO_FIELD_NUMBER = 1;
        public static final int USERID_FIELD_NUMBER = 4;
        public static final ApolloAppMessageHeader DEFAULT_INSTANCE;
        public static final long serialVersionUID = 0;
        public static final Parser<ApolloAppMessageHeader> PARSER;

        static {
            ApolloAppMessageHeader defaultInstance;
            defaultInstance = new ApolloAppMessageHeader();
            DEFAULT_INSTANCE = defaultInstance;
            PARSER = new AbstractParser<ApolloAppMessageHeader>() {
                public ApolloAppMessageHeader parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return new ApolloAppMessageHeader(codedInputStream, extensionRegistryLite);
                }
            };
        }

        public volatile Object deviceSessionID_;
        public int merchantId_;
        public byte memoizedIsInitialized;
        public volatile Object serverNo_;
        public long userId_;

        public ApolloAppMessageHeader() {
            this.memoizedIsInitialized = -1;
            this.serverNo_ = "";
            this.deviceSessionID_ = "";
        }

        private ApolloAppMessageHeader(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite != null) {
                UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
                boolean done = false;
                try {
                    while (!done) {
                        int res = codedInputStream.readTag();
                        if (res == 0) {
                            done = true;
                        } else if (res == 10) {
                            this.serverNo_ = codedInputStream.readStringRequireUtf8();
                        } else if (res == 18) {
                            this.deviceSessionID_ = codedInputStream.readStringRequireUtf8();
                        } else if (res == 24) {
                            this.merchantId_ = codedInputStream.readInt32();
                        } else if (res == 32) {
                            this.userId_ = codedInputStream.readInt64();
                        } else if (!parseUnknownField(codedInputStream, builder, extensionRegistryLite, res)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    throw invalidProtocolBufferException.setUnfinishedMessage(this);
                } catch (IOException iOException) {
                    throw new InvalidProtocolBufferException(iOException).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = builder.build();
                    makeExtensionsImmutable();
                }
            } else {
                throw new NullPointerException();
            }
        }

        private ApolloAppMessageHeader(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public static ApolloAppMessageHeader getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Header.internal_static_ApolloAppMessageHeader_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ApolloAppMessageHeader apolloAppMessageHeader) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(apolloAppMessageHeader);
        }

        public static ApolloAppMessageHeader parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static ApolloAppMessageHeader parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static ApolloAppMessageHeader parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static ApolloAppMessageHeader parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static ApolloAppMessageHeader parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static ApolloAppMessageHeader parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static ApolloAppMessageHeader parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static ApolloAppMessageHeader parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static ApolloAppMessageHeader parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static ApolloAppMessageHeader parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static ApolloAppMessageHeader parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }

        public static ApolloAppMessageHeader parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        public static Parser<ApolloAppMessageHeader> parser() {
            return PARSER;
        }

        public boolean equals(Object other) {
            ApolloAppMessageHeader apolloAppMessageHeader;
            boolean result;

            if (other == this) {
                result = true;
            } else if (!(other instanceof ApolloAppMessageHeader)) {
                result = super.equals(other);
            } else {
                apolloAppMessageHeader = (ApolloAppMessageHeader) other;
                if (!getServerNo().equals(apolloAppMessageHeader.getServerNo())) {
                    result = false;
                } else if (!getDeviceSessionID().equals(apolloAppMessageHeader.getDeviceSessionID())) {
                    result = false;
                } else if (getMerchantId() != apolloAppMessageHeader.getMerchantId()) {
                    result = false;
                } else if (getUserId() != apolloAppMessageHeader.getUserId()) {
                    result = false;
                } else if (this.unknownFields.equals(apolloAppMessageHeader.unknownFields)) {
                    result = true;
                } else result = false;
            }
            return result;
        }

        public String getDeviceSessionID() {
            String sessionID;
            Object deviceSessionID = this.deviceSessionID_;
            if (deviceSessionID instanceof String) {
                sessionID = (String) deviceSessionID;
            } else {
                sessionID = ((ByteString) deviceSessionID).toStringUtf8();
                this.deviceSessionID_ = sessionID;
            }
            return sessionID;
        }

        public ByteString getDeviceSessionIDBytes() {
            ByteString byteString;
            Object deviceSessionID = this.deviceSessionID_;
            if (deviceSessionID instanceof String) {
                byteString = ByteString.copyFromUtf8((String) deviceSessionID);
                this.deviceSessionID_ = byteString;
            } else {
                byteString = (ByteString) deviceSessionID;
            }
            return byteString;
        }

        public ApolloAppMessageHeader getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public int getMerchantId() {
            return this.merchantId_;
        }

        public Parser<ApolloAppMessageHeader> getParserForType() {
            return PARSER;
        }

        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            memoizedSize = 0;
            if (!getServerNoBytes().isEmpty()) {
                memoizedSize = 0 + GeneratedMessageV3.computeStringSize(1, this.serverNo_);
            }
            if (!getDeviceSessionIDBytes().isEmpty()) {
                memoizedSize += GeneratedMessageV3.computeStringSize(2, this.deviceSessionID_);
            }
            if (this.merchantId_ != 0) {
                memoizedSize += CodedOutputStream.computeInt32Size(3, this.merchantId_);
            }
            if (this.userId_ != 0) {
                memoizedSize += CodedOutputStream.computeInt64Size(4, this.userId_);
            }
            memoizedSize += this.unknownFields.getSerializedSize();
            this.memoizedSize = memoizedSize;
            return memoizedSize;
        }

        public String getServerNo() {
            String data;
            Object serverNo = this.serverNo_;
            if (serverNo instanceof String) {
                data = (String) serverNo;
            } else {
                data = ((ByteString) serverNo).toStringUtf8();
                this.serverNo_ = data;
            }
            return data;
        }

        public ByteString getServerNoBytes() {
            ByteString byteString;
            Object serverNo = this.serverNo_;
            if (serverNo instanceof String) {
                byteString = ByteString.copyFromUtf8((String) serverNo);
                this.serverNo_ = byteString;
            } else byteString = (ByteString) serverNo;
            return byteString;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public long getUserId() {
            return this.userId_;
        }

        public int hashCode() {
            int hashCode = this.memoizedHashCode;
            if (hashCode != 0) {
                return hashCode;
            }
            hashCode = ((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getServerNo()
                    .hashCode()) * 37) + 2) * 53) + getDeviceSessionID().hashCode()) * 37) + 3) * 53) + getMerchantId())
                    * 37) + 4) * 53) + Internal.hashLong(getUserId());
            hashCode = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Header.internal_static_ApolloAppMessageHeader_fieldAccessorTable.ensureFieldAccessorsInitialized(ApolloAppMessageHeader.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte isInit = this.memoizedIsInitialized;
            if (isInit == 1) {
                return true;
            }
            if (isInit == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public Builder toBuilder() {
            Builder builder;
            if (this == DEFAULT_INSTANCE) {
                builder = new Builder();
            } else {
                builder = new Builder().mergeFrom(this);
            }
            return builder;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!getServerNoBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 1, this.serverNo_);
            }
            if (!getDeviceSessionIDBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 2, this.deviceSessionID_);
            }
            if (this.merchantId_ != 0) {
                codedOutputStream.writeInt32(3, this.merchantId_);
            }
            if (this.userId_ != 0) {
                codedOutputStream.writeInt64(4, this.userId_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ApolloAppMessageHeaderOrBuilder {
            public Object deviceSessionID_;
            public int merchantId_;
            public Object serverNo_;
            public long userId_;

            private Builder() {
                this.serverNo_ = "";
                this.deviceSessionID_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.serverNo_ = "";
                this.deviceSessionID_ = "";
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return Header.internal_static_ApolloAppMessageHeader_descriptor;
            }

            private void maybeForceBuilderInitialization() {
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return (Builder) super.addRepeatedField(fieldDescriptor, object);
            }

            public ApolloAppMessageHeader build() {
                ApolloAppMessageHeader result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            public ApolloAppMessageHeader buildPartial() {
                ApolloAppMessageHeader localApolloAppMessageHeader = new ApolloAppMessageHeader(this);
                localApolloAppMessageHeader.serverNo_ = this.serverNo_;
                localApolloAppMessageHeader.deviceSessionID_ = this.deviceSessionID_;
                localApolloAppMessageHeader.merchantId_ = this.merchantId_;
                localApolloAppMessageHeader.userId_ = this.userId_;
                onBuilt();
                return localApolloAppMessageHeader;
            }

            public Builder clear() {
                super.clear();
                this.serverNo_ = "";
                this.deviceSessionID_ = "";
                this.merchantId_ = 0;
                this.userId_ = 0;
                return this;
            }

            public Builder clearDeviceSessionID() {
                this.deviceSessionID_ = ApolloAppMessageHeader.getDefaultInstance().getDeviceSessionID();
                onChanged();
                return this;
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            public Builder clearMerchantId() {
                this.merchantId_ = 0;
                onChanged();
                return this;
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            public Builder clearServerNo() {
                this.serverNo_ = ApolloAppMessageHeader.getDefaultInstance().getServerNo();
                onChanged();
                return this;
            }

            public Builder clearUserId() {
                this.userId_ = 0;
                onChanged();
                return this;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public ApolloAppMessageHeader getDefaultInstanceForType() {
                return ApolloAppMessageHeader.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Header.internal_static_ApolloAppMessageHeader_descriptor;
            }

            public String getDeviceSessionID() {
                String sessionID;
                Object deviceSessionID = this.deviceSessionID_;
                if (deviceSessionID instanceof String) {
                    sessionID = (String) deviceSessionID;
                } else {
                    sessionID = ((ByteString) deviceSessionID).toStringUtf8();
                    this.deviceSessionID_ = sessionID;
                }
                return sessionID;
            }

            public ByteString getDeviceSessionIDBytes() {
                ByteString byteString;
                Object deviceSessionID = this.deviceSessionID_;
                if (deviceSessionID instanceof String) {
                    byteString = ByteString.copyFromUtf8((String) deviceSessionID);
                    this.deviceSessionID_ = byteString;
                } else byteString = (ByteString) deviceSessionID;
                return byteString;
            }

            public int getMerchantId() {
                return this.merchantId_;
            }

            public String getServerNo() {
                String data;
                Object serverNo = this.serverNo_;
                if (serverNo instanceof String) {
                    data = (String) serverNo;
                } else {
                    data = ((ByteString) serverNo).toStringUtf8();
                    this.serverNo_ = data;
                }
                return data;
            }

            public ByteString getServerNoBytes() {
                ByteString byteString;
                Object serverNo = this.serverNo_;
                if (serverNo instanceof String) {
                    byteString = ByteString.copyFromUtf8((String) serverNo);
                    this.serverNo_ = byteString;
                } else byteString = (ByteString) serverNo;
                return byteString;
            }

            public long getUserId() {
                return this.userId_;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Header.internal_static_ApolloAppMessageHeader_fieldAccessorTable.ensureFieldAccessorsInitialized(ApolloAppMessageHeader.class, Builder.class);
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof ApolloAppMessageHeader) {
                    return mergeFrom((ApolloAppMessageHeader) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(ApolloAppMessageHeader apolloAppMessageHeader) {
                if (apolloAppMessageHeader == ApolloAppMessageHeader.getDefaultInstance()) {
                    return this;
                }
                if (!apolloAppMessageHeader.getServerNo().isEmpty()) {
                    this.serverNo_ = apolloAppMessageHeader.serverNo_;
                    onChanged();
                }
                if (!apolloAppMessageHeader.getDeviceSessionID().isEmpty()) {
                    this.deviceSessionID_ = apolloAppMessageHeader.deviceSessionID_;
                    onChanged();
                }
                if (apolloAppMessageHeader.getMerchantId() != 0) {
                    setMerchantId(apolloAppMessageHeader.getMerchantId());
                }
                if (apolloAppMessageHeader.getUserId() != 0) {
                    setUserId(apolloAppMessageHeader.getUserId());
                }
                mergeUnknownFields(apolloAppMessageHeader.unknownFields);
                onChanged();
                return this;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                ApolloAppMessageHeader localApolloAppMessageHeader = null;
                try {
                    localApolloAppMessageHeader = (ApolloAppMessageHeader) ApolloAppMessageHeader.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
                    localApolloAppMessageHeader = (ApolloAppMessageHeader) localInvalidProtocolBufferException.getUnfinishedMessage();
                    throw localInvalidProtocolBufferException.unwrapIOException();
                } finally {
                    if (localApolloAppMessageHeader != null) {
                        mergeFrom(localApolloAppMessageHeader);
                    }
                }
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            public Builder setDeviceSessionID(String deviceSessionID) {
                if (deviceSessionID != null) {
                    this.deviceSessionID_ = deviceSessionID;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setDeviceSessionIDBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.deviceSessionID_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return (Builder) super.setField(fieldDescriptor, object);
            }

            public Builder setMerchantId(int merchantId) {
                this.merchantId_ = merchantId;
                onChanged();
                return this;
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object object) {
                return (Builder) super.setRepeatedField(fieldDescriptor, i, object);
            }

            public Builder setServerNo(String serverNo) {
                if (serverNo != null) {
                    this.serverNo_ = serverNo;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setServerNoBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.serverNo_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            public Builder setUserId(long userId) {
                this.userId_ = userId;
                onChanged();
                return this;
            }
        }
    }
}
