/*
 * Validates, parses and creates one of two key-format kinds chosen by kind. 0 turns a
 * ParamsKeyFormat into a ParamsKey. Any other value turns a SizedKeyFormat into a SizedKey with
 * freshly generated random key bytes. Each method switches on the same field, so validate, parse
 * and build must all be given the matching format type.
 */
package app.auth2;

import ads.KeyFactoryBase;

import java.security.GeneralSecurityException;

public final class ProtoKeyHandler extends KeyFactoryBase {
    // Selects the key type handled: 0 for ParamsKeyFormat, otherwise SizedKeyFormat.
    public final int kind;

    public ProtoKeyHandler(
            KeyManagerBase keyTypeManager,
            Class primitiveClass,
            int kind) {
        super(primitiveClass);
        this.kind = kind;
    }

    @Override
    public final void validate(ProtoMessage keyFormat) throws GeneralSecurityException {
        switch (this.kind) {
            case 0:
                // Kind 0 does no checks beyond the cast, which throws ClassCastException for any
                // other format type.
                ParamsKeyFormat paramsFormat = (ParamsKeyFormat) keyFormat;
                return;
            default:
                SizedKeyFormat sizedFormat = (SizedKeyFormat) keyFormat;
                // Sizes below 16 are rejected; for example, 15 throws, while 16 passes and the
                // params are then validated.
                if (sizedFormat.getKeySize() < 16) {
                    throw new GeneralSecurityException("key too short");
                }
                KeyParams params = sizedFormat.getParams();
                ParamsValidator.validateParams(params);
                return;
        }
    }

    @Override
    public final ProtoMessage parse(ByteSequence byteString) {
        switch (this.kind) {
            case 0:
                // Both kinds parse with an empty extension lookup.
                return ParamsKeyFormat.parseFrom(byteString, ExtensionLookup.empty());
            default:
                return SizedKeyFormat.parseFrom(byteString, ExtensionLookup.empty());
        }
    }

    @Override
    public final Object build(ProtoMessage keyFormat) {
        switch (this.kind) {
            case 0:
                ParamsKeyFormat paramsFormat = (ParamsKeyFormat) keyFormat;
                ProtoBuilder protoBuilder = ParamsKey.newBuilder();
                // The same check precedes every mutation: if the builder has already produced a
                // message, its instance is copied and the flag cleared before the instance is
                // changed.
                if (protoBuilder.isBuilt) {
                    protoBuilder.copyOnWrite();
                    protoBuilder.isBuilt = false;
                }
                ParamsKey.setFormat((ParamsKey) protoBuilder.instance, paramsFormat);
                if (protoBuilder.isBuilt) {
                    protoBuilder.copyOnWrite();
                    protoBuilder.isBuilt = false;
                }
                ParamsKey.resetVersion((ParamsKey) protoBuilder.instance);
                return (ParamsKey) protoBuilder.build();
            default:
                SizedKeyFormat sizedFormat = (SizedKeyFormat) keyFormat;
                ProtoBuilder protoBuilder2 = SizedKey.newBuilder();
                if (protoBuilder2.isBuilt) {
                    protoBuilder2.copyOnWrite();
                    protoBuilder2.isBuilt = false;
                }
                // Unlike kind 0, the version is reset before the params and key value are set.
                SizedKey.resetVersion((SizedKey) protoBuilder2.instance);
                KeyParams params = sizedFormat.getParams();
                if (protoBuilder2.isBuilt) {
                    protoBuilder2.copyOnWrite();
                    protoBuilder2.isBuilt = false;
                }
                SizedKey.setParams((SizedKey) protoBuilder2.instance, params);
                // The key bytes are generated at the requested size; a key size of 32 gives 32
                // random bytes, copied whole into a ByteSequence.
                byte[] bytes = RandomBytes.generate(sizedFormat.getKeySize());
                ByteSequence byteString = ByteSequence.copyFrom(bytes, 0, bytes.length);
                if (protoBuilder2.isBuilt) {
                    protoBuilder2.copyOnWrite();
                    protoBuilder2.isBuilt = false;
                }
                SizedKey.setKeyValue((SizedKey) protoBuilder2.instance, byteString);
                return (SizedKey) protoBuilder2.build();
        }
    }
}
