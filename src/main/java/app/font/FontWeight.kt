/*
 * Represents a font weight as an integer from 1 to 1000 that is ordered, compared and hashed by
 * that number alone. The companion holds constants for the nine hundreds.
 */
package app.font

class FontWeight(val weight: Int) : Comparable<FontWeight> {

    init {
        // The bounds are inclusive: 1 and 1000 pass, while 0 or 1001 throw
        // IllegalArgumentException.
        if (weight !in 1..1000) throw IllegalArgumentException("Font weight can be in range [1, 1000]. Current value: $weight")
    }

    override fun compareTo(other: FontWeight): Int {
        return weight.compareTo(other.weight)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false

        return weight == other.weight
    }

    /**
     * Returning the weight itself keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return weight
    }

    override fun toString(): String {
        return "FontWeight(weight=$weight)"
    }

    companion object {
        private val Thin = FontWeight(100)

        private val ExtraLight = FontWeight(200)

        private val Light = FontWeight(300)

        private val Normal = FontWeight(400)

        private val Medium = FontWeight(500)

        val SemiBold = FontWeight(600)

        private val Bold = FontWeight(700)

        private val ExtraBold = FontWeight(800)

        private val Black = FontWeight(900)

        /**
         * The WeightN names are aliases for the same instances, so Weight700 === Bold holds.
         */
        private val Weight100 = Thin

        private val Weight200 = ExtraLight

        val Weight300 = Light

        val Weight400 = Normal

        val Weight500 = Medium

        private val Weight600 = SemiBold

        val Weight700 = Bold

        private val Weight800 = ExtraBold

        private val Weight900 = Black

        private val AllWeights = listOf(Weight100, Weight200, Weight300, Weight400, Weight500, Weight600, Weight700, Weight800, Weight900)
    }
}
