/*
 * Combines any number of values into one order-sensitive hash, using seed 17 and multiplier 31,
 * with primitives hashed from their value or raw bits.
 */
package app.request

internal object HashHelper {
    @JvmStatic
    fun hashAll(vararg values: Any?): Int {
        var result = 17
        for (o in values) {
            // A null counts as 0, e.g. hashAll(1, null) = 31*(31*17+1)+0 = 16368.
            result = 31 * result + (o?.let(::hashOf) ?: 0)
        }
        return result
    }

    private fun hashOf(obj: Any): Int {
        return when (obj) {
            is Int -> obj
            is Char -> obj.code
            is Short, is Byte -> (obj as Number).toInt()
            is Boolean -> if (obj) 1231 else 1237 // Java hashBoolean
            is Float -> java.lang.Float.floatToRawIntBits(obj as Float)
            is Long -> hashLong(obj as Long) // Java hashLong
            is Double -> hashDouble(obj as Double)
            else -> obj.hashCode()
        }
    }

    private fun hashLong(value: Long): Int {
        // Folds the high 32 bits onto the low 32, so 1L shl 32 hashes to 1.
        return (value xor (value ushr 32)).toInt()
    }

    private fun hashDouble(value: Double): Int {
        return hashLong(java.lang.Double.doubleToRawLongBits(value))
    }
}
