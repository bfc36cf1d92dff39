// Local replacement of the Firebase Realtime Database for this project (not the real client):
// converts between the tree's values (LinkedHashMap, Long, Double, String, Boolean) and what the
// app writes and reads, with Firebase's rules: a whole number fits an Int or Long field, a number
// never becomes a String nor a string a number (DatabaseException), a map becomes one of the
// project's classes through its no-argument constructor, each key set on the field that
// @PropertyName names (on the field, its getter or a Kotlin constructor parameter) or that has
// the key's name; keys without such a field are skipped, missing keys keep the defaults.
package com.google.firebase.database;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KFunction;
import kotlin.reflect.KParameter;
import kotlin.reflect.full.KClasses;

final class Values {
    private static final Map<Class<?>, Map<String, Field>> PROPERTIES = new ConcurrentHashMap<>();

    private Values() {
    }

    /** A value the app writes, as the tree keeps it; null (and an empty map) means nothing. */
    static Object toTree(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof Double) {
            return v;
        }
        if (v instanceof Integer || v instanceof Long) {
            return ((Number) v).longValue();
        }
        if (v instanceof Float) {
            return ((Float) v).doubleValue();
        }
        if (v instanceof Map || v instanceof List) {
            Map<String, Object> m = new LinkedHashMap<>();
            if (v instanceof Map) {
                // Firebase throws for a map key that is not a String. Here any key becomes text
                // through String.valueOf, so an Integer key 5 is stored as "5".
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    putIfSome(m, String.valueOf(e.getKey()), toTree(e.getValue()));
                }
            } else {
                List<?> list = (List<?>) v;
                for (int i = 0; i < list.size(); i++) {
                    putIfSome(m, String.valueOf(i), toTree(list.get(i)));
                }
            }
            return m.isEmpty() ? null : m;
        }
        // Firebase's setValue also serializes an instance of an app class through its getters and
        // public fields. This stub takes only the types above and throws for any other object.
        throw new DatabaseException("The local database cannot store a " + v.getClass().getName());
    }

    private static void putIfSome(Map<String, Object> m, String key, Object value) {
        if (value != null) {
            m.put(key, value);
        }
    }

    /** Plain Java values, children in key order; a map whose keys are mostly 0..n is a List. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> map = (Map<String, Object>) node;
        int max = -1;
        for (String key : map.keySet()) {
            if (!key.matches("0|[1-9][0-9]{0,8}")) {
                max = Integer.MAX_VALUE;
                break;
            }
            max = Math.max(max, Integer.parseInt(key));
        }
        if (max < 2 * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) {
                list.add(toPlain(map.get(String.valueOf(i))));
            }
            return list;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : FirebaseDatabase.getInstance().getReference().select(map)) {
            out.put(e.getKey(), toPlain(e.getValue()));
        }
        return out;
    }

    static Object convert(Object v, Type type) {
        if (v == null) {
            return null;
        }
        Class<?> c = type instanceof Class ? (Class<?>) type
                : type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : Object.class;
        if (c == Object.class) {
            return toPlain(v);
        }
        if (c == String.class) {
            if (v instanceof String) {
                return v;
            }
            throw failed(v, "String");
        }
        if (c == Boolean.class || c == boolean.class) {
            if (v instanceof Boolean) {
                return v;
            }
            throw failed(v, "boolean");
        }
        if (c == Integer.class || c == int.class) {
            if (v instanceof Long || v instanceof Double) {
                double d = ((Number) v).doubleValue();
                if (d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE) {
                    return ((Number) v).intValue();
                }
                throw new DatabaseException("Numeric value out of 32-bit integer range: " + v
                        + ". Did you mean to use a long or double instead of an int?");
            }
            throw failed(v, "int");
        }
        if (c == Long.class || c == long.class) {
            if (v instanceof Long) {
                return v;
            }
            if (v instanceof Double) {
                double d = (Double) v;
                if (d >= Long.MIN_VALUE && d <= Long.MAX_VALUE) {
                    return (long) d;
                }
                throw new DatabaseException("Numeric value out of 64-bit long range: " + v
                        + ". Did you mean to use a double instead of a long?");
            }
            throw failed(v, "long");
        }
        if (c == Double.class || c == double.class || c == Float.class || c == float.class) {
            if (!(v instanceof Number)) {
                throw failed(v, "double");
            }
            double d = ((Number) v).doubleValue();
            if (v instanceof Long && (long) d != (Long) v) {
                throw new DatabaseException("Loss of precision while converting number to double: " + v
                        + ". Did you mean to use a 64-bit long instead?");
            }
            return c == Float.class || c == float.class ? (Object) (float) d : (Object) d;
        }
        // Only a map converted to a class with a no-argument constructor gets through here.
        // Firebase fills a List or Map field from its element type and reads an enum from its name
        // string. In this stub a List or Map interface field fails for lack of a constructor, and
        // an enum fails because its value is not a map, each with a DatabaseException.
        return toObject(v, c);
    }

    private static DatabaseException failed(Object v, String target) {
        return new DatabaseException("Failed to convert value of type " + v.getClass().getName() + " to " + target);
    }

    private static Object toObject(Object v, Class<?> c) {
        if (!(v instanceof Map)) {
            throw new DatabaseException("Can't convert object of type " + v.getClass().getName()
                    + " to type " + c.getName());
        }
        Object o;
        try {
            Constructor<?> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            o = ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + c.getName() + " does not define a no-argument constructor", e);
        }
        Map<String, Field> properties = PROPERTIES.computeIfAbsent(c, Values::properties);
        for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
            // Firebase sets only public fields and setters, and logs a warning for a key that
            // matches neither. This stub writes straight into any instance field, private ones
            // included, through the accessible Field. It never calls a setter and skips an
            // unmatched key without a word.
            Field f = properties.get(e.getKey());
            if (f != null) {
                try {
                    f.set(o, convert(e.getValue(), f.getGenericType()));
                } catch (IllegalAccessException ex) {
                    throw new DatabaseException("Cannot set " + f.getName() + " on " + c.getName(), ex);
                }
            }
        }
        return o;
    }

    /** Database key to field, for a class and its superclasses. */
    private static Map<String, Field> properties(Class<?> c) {
        Map<String, Field> fields = new LinkedHashMap<>();
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !f.isSynthetic()) {
                    fields.putIfAbsent(f.getName(), f);
                }
            }
        }
        // Field name to the key that a @PropertyName gives it: on the field, its getter, or a
        // Kotlin constructor parameter of the same name (where Kotlin puts an annotation that
        // has no use-site target).
        Map<String, String> named = new HashMap<>();
        for (Field f : fields.values()) {
            PropertyName p = f.getAnnotation(PropertyName.class);
            if (p != null) {
                named.put(f.getName(), p.value());
            }
        }
        for (Method m : c.getMethods()) {
            PropertyName p = m.getAnnotation(PropertyName.class);
            String n = m.getName();
            int prefix = n.startsWith("get") ? 3 : n.startsWith("is") ? 2 : 0;
            if (p != null && prefix > 0 && n.length() > prefix && m.getParameterCount() == 0) {
                String rest = n.substring(prefix);
                for (String field : fields.keySet()) {
                    if (field.equalsIgnoreCase(rest)) {
                        named.putIfAbsent(field, p.value());
                    }
                }
            }
        }
        if (c.isAnnotationPresent(Metadata.class)) {
            KFunction<?> primary = KClasses.getPrimaryConstructor(JvmClassMappingKt.getKotlinClass(c));
            if (primary != null) {
                for (KParameter param : primary.getParameters()) {
                    for (Annotation a : param.getAnnotations()) {
                        if (a instanceof PropertyName && param.getName() != null) {
                            named.putIfAbsent(param.getName(), ((PropertyName) a).value());
                        }
                    }
                }
            }
        }
        Map<String, Field> out = new HashMap<>();
        for (Field f : fields.values()) {
            f.setAccessible(true);
            out.putIfAbsent(named.getOrDefault(f.getName(), f.getName()), f);
        }
        return out;
    }
}
