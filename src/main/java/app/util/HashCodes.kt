package app.util

/**
 * Minimal, dependency-free hash helper offering a `hashOf` function.
 */
internal object HashCodes {
    /**
     * Computes a combined hash code for the provided elements using a 17/31 algorithm.
     *
     * - Nulls are treated as 0
     * - Int, Char, Short and Byte produce their integer values
     * - Boolean maps to 1231/1237
     * - Float uses raw bits as Int
     * - Long and Double fold their 64 bits into an Int
     * - Everything else delegates to the element's hashCode()
     */
    @JvmStatic
    internal fun hashOf(vararg values: Any?): Int {
        // Folds the high 32 bits into the low ones, e.g. bits 0x0000000100000002 gives 1 xor 2 =
        // 3.
        fun hashDouble(value: Double): Int {
            val bits = java.lang.Double.doubleToRawLongBits(value)
            return (bits xor (bits ushr 32)).toInt()
        }

        fun hashElement(element: Any): Int = when (element) {
            is Int -> element
            is Char -> element.code
            is Short, is Byte -> (element as Number).toInt()
            is Boolean -> if (element) 1231 else 1237
            is Float -> java.lang.Float.floatToRawIntBits(element)
            is Long -> element.hashCode()
            is Double -> hashDouble(element)
            else -> element.hashCode()
        }

        var hashCode = 17
        for (element in values) {
            val elementHash = if (element == null) 0 else hashElement(element)
            // Order matters: hashOf(1, 2) = (17*31 + 1)*31 + 2 = 16370, while hashOf(2, 1) =
            // 16400; overflow wraps silently.
            hashCode = hashCode * 31 + elementHash
        }
        return hashCode
    }
}
