package com.raltefen.kaizenlanguages;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Protobuf message holding one transcription result.
 */
public final class TranscriptionStream extends
        com.google.protobuf.GeneratedMessageLite<
                TranscriptionStream, TranscriptionStream.Builder> implements
        MessageLiteOrBuilder {
    private TranscriptionStream() {
        result_ = "";
    }
    public static final int RESULT_FIELD_NUMBER = 1;
    private String result_;
    /**
     * <code>string result = 1;</code>
     *
     * @return The result.
     */
    public java.lang.String getResult() {
        return result_;
    }
    /**
     * <code>string result = 1;</code>
     *
     * @return The bytes for result.
     */
    public com.google.protobuf.ByteString
    getResultBytes() {
        return ByteString.copyFromUtf8(result_);
    }
    /**
     * <code>string result = 1;</code>
     *
     * @param value The result to set.
     */
    private void setResult(
            java.lang.String value) {
        Objects.requireNonNull(value);

        result_ = value;
    }
    /**
     * <code>string result = 1;</code>
     */
    private void clearResult() {

        result_ = getDefaultInstance().getResult();
    }
    /**
     * <code>string result = 1;</code>
     *
     * @param value The bytes for result to set.
     */
    private void setResultBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        result_ = value.toStringUtf8();
    }

    public static TranscriptionStream parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TranscriptionStream parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TranscriptionStream parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TranscriptionStream parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Builder newBuilder(TranscriptionStream prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TranscriptionStream();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "result_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<TranscriptionStream> parser = PARSER;
                if (parser == null) {
                    synchronized (TranscriptionStream.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<TranscriptionStream>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }



    private static final TranscriptionStream DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new TranscriptionStream();
        GeneratedMessageLite.registerDefaultInstance(TranscriptionStream.class, DEFAULT_INSTANCE);
    }

    public static TranscriptionStream getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<TranscriptionStream> PARSER;

    public static Parser<TranscriptionStream> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static TranscriptionStream parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TranscriptionStream parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TranscriptionStream parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TranscriptionStream parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TranscriptionStream parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TranscriptionStream parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static TranscriptionStream parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TranscriptionStream parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    /**
     * Builder for {@link TranscriptionStream}.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    TranscriptionStream, Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string result = 1;</code>
         *
         * @return The result.
         */
        public java.lang.String getResult() {
            return instance.getResult();
        }
        /**
         * <code>string result = 1;</code>
         *
         * @return The bytes for result.
         */
        public com.google.protobuf.ByteString
        getResultBytes() {
            return instance.getResultBytes();
        }
        /**
         * <code>string result = 1;</code>
         *
         * @param value The result to set.
         * @return This builder for chaining.
         */
        public Builder setResult(
                java.lang.String value) {
            copyOnWrite();
            instance.setResult(value);
            return this;
        }
        /**
         * <code>string result = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearResult() {
            copyOnWrite();
            instance.clearResult();
            return this;
        }
        /**
         * <code>string result = 1;</code>
         *
         * @param value The bytes for result to set.
         * @return This builder for chaining.
         */
        public Builder setResultBytes(
                ByteString value) {
            copyOnWrite();
            instance.setResultBytes(value);
            return this;
        }
    }

}
