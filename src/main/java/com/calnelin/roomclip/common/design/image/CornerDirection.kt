/*
 * Each constant lists the corners it rounds, and toRadii turns that set into the per-corner radius
 * array that drawables take.
 */
package com.calnelin.roomclip.common.design.image

/** Which corners of an image are rounded. */
enum class CornerDirection(private vararg val elements: Element) {
    NONE,
    ALL(Element.TOP_LEFT, Element.TOP_RIGHT, Element.BOTTOM_RIGHT, Element.BOTTOM_LEFT),
    TOP_LEFT(Element.TOP_LEFT),
    TOP_RIGHT(Element.TOP_RIGHT),
    TOP(Element.TOP_LEFT, Element.TOP_RIGHT);

    /** One corner, in the clockwise order that Path.addRoundRect and GradientDrawable expect. */
    enum class Element { TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT, BOTTOM_LEFT }

    fun contains(element: Element): Boolean = element in elements

    /** The 8 radii (x and y per corner) of GradientDrawable.setCornerRadii. */
    fun toRadii(radius: Int): FloatArray = Element.entries.flatMap {
        // Radii follow Element order, two per corner, so TOP with radius 8 gives 8,8,8,8,0,0,0,0
        // and NONE gives eight zeros.
        val r = if (contains(it)) radius.toFloat() else 0f
        listOf(r, r)
    }.toFloatArray()
}
