package com.calnelin.roomclip.infrastructure.apiref

/** Base class for classes which represents API String Value. */
abstract class AbstractStringValue
/**
 * コンストラクタ
 * @param value 値。nullの場合にはNullPointerExceptionをスローする。
 */
protected constructor(override val value: String) : StringValue {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Different subclasses that hold the same string are never equal, because the runtime
        // classes must match exactly.
        if (javaClass != other?.javaClass) return false
        val that = other as? AbstractStringValue ?: return false
        if (value != that.value) {
            return false
        }
        return true
    }

    // Only the string goes into the hash, which agrees with equals since equal values always have
    // the same class.
    override fun hashCode(): Int {
        return value.hashCode()
    }
}
