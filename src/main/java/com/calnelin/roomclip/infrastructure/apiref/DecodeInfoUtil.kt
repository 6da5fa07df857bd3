/*
 * Checks class compatibility, treating the primitive and boxed forms of Int and of Double as the
 * same; every other pair falls back to Class.isAssignableFrom.
 */
package com.calnelin.roomclip.infrastructure.apiref

/**
 * Example: boxed Int against primitive int gives true, where isAssignableFrom alone gives false;
 * Int against Double stays false.
 */
object DecodeInfoUtil {
    // Int と Double はプリミティブ型とボックス型を同一視して代入可能か判定する
    @JvmStatic
    fun <S> isAssignable(c1: Class<S>, c2: Class<*>): Boolean =
        when {
            (c1 == Int::class.javaObjectType || c1 == Int::class.javaPrimitiveType)
                    && (c2 == Int::class.javaObjectType || c2 == Int::class.javaPrimitiveType) -> true
            (c1 == Double::class.javaObjectType || c1 == Double::class.javaPrimitiveType)
                    && (c2 == Double::class.javaObjectType || c2 == Double::class.javaPrimitiveType) -> true
            else -> c1.isAssignableFrom(c2)
        }
}
