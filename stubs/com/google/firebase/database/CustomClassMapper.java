// Stand-in for Firebase Realtime Database (not served here): turns plain database values into the
// app's classes and back. A class needs a no-argument constructor; its properties are its public
// fields and bean getters/setters, named by @PropertyName where one is given (on the field, the
// getter or the setter). Values with no matching property are ignored.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class CustomClassMapper {
    private CustomClassMapper() {
    }

    @SuppressWarnings("unchecked")
    static <T> T convert(Object value, Type type) {
        if (value == null) return null;
        if (type instanceof WildcardType) return convert(value, ((WildcardType) type).getUpperBounds()[0]);
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Class<?> raw = (Class<?>) p.getRawType();
            if (Collection.class.isAssignableFrom(raw)) {
                Collection<?> items = value instanceof Map ? ((Map<?, ?>) value).values() : (Collection<?>) value;
                List<Object> list = new ArrayList<>();
                for (Object item : items) list.add(convert(item, p.getActualTypeArguments()[0]));
                return (T) list;
            }
            if (Map.class.isAssignableFrom(raw)) {
                Map<String, Object> map = new LinkedHashMap<>();
                for (Map.Entry<String, Object> e : asMap(value, raw).entrySet()) {
                    map.put(e.getKey(), convert(e.getValue(), p.getActualTypeArguments()[1]));
                }
                return (T) map;
            }
            type = raw;
        }
        if (!(type instanceof Class)) return (T) value;
        Class<?> c = (Class<?>) type;
        if (c == Object.class || c.isInstance(value) && !(value instanceof Map)) return (T) value;
        if (c == boolean.class && value instanceof Boolean) return (T) value;
        if (value instanceof Number) {
            Number n = (Number) value;
            if (c == Long.class || c == long.class) return (T) Long.valueOf(n.longValue());
            // A long outside the int range is cut to its low 32 bits here, whereas the real mapper
            // throws a DatabaseException for a value out of 32-bit range.
            if (c == Integer.class || c == int.class) return (T) Integer.valueOf(n.intValue());
            if (c == Double.class || c == double.class) return (T) Double.valueOf(n.doubleValue());
            if (c == Float.class || c == float.class) return (T) Float.valueOf(n.floatValue());
            // Short targets are filled here, while the real mapper refuses to deserialize to short
            // and throws.
            if (c == Short.class || c == short.class) return (T) Short.valueOf(n.shortValue());
        }
        if (c == Boolean.class || c == boolean.class || c == String.class || value instanceof Number) {
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + c.getName());
        }
        if (c.isEnum() && value instanceof String) {
            for (Object constant : c.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(value)) return (T) constant;
            }
            throw new DatabaseException("Could not find enum value of " + c.getName() + " for value \"" + value + "\"");
        }
        if (Map.class.isAssignableFrom(c) || Collection.class.isAssignableFrom(c)) return (T) value;
        return (T) toBean(asMap(value, c), c);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object value, Class<?> target) {
        if (value instanceof Map) return (Map<String, Object>) value;
        if (value instanceof List) {
            Map<String, Object> map = new LinkedHashMap<>();
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) if (list.get(i) != null) map.put(String.valueOf(i), list.get(i));
            return map;
        }
        throw new DatabaseException("Can't convert object of type " + value.getClass().getName() + " to type " + target.getName());
    }

    private static Object toBean(Map<String, Object> values, Class<?> c) {
        Object bean;
        try {
            Constructor<?> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            bean = ctor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + c.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not create " + c.getName(), e);
        }
        Map<String, Method> setters = new HashMap<>();
        for (Method m : c.getMethods()) {
            if (m.getName().startsWith("set") && m.getName().length() > 3 && m.getParameterCount() == 1
                    && !Modifier.isStatic(m.getModifiers())) {
                String bean3 = m.getName().substring(3);
                String name = annotated(m);
                if (name == null) name = annotated(getter(c, bean3));
                setters.put(name != null ? name : decapitalize(bean3), m);
            }
        }
        for (Map.Entry<String, Object> e : values.entrySet()) {
            try {
                Method setter = setters.get(e.getKey());
                if (setter != null) {
                    Object value = convert(e.getValue(), setter.getGenericParameterTypes()[0]);
                    setter.invoke(bean, value);
                    continue;
                }
                for (Field f : c.getFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && e.getKey().equals(propertyName(f))) {
                        f.set(bean, convert(e.getValue(), f.getGenericType()));
                    }
                }
            } catch (ReflectiveOperationException ex) {
                throw new DatabaseException("Could not set property " + e.getKey() + " of " + c.getName(), ex);
            }
        }
        return bean;
    }

    /** An object as the values the tree stores: maps of children, lists as maps keyed 0..n-1. */
    static Object serialize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        // Short, Byte and any other Number type are stored here as longs, whereas the real mapper
        // accepts only int, long, float and double and throws for the rest.
        if (value instanceof Number) return ((Number) value).longValue();
        // A Character is stored here as a one-letter string, while the real mapper throws for
        // Characters.
        if (value instanceof Character || value instanceof Enum) return value instanceof Enum ? ((Enum<?>) value).name() : value.toString();
        Map<String, Object> children = new TreeMap<>(Repo.KEY_ORDER);
        if (value instanceof Map) {
            // Keys of any type are turned into text here, whereas the real mapper only serializes
            // maps with string keys and throws otherwise.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) put(children, String.valueOf(e.getKey()), e.getValue());
        } else if (value instanceof Collection) {
            // Any collection is stored here, while the real mapper serializes only lists and
            // throws for other collections.
            int i = 0;
            for (Object item : (Collection<?>) value) put(children, String.valueOf(i++), item);
        } else {
            try {
                for (Method m : value.getClass().getMethods()) {
                    String bean = beanName(m);
                    if (bean == null) continue;
                    String name = annotated(m);
                    put(children, name != null ? name : decapitalize(bean), m.invoke(value));
                }
                for (Field f : value.getClass().getFields()) {
                    if (!Modifier.isStatic(f.getModifiers())) put(children, propertyName(f), f.get(value));
                }
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Could not serialize " + value.getClass().getName(), e);
            }
        }
        return children.isEmpty() ? null : children;
    }

    private static void put(Map<String, Object> children, String key, Object value) {
        Object node = serialize(value);
        if (node != null) children.put(key, node);
    }

    private static String beanName(Method m) {
        if (m.getParameterCount() != 0 || Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class) return null;
        String n = m.getName();
        if (n.startsWith("get") && n.length() > 3) return n.substring(3);
        if (n.startsWith("is") && n.length() > 2 && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) return n.substring(2);
        return null;
    }

    private static Method getter(Class<?> c, String bean) {
        for (Method m : c.getMethods()) if (bean.equals(beanName(m))) return m;
        return null;
    }

    private static String annotated(Method m) {
        PropertyName p = m == null ? null : m.getAnnotation(PropertyName.class);
        return p == null ? null : p.value();
    }

    private static String propertyName(Field f) {
        PropertyName p = f.getAnnotation(PropertyName.class);
        return p != null ? p.value() : f.getName();
    }

    private static String decapitalize(String s) {
        return s.isEmpty() ? s : Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }
}
