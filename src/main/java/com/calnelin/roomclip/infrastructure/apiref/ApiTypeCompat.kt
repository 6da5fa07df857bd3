/*
 * Maps a Java class to its BaseType and accepts both primitive and boxed forms. For example, int
 * and java.lang.Integer both give IntegerType, and any other unlisted class becomes a CustomType.
 */
package com.calnelin.roomclip.infrastructure.apiref

import kotlin.reflect.KClass

@PublishedApi
internal fun <T : Any> baseTypeOf(clazz: Class<T>): BaseType<T> {
    // The branches yield BaseType with different type arguments, so the cast to BaseType<T> is
    // unchecked.
    @Suppress("UNCHECKED_CAST")
    return when (clazz) {
        Any::class.java -> BaseType.ObjectType
        Int::class.java,
        Int::class.javaObjectType -> BaseType.IntegerType
        Double::class.java,
        Double::class.javaObjectType -> BaseType.DoubleType
        Boolean::class.java,
        Boolean::class.javaObjectType -> BaseType.BooleanType
        String::class.java -> BaseType.StringType
        else -> BaseType.CustomType(clazz.kotlin)
    } as BaseType<T>
}

@PublishedApi
internal fun <T : Any> kotlinClassOf(target: Class<T>): KClass<T> {
    return target.kotlin
}
