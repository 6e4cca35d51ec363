package com.brinetra.im.library.protoc;

import com.brinetra.im.library.protoc.Header.ApolloAppMessageHeader;
import com.brinetra.im.library.protoc.Header.ApolloAppMessageHeaderOrBuilder;
import com.brinetra.im.library.protoc.ReceiveMomentNewItemOuterClass.ReceiveMomentNewItem;
import com.brinetra.im.library.protoc.ReceiveMomentNewItemOuterClass.ReceiveMomentNewItemOrBuilder;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReceiveMomentNewOuterClass {
   public static final Descriptor internal_static_ReceiveMomentNew_descriptor;
   public static final FieldAccessorTable internal_static_ReceiveMomentNew_fieldAccessorTable;
   public static FileDescriptor descriptor;

   public static FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   static {
      String[] descriptorData = new String[]{"\n\u0016ReceiveMomentNew.proto\u001a\u001cApolloAppMessageHeader.proto\u001a\u001aReceiveMomentNewItem.proto\"\u009a\u0001\n\u0010ReceiveMomentNew\u0012'\n\u0006Header\u0018\u0001 \u0001(\u000b2\u0017.ApolloAppMessageHeader\u0012\u0013\n\u000bCmdTypeCode\u0018\u0002 \u0001(\u0005\u0012\u000f\n\u0007CmdType\u0018\u0003 \u0001(\t\u0012\u0012\n\nPersonalId\u0018\u0004 \u0001(\u0005\u0012#\n\u0004Data\u0018\u0005 \u0003(\u000b2\u0015.ReceiveMomentNewItemB&\u00aa\u0002#AIAgain.RMServer.Messages.ApolloAppb\u0006proto3"};
      InternalDescriptorAssigner assigner = new InternalDescriptorAssigner() {
         public ExtensionRegistry assignDescriptors(FileDescriptor root) {
            ReceiveMomentNewOuterClass.descriptor = root;
            return null;
         }
      };
      FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new FileDescriptor[]{Header.getDescriptor(), ReceiveMomentNewItemOuterClass.getDescriptor()}, assigner);
      internal_static_ReceiveMomentNew_descriptor = getDescriptor().getMessageTypes().get(0);
      internal_static_ReceiveMomentNew_fieldAccessorTable = new FieldAccessorTable(internal_static_ReceiveMomentNew_descriptor, new String[]{"Header", "CmdTypeCode", "CmdType", "PersonalId", "Data"});
      Header.getDescriptor();
      ReceiveMomentNewItemOuterClass.getDescriptor();
   }

   public interface ReceiveMomentNewOrBuilder extends MessageOrBuilder {
      boolean hasHeader();

      ApolloAppMessageHeader getHeader();

      ApolloAppMessageHeaderOrBuilder getHeaderOrBuilder();

      int getCmdTypeCode();

      String getCmdType();

      ByteString getCmdTypeBytes();

      int getPersonalId();

      List<ReceiveMomentNewItem> getDataList();

      ReceiveMomentNewItem getData(int index);

      int getDataCount();

      List<? extends ReceiveMomentNewItemOrBuilder> getDataOrBuilderList();

      ReceiveMomentNewItemOrBuilder getDataOrBuilder(int index);
   }

   public static final class ReceiveMomentNew extends GeneratedMessageV3 implements ReceiveMomentNewOuterClass.ReceiveMomentNewOrBuilder {
      public static final long serialVersionUID = 0L;
      public int bitField0_;
      public static final int HEADER_FIELD_NUMBER = 1;
      public ApolloAppMessageHeader header_;
      public static final int CMDTYPECODE_FIELD_NUMBER = 2;
      public int cmdTypeCode_;
      public static final int CMDTYPE_FIELD_NUMBER = 3;
      public volatile Object cmdType_;
      public static final int PERSONALID_FIELD_NUMBER = 4;
      public int personalId_;
      public static final int DATA_FIELD_NUMBER = 5;
      public List<ReceiveMomentNewItem> data_;
      public byte memoizedIsInitialized;
      public static final ReceiveMomentNewOuterClass.ReceiveMomentNew DEFAULT_INSTANCE = new ReceiveMomentNewOuterClass.ReceiveMomentNew();
      public static final Parser<ReceiveMomentNewOuterClass.ReceiveMomentNew> PARSER = new AbstractParser<ReceiveMomentNewOuterClass.ReceiveMomentNew>() {
         public ReceiveMomentNewOuterClass.ReceiveMomentNew parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ReceiveMomentNewOuterClass.ReceiveMomentNew(input, extensionRegistry);
         }
      };

      private ReceiveMomentNew(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      public ReceiveMomentNew() {
         this.memoizedIsInitialized = -1;
         this.cmdType_ = "";
         this.data_ = Collections.emptyList();
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      private ReceiveMomentNew(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
               boolean done = false;

               while(!done) {
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     ApolloAppMessageHeader.Builder subBuilder = null;
                     if (this.header_ != null) {
                        subBuilder = this.header_.toBuilder();
                     }

                     this.header_ = input.readMessage(ApolloAppMessageHeader.parser(), extensionRegistry);
                     if (subBuilder != null) {
                        subBuilder.mergeFrom(this.header_);
                        this.header_ = subBuilder.buildPartial();
                     }
                     break;
                  case 16:
                     this.cmdTypeCode_ = input.readInt32();
                     break;
                  case 26:
                     this.cmdType_ = input.readStringRequireUtf8();
                     break;
                  case 32:
                     this.personalId_ = input.readInt32();
                     break;
                  case 42:
                     if ((mutable_bitField0_ & 16) == 0) {
                        this.data_ = new ArrayList<>();
                        mutable_bitField0_ |= 16;
                     }

                     this.data_.add(input.readMessage(ReceiveMomentNewItem.parser(), extensionRegistry));
                     break;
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
               if ((mutable_bitField0_ & 16) != 0) {
                  this.data_ = Collections.unmodifiableList(this.data_);
               }

               this.unknownFields = unknownFields.build();
               this.makeExtensionsImmutable();
            }

         }
      }

      public static final Descriptor getDescriptor() {
         return ReceiveMomentNewOuterClass.internal_static_ReceiveMomentNew_descriptor;
      }

      public FieldAccessorTable internalGetFieldAccessorTable() {
         return ReceiveMomentNewOuterClass.internal_static_ReceiveMomentNew_fieldAccessorTable.ensureFieldAccessorsInitialized(ReceiveMomentNewOuterClass.ReceiveMomentNew.class, ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder.class);
      }

      public boolean hasHeader() {
         return this.header_ != null;
      }

      public ApolloAppMessageHeader getHeader() {
         return this.header_ == null ? ApolloAppMessageHeader.getDefaultInstance() : this.header_;
      }

      public ApolloAppMessageHeaderOrBuilder getHeaderOrBuilder() {
         return this.getHeader();
      }

      public int getCmdTypeCode() {
         return this.cmdTypeCode_;
      }

      public String getCmdType() {
         Object ref = this.cmdType_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.cmdType_ = s;
            return s;
         }
      }

      public ByteString getCmdTypeBytes() {
         Object ref = this.cmdType_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.cmdType_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public int getPersonalId() {
         return this.personalId_;
      }

      public List<ReceiveMomentNewItem> getDataList() {
         return this.data_;
      }

      public List<? extends ReceiveMomentNewItemOrBuilder> getDataOrBuilderList() {
         return this.data_;
      }

      public int getDataCount() {
         return this.data_.size();
      }

      public ReceiveMomentNewItem getData(int index) {
         return this.data_.get(index);
      }

      public ReceiveMomentNewItemOrBuilder getDataOrBuilder(int index) {
         return this.data_.get(index);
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
         if (this.header_ != null) {
            output.writeMessage(1, this.getHeader());
         }

         if (this.cmdTypeCode_ != 0) {
            output.writeInt32(2, this.cmdTypeCode_);
         }

         if (!this.getCmdTypeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.cmdType_);
         }

         if (this.personalId_ != 0) {
            output.writeInt32(4, this.personalId_);
         }

         for(int i = 0; i < this.data_.size(); ++i) {
            output.writeMessage(5, this.data_.get(i));
         }

         this.unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (this.header_ != null) {
               size += CodedOutputStream.computeMessageSize(1, this.getHeader());
            }

            if (this.cmdTypeCode_ != 0) {
               size += CodedOutputStream.computeInt32Size(2, this.cmdTypeCode_);
            }

            if (!this.getCmdTypeBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(3, this.cmdType_);
            }

            if (this.personalId_ != 0) {
               size += CodedOutputStream.computeInt32Size(4, this.personalId_);
            }

            for(int i = 0; i < this.data_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(5, this.data_.get(i));
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof ReceiveMomentNewOuterClass.ReceiveMomentNew)) {
            return super.equals(obj);
         } else {
            ReceiveMomentNewOuterClass.ReceiveMomentNew other = (ReceiveMomentNewOuterClass.ReceiveMomentNew)obj;
            if (this.hasHeader() != other.hasHeader()) {
               return false;
            } else if (this.hasHeader() && !this.getHeader().equals(other.getHeader())) {
               return false;
            } else if (this.getCmdTypeCode() != other.getCmdTypeCode()) {
               return false;
            } else if (!this.getCmdType().equals(other.getCmdType())) {
               return false;
            } else if (this.getPersonalId() != other.getPersonalId()) {
               return false;
            } else if (!this.getDataList().equals(other.getDataList())) {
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
            if (this.hasHeader()) {
               hash = 37 * hash + 1;
               hash = 53 * hash + this.getHeader().hashCode();
            }

            hash = 37 * hash + 2;
            hash = 53 * hash + this.getCmdTypeCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getCmdType().hashCode();
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getPersonalId();
            if (this.getDataCount() > 0) {
               hash = 37 * hash + 5;
               hash = 53 * hash + this.getDataList().hashCode();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static ReceiveMomentNewOuterClass.ReceiveMomentNew parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static ReceiveMomentNewOuterClass.ReceiveMomentNew parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static ReceiveMomentNewOuterClass.ReceiveMomentNew parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static ReceiveMomentNewOuterClass.ReceiveMomentNew parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static ReceiveMomentNewOuterClass.ReceiveMomentNew parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static ReceiveMomentNewOuterClass.ReceiveMomentNew parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static ReceiveMomentNewOuterClass.ReceiveMomentNew parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static ReceiveMomentNewOuterClass.ReceiveMomentNew parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static ReceiveMomentNewOuterClass.ReceiveMomentNew parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static ReceiveMomentNewOuterClass.ReceiveMomentNew parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static ReceiveMomentNewOuterClass.ReceiveMomentNew parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static ReceiveMomentNewOuterClass.ReceiveMomentNew parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder newBuilderForType() {
         return newBuilder();
      }

      public static ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder newBuilder(ReceiveMomentNewOuterClass.ReceiveMomentNew prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder() : (new ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder()).mergeFrom(this);
      }

      public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder builder = new ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder(parent);
         return builder;
      }

      public static ReceiveMomentNewOuterClass.ReceiveMomentNew getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<ReceiveMomentNewOuterClass.ReceiveMomentNew> parser() {
         return PARSER;
      }

      public Parser<ReceiveMomentNewOuterClass.ReceiveMomentNew> getParserForType() {
         return PARSER;
      }

      public ReceiveMomentNewOuterClass.ReceiveMomentNew getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static final class Builder extends GeneratedMessageV3.Builder<ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder> implements ReceiveMomentNewOuterClass.ReceiveMomentNewOrBuilder {
         public int bitField0_;
         public ApolloAppMessageHeader header_;
         public SingleFieldBuilderV3<ApolloAppMessageHeader, ApolloAppMessageHeader.Builder, ApolloAppMessageHeaderOrBuilder> headerBuilder_;
         public int cmdTypeCode_;
         public Object cmdType_;
         public int personalId_;
         public List<ReceiveMomentNewItem> data_;
         public RepeatedFieldBuilderV3<ReceiveMomentNewItem, ReceiveMomentNewItem.Builder, ReceiveMomentNewItemOrBuilder> dataBuilder_;

         public static final Descriptor getDescriptor() {
            return ReceiveMomentNewOuterClass.internal_static_ReceiveMomentNew_descriptor;
         }

         public FieldAccessorTable internalGetFieldAccessorTable() {
            return ReceiveMomentNewOuterClass.internal_static_ReceiveMomentNew_fieldAccessorTable.ensureFieldAccessorsInitialized(ReceiveMomentNewOuterClass.ReceiveMomentNew.class, ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder.class);
         }

         private Builder() {
            this.cmdType_ = "";
            this.data_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.cmdType_ = "";
            this.data_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
               this.getDataFieldBuilder();
            }

         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder clear() {
            super.clear();
            if (this.headerBuilder_ == null) {
               this.header_ = null;
            } else {
               this.header_ = null;
               this.headerBuilder_ = null;
            }

            this.cmdTypeCode_ = 0;
            this.cmdType_ = "";
            this.personalId_ = 0;
            if (this.dataBuilder_ == null) {
               this.data_ = Collections.emptyList();
               this.bitField0_ &= -17;
            } else {
               this.dataBuilder_.clear();
            }

            return this;
         }

         public Descriptor getDescriptorForType() {
            return ReceiveMomentNewOuterClass.internal_static_ReceiveMomentNew_descriptor;
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew getDefaultInstanceForType() {
            return ReceiveMomentNewOuterClass.ReceiveMomentNew.getDefaultInstance();
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew build() {
            ReceiveMomentNewOuterClass.ReceiveMomentNew result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew buildPartial() {
            ReceiveMomentNewOuterClass.ReceiveMomentNew result = new ReceiveMomentNewOuterClass.ReceiveMomentNew(this);
            int from_bitField0_ = this.bitField0_;
            if (this.headerBuilder_ == null) {
               result.header_ = this.header_;
            } else {
               result.header_ = this.headerBuilder_.build();
            }

            result.cmdTypeCode_ = this.cmdTypeCode_;
            result.cmdType_ = this.cmdType_;
            result.personalId_ = this.personalId_;
            if (this.dataBuilder_ == null) {
               if ((this.bitField0_ & 16) != 0) {
                  this.data_ = Collections.unmodifiableList(this.data_);
                  this.bitField0_ &= -17;
               }

               result.data_ = this.data_;
            } else {
               result.data_ = this.dataBuilder_.build();
            }

            result.bitField0_ = 0;
            this.onBuilt();
            return result;
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder clone() {
            return super.clone();
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder setField(FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder clearField(FieldDescriptor field) {
            return super.clearField(field);
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder clearOneof(OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder addRepeatedField(FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder mergeFrom(Message other) {
            if (other instanceof ReceiveMomentNewOuterClass.ReceiveMomentNew) {
               return this.mergeFrom((ReceiveMomentNewOuterClass.ReceiveMomentNew)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder mergeFrom(ReceiveMomentNewOuterClass.ReceiveMomentNew other) {
            if (other == ReceiveMomentNewOuterClass.ReceiveMomentNew.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasHeader()) {
                  this.mergeHeader(other.getHeader());
               }

               if (other.getCmdTypeCode() != 0) {
                  this.setCmdTypeCode(other.getCmdTypeCode());
               }

               if (!other.getCmdType().isEmpty()) {
                  this.cmdType_ = other.cmdType_;
                  this.onChanged();
               }

               if (other.getPersonalId() != 0) {
                  this.setPersonalId(other.getPersonalId());
               }

               if (this.dataBuilder_ == null) {
                  if (!other.data_.isEmpty()) {
                     if (this.data_.isEmpty()) {
                        this.data_ = other.data_;
                        this.bitField0_ &= -17;
                     } else {
                        this.ensureDataIsMutable();
                        this.data_.addAll(other.data_);
                     }

                     this.onChanged();
                  }
               } else if (!other.data_.isEmpty()) {
                  if (this.dataBuilder_.isEmpty()) {
                     this.dataBuilder_.dispose();
                     this.dataBuilder_ = null;
                     this.data_ = other.data_;
                     this.bitField0_ &= -17;
                     this.dataBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getDataFieldBuilder() : null;
                  } else {
                     this.dataBuilder_.addAllMessages(other.data_);
                  }
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ReceiveMomentNewOuterClass.ReceiveMomentNew parsedMessage = null;

            try {
               parsedMessage = ReceiveMomentNewOuterClass.ReceiveMomentNew.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (ReceiveMomentNewOuterClass.ReceiveMomentNew)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public boolean hasHeader() {
            return this.headerBuilder_ != null || this.header_ != null;
         }

         public ApolloAppMessageHeader getHeader() {
            if (this.headerBuilder_ == null) {
               return this.header_ == null ? ApolloAppMessageHeader.getDefaultInstance() : this.header_;
            } else {
               return this.headerBuilder_.getMessage();
            }
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder setHeader(ApolloAppMessageHeader value) {
            if (this.headerBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.header_ = value;
               this.onChanged();
            } else {
               this.headerBuilder_.setMessage(value);
            }

            return this;
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder setHeader(ApolloAppMessageHeader.Builder builderForValue) {
            if (this.headerBuilder_ == null) {
               this.header_ = builderForValue.build();
               this.onChanged();
            } else {
               this.headerBuilder_.setMessage(builderForValue.build());
            }

            return this;
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder mergeHeader(ApolloAppMessageHeader value) {
            if (this.headerBuilder_ == null) {
               if (this.header_ != null) {
                  this.header_ = ApolloAppMessageHeader.newBuilder(this.header_).mergeFrom(value).buildPartial();
               } else {
                  this.header_ = value;
               }

               this.onChanged();
            } else {
               this.headerBuilder_.mergeFrom(value);
            }

            return this;
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder clearHeader() {
            if (this.headerBuilder_ == null) {
               this.header_ = null;
               this.onChanged();
            } else {
               this.header_ = null;
               this.headerBuilder_ = null;
            }

            return this;
         }

         public ApolloAppMessageHeader.Builder getHeaderBuilder() {
            this.onChanged();
            return this.getHeaderFieldBuilder().getBuilder();
         }

         public ApolloAppMessageHeaderOrBuilder getHeaderOrBuilder() {
            if (this.headerBuilder_ != null) {
               return this.headerBuilder_.getMessageOrBuilder();
            } else {
               return this.header_ == null ? ApolloAppMessageHeader.getDefaultInstance() : this.header_;
            }
         }

         private SingleFieldBuilderV3<ApolloAppMessageHeader, ApolloAppMessageHeader.Builder, ApolloAppMessageHeaderOrBuilder> getHeaderFieldBuilder() {
            if (this.headerBuilder_ == null) {
               this.headerBuilder_ = new SingleFieldBuilderV3<>(this.getHeader(), this.getParentForChildren(), this.isClean());
               this.header_ = null;
            }

            return this.headerBuilder_;
         }

         public int getCmdTypeCode() {
            return this.cmdTypeCode_;
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder setCmdTypeCode(int value) {
            this.cmdTypeCode_ = value;
            this.onChanged();
            return this;
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder clearCmdTypeCode() {
            this.cmdTypeCode_ = 0;
            this.onChanged();
            return this;
         }

         public String getCmdType() {
            Object ref = this.cmdType_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.cmdType_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getCmdTypeBytes() {
            Object ref = this.cmdType_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.cmdType_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder setCmdType(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.cmdType_ = value;
               this.onChanged();
               return this;
            }
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder clearCmdType() {
            this.cmdType_ = ReceiveMomentNewOuterClass.ReceiveMomentNew.getDefaultInstance().getCmdType();
            this.onChanged();
            return this;
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder setCmdTypeBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               AbstractMessageLite.checkByteStringIsUtf8(value);
               this.cmdType_ = value;
               this.onChanged();
               return this;
            }
         }

         public int getPersonalId() {
            return this.personalId_;
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder setPersonalId(int value) {
            this.personalId_ = value;
            this.onChanged();
            return this;
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder clearPersonalId() {
            this.personalId_ = 0;
            this.onChanged();
            return this;
         }

         private void ensureDataIsMutable() {
            if ((this.bitField0_ & 16) == 0) {
               this.data_ = new ArrayList<>(this.data_);
               this.bitField0_ |= 16;
            }

         }

         public List<ReceiveMomentNewItem> getDataList() {
            return this.dataBuilder_ == null ? Collections.unmodifiableList(this.data_) : this.dataBuilder_.getMessageList();
         }

         public int getDataCount() {
            return this.dataBuilder_ == null ? this.data_.size() : this.dataBuilder_.getCount();
         }

         public ReceiveMomentNewItem getData(int index) {
            return this.dataBuilder_ == null ? this.data_.get(index) : this.dataBuilder_.getMessage(index);
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder setData(int index, ReceiveMomentNewItem value) {
            if (this.dataBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureDataIsMutable();
               this.data_.set(index, value);
               this.onChanged();
            } else {
               this.dataBuilder_.setMessage(index, value);
            }

            return this;
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder setData(int index, ReceiveMomentNewItem.Builder builderForValue) {
            if (this.dataBuilder_ == null) {
               this.ensureDataIsMutable();
               this.data_.set(index, builderForValue.build());
               this.onChanged();
            } else {
               this.dataBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder addData(ReceiveMomentNewItem value) {
            if (this.dataBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureDataIsMutable();
               this.data_.add(value);
               this.onChanged();
            } else {
               this.dataBuilder_.addMessage(value);
            }

            return this;
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder addData(int index, ReceiveMomentNewItem value) {
            if (this.dataBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureDataIsMutable();
               this.data_.add(index, value);
               this.onChanged();
            } else {
               this.dataBuilder_.addMessage(index, value);
            }

            return this;
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder addData(ReceiveMomentNewItem.Builder builderForValue) {
            if (this.dataBuilder_ == null) {
               this.ensureDataIsMutable();
               this.data_.add(builderForValue.build());
               this.onChanged();
            } else {
               this.dataBuilder_.addMessage(builderForValue.build());
            }

            return this;
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder addData(int index, ReceiveMomentNewItem.Builder builderForValue) {
            if (this.dataBuilder_ == null) {
               this.ensureDataIsMutable();
               this.data_.add(index, builderForValue.build());
               this.onChanged();
            } else {
               this.dataBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder addAllData(Iterable<? extends ReceiveMomentNewItem> values) {
            if (this.dataBuilder_ == null) {
               this.ensureDataIsMutable();
               AbstractMessageLite.Builder.addAll(values, this.data_);
               this.onChanged();
            } else {
               this.dataBuilder_.addAllMessages(values);
            }

            return this;
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder clearData() {
            if (this.dataBuilder_ == null) {
               this.data_ = Collections.emptyList();
               this.bitField0_ &= -17;
               this.onChanged();
            } else {
               this.dataBuilder_.clear();
            }

            return this;
         }

         public ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder removeData(int index) {
            if (this.dataBuilder_ == null) {
               this.ensureDataIsMutable();
               this.data_.remove(index);
               this.onChanged();
            } else {
               this.dataBuilder_.remove(index);
            }

            return this;
         }

         public ReceiveMomentNewItem.Builder getDataBuilder(int index) {
            return this.getDataFieldBuilder().getBuilder(index);
         }

         public ReceiveMomentNewItemOrBuilder getDataOrBuilder(int index) {
            return this.dataBuilder_ == null ? this.data_.get(index) : this.dataBuilder_.getMessageOrBuilder(index);
         }

         public List<? extends ReceiveMomentNewItemOrBuilder> getDataOrBuilderList() {
            return this.dataBuilder_ != null ? this.dataBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.data_);
         }

         public ReceiveMomentNewItem.Builder addDataBuilder() {
            return this.getDataFieldBuilder().addBuilder(ReceiveMomentNewItem.getDefaultInstance());
         }

         public ReceiveMomentNewItem.Builder addDataBuilder(int index) {
            return this.getDataFieldBuilder().addBuilder(index, ReceiveMomentNewItem.getDefaultInstance());
         }

         public List<ReceiveMomentNewItem.Builder> getDataBuilderList() {
            return this.getDataFieldBuilder().getBuilderList();
         }

         private RepeatedFieldBuilderV3<ReceiveMomentNewItem, ReceiveMomentNewItem.Builder, ReceiveMomentNewItemOrBuilder> getDataFieldBuilder() {
            if (this.dataBuilder_ == null) {
               this.dataBuilder_ = new RepeatedFieldBuilderV3<>(this.data_, (this.bitField0_ & 16) != 0, this.getParentForChildren(), this.isClean());
               this.data_ = null;
            }

            return this.dataBuilder_;
         }

         public final ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         public final ReceiveMomentNewOuterClass.ReceiveMomentNew.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }
      }
   }
}
