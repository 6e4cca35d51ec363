@file:JvmName("a_2")

package e.c

import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass

/**
 * The Java class of this reference, with primitive types replaced by their wrapper classes.
 */
@Suppress("UNCHECKED_CAST")
public val <T : Any> KClass<T>.a: Class<T>
    @JvmName("a")
    get() {
        // Works for any KClass implementation, including those from the full reflection library.
        val referenceClass: Class<*> = this.java
        if (!referenceClass.isPrimitive) {
            return referenceClass as Class<T>
        }
        // Primitive names map to their boxed classes, so int.class becomes Integer.class; any
        // unlisted name keeps the primitive class.
        val wrapperClass = when (referenceClass.name) {
            "double" -> java.lang.Double::class.java
            "int" -> java.lang.Integer::class.java
            "byte" -> java.lang.Byte::class.java
            "char" -> java.lang.Character::class.java
            "long" -> java.lang.Long::class.java
            "void" -> java.lang.Void::class.java
            "boolean" -> java.lang.Boolean::class.java
            "float" -> java.lang.Float::class.java
            "short" -> java.lang.Short::class.java
            else -> referenceClass
        }
        return wrapperClass as Class<T>
    }
