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
 * Protobuf message holding one transcription in mixed, hiragana/katakana and romaji form.
 */
public final class JapaneseTranscriptionStreamWithCharacterSets extends
        com.google.protobuf.GeneratedMessageLite<
                JapaneseTranscriptionStreamWithCharacterSets, JapaneseTranscriptionStreamWithCharacterSets.Builder> implements
        MessageLiteOrBuilder {
    private JapaneseTranscriptionStreamWithCharacterSets() {
        mixed_ = "";
        hiraganaKatakana_ = "";
        romaji_ = "";
    }
    public static final int MIXED_FIELD_NUMBER = 1;
    private String mixed_;
    /**
     * <code>string mixed = 1;</code>
     *
     * @return The mixed.
     */
    public java.lang.String getMixed() {
        return mixed_;
    }
    /**
     * <code>string mixed = 1;</code>
     *
     * @return The bytes for mixed.
     */
    public com.google.protobuf.ByteString
    getMixedBytes() {
        return ByteString.copyFromUtf8(mixed_);
    }
    /**
     * <code>string mixed = 1;</code>
     *
     * @param value The mixed to set.
     */
    private void setMixed(
            java.lang.String value) {
        Objects.requireNonNull(value);

        mixed_ = value;
    }
    /**
     * <code>string mixed = 1;</code>
     */
    private void clearMixed() {

        mixed_ = getDefaultInstance().getMixed();
    }
    /**
     * <code>string mixed = 1;</code>
     *
     * @param value The bytes for mixed to set.
     */
    private void setMixedBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        mixed_ = value.toStringUtf8();
    }

    public static final int HIRAGANA_KATAKANA_FIELD_NUMBER = 2;
    private String hiraganaKatakana_;
    /**
     * <code>string hiragana_katakana = 2;</code>
     *
     * @return The hiraganaKatakana.
     */
    public java.lang.String getHiraganaKatakana() {
        return hiraganaKatakana_;
    }
    /**
     * <code>string hiragana_katakana = 2;</code>
     *
     * @return The bytes for hiraganaKatakana.
     */
    public com.google.protobuf.ByteString
    getHiraganaKatakanaBytes() {
        return ByteString.copyFromUtf8(hiraganaKatakana_);
    }
    /**
     * <code>string hiragana_katakana = 2;</code>
     *
     * @param value The hiraganaKatakana to set.
     */
    private void setHiraganaKatakana(
            java.lang.String value) {
        Objects.requireNonNull(value);

        hiraganaKatakana_ = value;
    }
    /**
     * <code>string hiragana_katakana = 2;</code>
     */
    private void clearHiraganaKatakana() {

        hiraganaKatakana_ = getDefaultInstance().getHiraganaKatakana();
    }
    /**
     * <code>string hiragana_katakana = 2;</code>
     *
     * @param value The bytes for hiraganaKatakana to set.
     */
    private void setHiraganaKatakanaBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        hiraganaKatakana_ = value.toStringUtf8();
    }

    public static final int ROMAJI_FIELD_NUMBER = 3;
    private String romaji_;
    /**
     * <code>string romaji = 3;</code>
     *
     * @return The romaji.
     */
    public java.lang.String getRomaji() {
        return romaji_;
    }
    /**
     * <code>string romaji = 3;</code>
     *
     * @return The bytes for romaji.
     */
    public com.google.protobuf.ByteString
    getRomajiBytes() {
        return ByteString.copyFromUtf8(romaji_);
    }
    /**
     * <code>string romaji = 3;</code>
     *
     * @param value The romaji to set.
     */
    private void setRomaji(
            java.lang.String value) {
        Objects.requireNonNull(value);

        romaji_ = value;
    }
    /**
     * <code>string romaji = 3;</code>
     */
    private void clearRomaji() {

        romaji_ = getDefaultInstance().getRomaji();
    }
    /**
     * <code>string romaji = 3;</code>
     *
     * @param value The bytes for romaji to set.
     */
    private void setRomajiBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        romaji_ = value.toStringUtf8();
    }

    public static JapaneseTranscriptionStreamWithCharacterSets parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static JapaneseTranscriptionStreamWithCharacterSets parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static JapaneseTranscriptionStreamWithCharacterSets parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static JapaneseTranscriptionStreamWithCharacterSets parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Builder newBuilder(JapaneseTranscriptionStreamWithCharacterSets prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new JapaneseTranscriptionStreamWithCharacterSets();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "mixed_",
                        "hiraganaKatakana_",
                        "romaji_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                                "\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<JapaneseTranscriptionStreamWithCharacterSets> parser = PARSER;
                if (parser == null) {
                    synchronized (JapaneseTranscriptionStreamWithCharacterSets.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<JapaneseTranscriptionStreamWithCharacterSets>(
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


    private static final JapaneseTranscriptionStreamWithCharacterSets DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new JapaneseTranscriptionStreamWithCharacterSets();
        GeneratedMessageLite.registerDefaultInstance(JapaneseTranscriptionStreamWithCharacterSets.class, DEFAULT_INSTANCE);
    }

    public static JapaneseTranscriptionStreamWithCharacterSets getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<JapaneseTranscriptionStreamWithCharacterSets> PARSER;

    public static Parser<JapaneseTranscriptionStreamWithCharacterSets> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static JapaneseTranscriptionStreamWithCharacterSets parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static JapaneseTranscriptionStreamWithCharacterSets parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static JapaneseTranscriptionStreamWithCharacterSets parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static JapaneseTranscriptionStreamWithCharacterSets parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static JapaneseTranscriptionStreamWithCharacterSets parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static JapaneseTranscriptionStreamWithCharacterSets parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static JapaneseTranscriptionStreamWithCharacterSets parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static JapaneseTranscriptionStreamWithCharacterSets parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    /**
     * Builder for {@link JapaneseTranscriptionStreamWithCharacterSets}.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    JapaneseTranscriptionStreamWithCharacterSets, Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string mixed = 1;</code>
         *
         * @return The mixed.
         */
        public java.lang.String getMixed() {
            return instance.getMixed();
        }
        /**
         * <code>string mixed = 1;</code>
         *
         * @return The bytes for mixed.
         */
        public com.google.protobuf.ByteString
        getMixedBytes() {
            return instance.getMixedBytes();
        }
        /**
         * <code>string mixed = 1;</code>
         *
         * @param value The mixed to set.
         * @return This builder for chaining.
         */
        public Builder setMixed(
                java.lang.String value) {
            copyOnWrite();
            instance.setMixed(value);
            return this;
        }
        /**
         * <code>string mixed = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMixed() {
            copyOnWrite();
            instance.clearMixed();
            return this;
        }
        /**
         * <code>string mixed = 1;</code>
         *
         * @param value The bytes for mixed to set.
         * @return This builder for chaining.
         */
        public Builder setMixedBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMixedBytes(value);
            return this;
        }

        /**
         * <code>string hiragana_katakana = 2;</code>
         *
         * @return The hiraganaKatakana.
         */
        public java.lang.String getHiraganaKatakana() {
            return instance.getHiraganaKatakana();
        }
        /**
         * <code>string hiragana_katakana = 2;</code>
         *
         * @return The bytes for hiraganaKatakana.
         */
        public com.google.protobuf.ByteString
        getHiraganaKatakanaBytes() {
            return instance.getHiraganaKatakanaBytes();
        }
        /**
         * <code>string hiragana_katakana = 2;</code>
         *
         * @param value The hiraganaKatakana to set.
         * @return This builder for chaining.
         */
        public Builder setHiraganaKatakana(
                java.lang.String value) {
            copyOnWrite();
            instance.setHiraganaKatakana(value);
            return this;
        }
        /**
         * <code>string hiragana_katakana = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearHiraganaKatakana() {
            copyOnWrite();
            instance.clearHiraganaKatakana();
            return this;
        }
        /**
         * <code>string hiragana_katakana = 2;</code>
         *
         * @param value The bytes for hiraganaKatakana to set.
         * @return This builder for chaining.
         */
        public Builder setHiraganaKatakanaBytes(
                ByteString value) {
            copyOnWrite();
            instance.setHiraganaKatakanaBytes(value);
            return this;
        }

        /**
         * <code>string romaji = 3;</code>
         *
         * @return The romaji.
         */
        public java.lang.String getRomaji() {
            return instance.getRomaji();
        }
        /**
         * <code>string romaji = 3;</code>
         *
         * @return The bytes for romaji.
         */
        public com.google.protobuf.ByteString
        getRomajiBytes() {
            return instance.getRomajiBytes();
        }
        /**
         * <code>string romaji = 3;</code>
         *
         * @param value The romaji to set.
         * @return This builder for chaining.
         */
        public Builder setRomaji(
                java.lang.String value) {
            copyOnWrite();
            instance.setRomaji(value);
            return this;
        }
        /**
         * <code>string romaji = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRomaji() {
            copyOnWrite();
            instance.clearRomaji();
            return this;
        }
        /**
         * <code>string romaji = 3;</code>
         *
         * @param value The bytes for romaji to set.
         * @return This builder for chaining.
         */
        public Builder setRomajiBytes(
                ByteString value) {
            copyOnWrite();
            instance.setRomajiBytes(value);
            return this;
        }
    }

}
