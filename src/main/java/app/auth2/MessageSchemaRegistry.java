/*
 * Looks up and caches one message schema per message class. getSchema first checks the concurrent
 * cache. On a miss it validates the class and asks the schema factory for its layout. It then
 * picks a schema kind by message-set format, lite or full runtime, and syntax, and stores the
 * result. DEFAULT is a shared instance, and the cache lets later calls for the same class return
 * the stored schema.
 */
package app.auth2;

import java.nio.charset.Charset;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class MessageSchemaRegistry {
    public static final MessageSchemaRegistry DEFAULT = new MessageSchemaRegistry();

    /**
     * Keyed by message class; entries are added only by getSchema and are never removed here.
     */
    public final ConcurrentMap<Class<?>, MessageSchema<?>> messageInfoCache = new ConcurrentHashMap();
    public final SchemaFactory schemaFactory;

    /**
     * Any throwable from creating the factory is rethrown unchecked through sneakyThrow, so the
     * constructor declares no checked exception.
     */
    public MessageSchemaRegistry() {
        DefaultSchemaFactory factory;
        try {
            factory = new DefaultSchemaFactory();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
        this.schemaFactory = factory;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thr) throws T {
        throw (T) thr;
    }

    public final <T> MessageSchema<T> getSchema(Class<T> messageType) {
        Charset charset = ProtoInternal.CHARSET;
        Objects.requireNonNull(messageType, "messageType");
        ConcurrentMap<Class<?>, MessageSchema<?>> concurrentMap = this.messageInfoCache;
        // A hit returns without any validation or factory work.
        MessageSchema schema = concurrentMap.get(messageType);
        if (schema != null) {
            return (MessageSchema<T>) schema;
        }

        DefaultSchemaFactory factory = (DefaultSchemaFactory) this.schemaFactory;
        Objects.requireNonNull(factory);
        Class<?> fullMessageClass = SchemaUtils.fullMessageClass;
        // Lite classes always pass. Other classes must extend the full message base, but if that
        // base class is null, any class is accepted.
        if (!LiteMessage.class.isAssignableFrom(messageType)) {
            Class<?> messageBase = SchemaUtils.fullMessageClass;
            if (messageBase != null && !messageBase.isAssignableFrom(messageType)) {
                throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
            }
        }
        MessageLayout layout = factory.infoFactory.messageInfoFor(messageType);

        // Message-set layouts get a MessageSetSchema; the full-runtime variant needs the full
        // extension handler and throws IllegalStateException when it is null.
        if (layout.isMessageSetFormat()) {
            if (LiteMessage.class.isAssignableFrom(messageType)) {
                UnknownFieldHandler unknownFields = SchemaUtils.liteUnknownFields;
                ExtensionHandler<?> liteExtensions = ExtensionHandlers.lite;
                ExtensionHandler extensions = ExtensionHandlers.lite;
                ProtoMessage messageDefaultInstance = layout.getDefaultInstance();
                schema = new MessageSetSchema(unknownFields, extensions, messageDefaultInstance);
            } else {
                UnknownFieldHandler unknownFields = SchemaUtils.fullProto2UnknownFields;
                ExtensionHandler extensions = ExtensionHandlers.full;
                if (extensions == null) {
                    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                }
                ProtoMessage messageDefaultInstance2 = layout.getDefaultInstance();
                schema = new MessageSetSchema(unknownFields, extensions, messageDefaultInstance2);
            }
        } else if (LiteMessage.class.isAssignableFrom(messageType)) {
            boolean usesExtensions = false;
            // Only syntax value 1 gets an extension handler. Any other value passes null, and on
            // the full runtime it also switches to the fullProto3UnknownFields handler.
            if (layout.getSyntax() == 1) {
                usesExtensions = true;
            }
            if (usesExtensions) {
                schema = ReflectiveSchema.create(layout, InstanceCreators.lite, ListFieldSupport.lite, SchemaUtils.liteUnknownFields, ExtensionHandlers.lite, MapFieldSupport.lite);
            } else {
                schema = ReflectiveSchema.create(layout, InstanceCreators.lite, ListFieldSupport.lite, SchemaUtils.liteUnknownFields, null, MapFieldSupport.lite);
            }
        } else {
            boolean usesExtensions = false;
            if (layout.getSyntax() == 1) {
                usesExtensions = true;
            }
            if (usesExtensions) {
                ExtensionHandler extensions = ExtensionHandlers.full;
                if (extensions == null) {
                    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                }
                schema = ReflectiveSchema.create(layout, InstanceCreators.full, ListFieldSupport.full, SchemaUtils.fullProto2UnknownFields, extensions, MapFieldSupport.full);
            } else {
                schema = ReflectiveSchema.create(layout, InstanceCreators.full, ListFieldSupport.full, SchemaUtils.fullProto3UnknownFields, null, MapFieldSupport.full);
            }
        }

        // Two threads can both build a schema on a miss. putIfAbsent keeps the first one stored,
        // and both callers return it, so every caller sees a single instance per class.
        MessageSchema<?> putIfAbsent = concurrentMap.putIfAbsent(messageType, schema);
        return putIfAbsent != null ? (MessageSchema<T>) putIfAbsent : (MessageSchema<T>) schema;
    }
}
