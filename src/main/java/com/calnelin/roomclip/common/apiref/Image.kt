/*
 * Decodes and encodes an image as a list of locations, each holding a path template and an
 * optional list of available sizes, and turns it into URLs to load. urls builds one URL per
 * location, in list order. Each URL fills the location's `{size}` placeholder with a size picked
 * from that location's own size list.
 */
package com.calnelin.roomclip.common.apiref

import androidx.annotation.Keep
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

data class Image(private val location: List<Image.Location>)
    : CompositeValue
    , ImageLoadInfo {

    data class Location(val path: String, val size: List<Int>? = null) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<Location>(Location::class) {

            private val PATH = Attribute.of(String.Companion, "path")

            private val SIZE = Attribute.ofOptionalList(Int.Companion, "size", true)

            override fun onDecode(decoder: CompositeValue.Decoder): Location =
                    Location(decoder(PATH), decoder(SIZE))
        }

        override fun onEncode(encoder: CompositeValue.Encoder) =
                arrayOf(
                        encoder(PATH, path),
                        encoder(SIZE, size)
                )
    }

    @Keep
    companion object : CompositeValue.Description<Image>(Image::class) {

        private val LOCATION = Attribute.ofList(Location, "location")

        override fun onDecode(decoder: CompositeValue.Decoder): Image =
                Image(decoder(LOCATION))
    }

    // Smallest available size not below the requested one, otherwise the largest available size.
    private fun calculateSize(imageSize: Int, sizes: List<Int>?): Int =
            if (sizes != null) {
                // Sorting lets firstOrNull find the smallest size that fits. For example, a
                // request of 300 with sizes [640, 200, 320] sorts to [200, 320, 640] and picks
                // 320, while a request of 800 falls back to 640.
                val sortedSize = sizes.sorted()
                sortedSize.firstOrNull() { imageSize <= it } ?: sortedSize.last()
            } else {
                // Without a size list, the requested size itself goes into the path.
                imageSize
            }

    override fun urls(imageSize: Int): Iterable<String> {
        return this.location.map { location ->
            val size = calculateSize(imageSize, location.size)
            val path = location.path
            // Every `{size}` occurrence is replaced, so "img/{size}/a.jpg" with size 320 becomes
            // "img/320/a.jpg".
            path.replace("""\{size\}""".toRegex(), size.toString())
        }
    }

    override fun onEncode(encoder: CompositeValue.Encoder) =
            arrayOf(
                    encoder(LOCATION, location)
            )
}
