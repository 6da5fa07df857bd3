/*
 * Wraps an already loaded FontTypeface as a font family. Its equality and hash come only from that
 * typeface, so two wrappers of equal typefaces are equal.
 */
package app.font

class LoadedFontFamily(val typeface: FontTypeface) : FontFamily(true) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadedFontFamily) return false

        if (typeface != other.typeface) return false

        return true
    }

    override fun hashCode(): Int {
        return typeface.hashCode()
    }

    override fun toString(): String {
        return "LoadedFontFamily(typeface=$typeface)"
    }
}
