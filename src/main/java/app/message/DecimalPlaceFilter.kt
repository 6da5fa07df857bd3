package app.message

import com.google.gson.JsonObject
import app.util.getIntOrNull
import app.util.getStringOrNull

class DecimalPlaceFilter(
    private val key: String,
    private val maxDecimalPlaces: Int?
) : Condition<Double> {

    /**
     * Counts significant digits after the dot in the plain decimal form, so a null or negative limit accepts any
     * value.
     */
    override fun matches(value: Double): Boolean {
        val maxPlaces = maxDecimalPlaces ?: return true
        if (maxPlaces < 0) return true
        if (!value.isFinite()) return true

        // 1. Chuyển số thành chuỗi để kiểm tra
        // Ví dụ: 10.23456 -> "10.23456"
        val stringValue = value.toBigDecimal().stripTrailingZeros().toPlainString()

        // 2. Tách phần nguyên và phần thập phân
        // .split(".") sẽ tách chuỗi thành ["10", "23456"]
        val parts = stringValue.split('.')

        // Không có phần thập phân thì luôn hợp lệ.
        if (parts.size < 2) return true

        // The plain form has no exponent, so "1.0E-5" becomes "0.00001" and this part is "00001".
        val decimalPart = parts[1]

        // 3. Kiểm tra độ dài phần thập phân
        return decimalPart.length <= maxPlaces
    }

    companion object {
        fun fromJson(obj: JsonObject): DecimalPlaceFilter? {
            val key = obj.getStringOrNull("key") ?: return null
            // A missing max_decimal_place rejects the whole filter instead of leaving it
            // unbounded.
            val maxDecimalPlace = obj.getIntOrNull("max_decimal_place") ?: return null
            return DecimalPlaceFilter(key, maxDecimalPlace)
        }
    }
}
