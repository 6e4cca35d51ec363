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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AuthorizationMsgOuterClass {

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public interface AuthorizationMsgOrBuilder extends MessageOrBuilder {
        String getAclToken();

        ByteString getAclTokenBytes();

        int getTenantId();

        int getUserId();

        long getTime();
    }

    public static final class AuthorizationMsg extends GeneratedMessageV3 implements AuthorizationMsgOrBuilder {
        public static final long serialVersionUID = 0L;
        public static final int ACLTOKEN_FIELD_NUMBER = 1;
        public static final int TENANTID_FIELD_NUMBER = 2;
        public static final int USERID_FIELD_NUMBER = 3;
        public static final int TIME_FIELD_NUMBER = 4;
        public volatile Object aclToken_;
        public int tenantId_;
        public int userId_;
        public long time_;
        public byte memoizedIsInitialized;
        public static final AuthorizationMsg DEFAULT_INSTANCE;
        public static final Parser<AuthorizationMsg> PARSER;

        private AuthorizationMsg(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public AuthorizationMsg() {
            this.memoizedIsInitialized = -1;
            this.aclToken_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private AuthorizationMsg(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;

                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.aclToken_ = input.readStringRequireUtf8();
                                break;
                            case 16:
                                this.tenantId_ = input.readInt32();
                                break;
                            case 24:
                                this.userId_ = input.readInt32();
                                break;
                            case 32:
                                this.time_ = input.readInt64();
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFieldsBuilder.build();
                    this.makeExtensionsImmutable();
                }
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AuthorizationMsgOuterClass.internal_static_AuthorizationMsg_descriptor;
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return AuthorizationMsgOuterClass.internal_static_AuthorizationMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(AuthorizationMsg.class, AuthorizationMsg.Builder.class);
        }

        public String getAclToken() {
            Object ref = this.aclToken_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.aclToken_ = s;
                return s;
            }
        }

        public ByteString getAclTokenBytes() {
            Object ref = this.aclToken_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.aclToken_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public int getTenantId() {
            return this.tenantId_;
        }

        public int getUserId() {
            return this.userId_;
        }

        public long getTime() {
            return this.time_;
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

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.getAclTokenBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.aclToken_);
            }

            if (this.tenantId_ != 0) {
                output.writeInt32(2, this.tenantId_);
            }

            if (this.userId_ != 0) {
                output.writeInt32(3, this.userId_);
            }

            if (this.time_ != 0L) {
                output.writeInt64(4, this.time_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getAclTokenBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.aclToken_);
                }

                if (this.tenantId_ != 0) {
                    size += CodedOutputStream.computeInt32Size(2, this.tenantId_);
                }

                if (this.userId_ != 0) {
                    size += CodedOutputStream.computeInt32Size(3, this.userId_);
                }

                if (this.time_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(4, this.time_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AuthorizationMsg)) {
                return super.equals(obj);
            } else {
                AuthorizationMsg other = (AuthorizationMsg) obj;
                if (!this.getAclToken().equals(other.getAclToken())) {
                    return false;
                } else if (this.getTenantId() != other.getTenantId()) {
                    return false;
                } else if (this.getUserId() != other.getUserId()) {
                    return false;
                } else if (this.getTime() != other.getTime()) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getAclToken().hashCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getTenantId();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getUserId();
                hash = 37 * hash + 4;
                hash = 53 * hash + Internal.hashLong(this.getTime());
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static AuthorizationMsg parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (AuthorizationMsg) PARSER.parseFrom(data);
        }

        public static AuthorizationMsg parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AuthorizationMsg) PARSER.parseFrom(data, extensionRegistry);
        }

        public static AuthorizationMsg parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (AuthorizationMsg) PARSER.parseFrom(data);
        }

        public static AuthorizationMsg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AuthorizationMsg) PARSER.parseFrom(data, extensionRegistry);
        }

        public static AuthorizationMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (AuthorizationMsg) PARSER.parseFrom(data);
        }

        public static AuthorizationMsg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AuthorizationMsg) PARSER.parseFrom(data, extensionRegistry);
        }

        public static AuthorizationMsg parseFrom(InputStream input) throws IOException {
            return (AuthorizationMsg) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AuthorizationMsg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AuthorizationMsg) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AuthorizationMsg parseDelimitedFrom(InputStream input) throws IOException {
            return (AuthorizationMsg) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static AuthorizationMsg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AuthorizationMsg) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static AuthorizationMsg parseFrom(CodedInputStream input) throws IOException {
            return (AuthorizationMsg) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AuthorizationMsg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AuthorizationMsg) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public AuthorizationMsg.Builder newBuilderForType() {
            return newBuilder();
        }

        public static AuthorizationMsg.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static AuthorizationMsg.Builder newBuilder(AuthorizationMsg prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public AuthorizationMsg.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new AuthorizationMsg.Builder() : (new AuthorizationMsg.Builder()).mergeFrom(this);
        }

        public AuthorizationMsg.Builder newBuilderForType(BuilderParent parent) {
            AuthorizationMsg.Builder builder = new AuthorizationMsg.Builder(parent);
            return builder;
        }

        public static AuthorizationMsg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AuthorizationMsg> parser() {
            return PARSER;
        }

        public Parser<AuthorizationMsg> getParserForType() {
            return PARSER;
        }

        public AuthorizationMsg getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE = new AuthorizationMsg();
            PARSER = new AbstractParser<AuthorizationMsg>() {
                public AuthorizationMsg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new AuthorizationMsg(input, extensionRegistry);
                }
            };
        }

        public static final class Builder extends GeneratedMessageV3.Builder<AuthorizationMsg.Builder> implements AuthorizationMsgOrBuilder {
            public Object aclToken_;
            public int tenantId_;
            public int userId_;
            public long time_;

            public static final Descriptors.Descriptor getDescriptor() {
                return AuthorizationMsgOuterClass.internal_static_AuthorizationMsg_descriptor;
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return AuthorizationMsgOuterClass.internal_static_AuthorizationMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(AuthorizationMsg.class, AuthorizationMsg.Builder.class);
            }

            private Builder() {
                this.aclToken_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.aclToken_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (AuthorizationMsg.alwaysUseFieldBuilders) {
                }

            }

            public AuthorizationMsg.Builder clear() {
                super.clear();
                this.aclToken_ = "";
                this.tenantId_ = 0;
                this.userId_ = 0;
                this.time_ = 0L;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return AuthorizationMsgOuterClass.internal_static_AuthorizationMsg_descriptor;
            }

            public AuthorizationMsg getDefaultInstanceForType() {
                return AuthorizationMsg.getDefaultInstance();
            }

            public AuthorizationMsg build() {
                AuthorizationMsg result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public AuthorizationMsg buildPartial() {
                AuthorizationMsg result = new AuthorizationMsg(this);
                result.aclToken_ = this.aclToken_;
                result.tenantId_ = this.tenantId_;
                result.userId_ = this.userId_;
                result.time_ = this.time_;
                this.onBuilt();
                return result;
            }

            public AuthorizationMsg.Builder clone() {
                return (AuthorizationMsg.Builder) super.clone();
            }

            public AuthorizationMsg.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (AuthorizationMsg.Builder) super.setField(field, value);
            }

            public AuthorizationMsg.Builder clearField(Descriptors.FieldDescriptor field) {
                return (AuthorizationMsg.Builder) super.clearField(field);
            }

            public AuthorizationMsg.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (AuthorizationMsg.Builder) super.clearOneof(oneof);
            }

            public AuthorizationMsg.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (AuthorizationMsg.Builder) super.setRepeatedField(field, index, value);
            }

            public AuthorizationMsg.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (AuthorizationMsg.Builder) super.addRepeatedField(field, value);
            }

            public AuthorizationMsg.Builder mergeFrom(Message other) {
                if (other instanceof AuthorizationMsg) {
                    return this.mergeFrom((AuthorizationMsg) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public AuthorizationMsg.Builder mergeFrom(AuthorizationMsg other) {
                if (other == AuthorizationMsg.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getAclToken().isEmpty()) {
                        this.aclToken_ = other.aclToken_;
                        this.onChanged();
                    }

                    if (other.getTenantId() != 0) {
                        this.setTenantId(other.getTenantId());
                    }

                    if (other.getUserId() != 0) {
                        this.setUserId(other.getUserId());
                    }

                    if (other.getTime() != 0L) {
                        this.setTime(other.getTime());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public AuthorizationMsg.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AuthorizationMsg parsedMessage = null;

                try {
                    parsedMessage = (AuthorizationMsg) AuthorizationMsg.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AuthorizationMsg) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public AuthorizationMsg.Builder setAclToken(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.aclToken_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public AuthorizationMsg.Builder clearAclToken() {
                this.aclToken_ = AuthorizationMsg.getDefaultInstance().getAclToken();
                this.onChanged();
                return this;
            }

            public AuthorizationMsg.Builder setAclTokenBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.aclToken_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getAclToken() {
                Object ref = this.aclToken_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.aclToken_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getAclTokenBytes() {
                Object ref = this.aclToken_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.aclToken_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public int getTenantId() {
                return this.tenantId_;
            }

            public AuthorizationMsg.Builder setTenantId(int value) {
                this.tenantId_ = value;
                this.onChanged();
                return this;
            }

            public AuthorizationMsg.Builder clearTenantId() {
                this.tenantId_ = 0;
                this.onChanged();
                return this;
            }

            public int getUserId() {
                return this.userId_;
            }

            public AuthorizationMsg.Builder setUserId(int value) {
                this.userId_ = value;
                this.onChanged();
                return this;
            }

            public AuthorizationMsg.Builder clearUserId() {
                this.userId_ = 0;
                this.onChanged();
                return this;
            }

            public long getTime() {
                return this.time_;
            }

            public AuthorizationMsg.Builder setTime(long value) {
                this.time_ = value;
                this.onChanged();
                return this;
            }

            public AuthorizationMsg.Builder clearTime() {
                this.time_ = 0L;
                this.onChanged();
                return this;
            }

            public final AuthorizationMsg.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (AuthorizationMsg.Builder) super.setUnknownFields(unknownFields);
            }

            public final AuthorizationMsg.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (AuthorizationMsg.Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final Descriptors.Descriptor internal_static_AuthorizationMsg_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_AuthorizationMsg_fieldAccessorTable;
    public static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = new String[]{"\n\u0016AuthorizationMsg.proto\"T\n\u0010AuthorizationMsg\u0012\u0010\n\bAclToken\u0018\u0001 \u0001(\t\u0012\u0010\n\bTenantId\u0018\u0002 \u0001(\u0005\u0012\u000e\n\u0006UserId\u0018\u0003 \u0001(\u0005\u0012\f\n\u0004Time\u0018\u0004 \u0001(\u0003b\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                AuthorizationMsgOuterClass.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_AuthorizationMsg_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_AuthorizationMsg_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_AuthorizationMsg_descriptor, new String[]{"AclToken", "TenantId", "UserId", "Time"});
    }
}
