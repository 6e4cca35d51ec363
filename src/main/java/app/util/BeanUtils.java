package app.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Copies the values of same-named, same-typed fields from one bean to another.
 */
public class BeanUtils {

    public static void copyProperties(Object src, Object dest) throws IllegalAccessException {
        for (Class<?> c = dest.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field target : c.getDeclaredFields()) {
                if (Modifier.isStatic(target.getModifiers()) || Modifier.isFinal(target.getModifiers())) {
                    continue;
                }
                Field source = findField(src.getClass(), target.getName());
                if (source == null || !target.getType().isAssignableFrom(source.getType())) {
                    continue;
                }
                source.setAccessible(true);
                target.setAccessible(true);
                target.set(dest, source.get(src));
            }
        }
    }

    private static Field findField(Class<?> c, String name) {
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                if (!Modifier.isStatic(f.getModifiers())) {
                    return f;
                }
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }
}
