/*
 * Builds the Bundle payloads for action logging. Value wraps an entity as text or an integer. Page
 * and Item each write their fields under fixed keys into a Bundle, and the entity goes in through
 * ActionTrackingCoreKt.putValue. Page reads its name and location back from that bundle and
 * compares by the bundle's contents, so two pages built from the same arguments are equal.
 */
package com.calnelin.roomclip.common.tracking.firebase

import android.os.Bundle
import com.calnelin.roomclip.infrastructure.apiref.IdValueLike

object ActionLog {
    sealed class Value {
        class Text(val value: String): ActionLog.Value()
        class Number(val value: Int): ActionLog.Value()

        companion object {
            fun of(value: String): Text {
                return Text(value)
            }

            fun of(value: Int): Number {
                return Number(value)
            }

            /**
             * Ids whose value is an Int become Number; any other value type, such as a String or a
             * Long, is logged as its toString text.
             */
            fun of(entityId: IdValueLike): Value {
                return when(entityId.value) {
                    is Int -> {
                        of(entityId.value as Int)
                    }
                    else -> {
                        of(entityId.value.toString())
                    }
                }
            }
        }
    }

    class Page(val bundle: Bundle) {
        constructor(
            location: PageLocation,
            name: String,
            value: ActionLog.Value?
        ) : this(Page.createBundle(location, name, value))

        val name: String
            get() {
                // The !! relies on page_name being present, which the secondary constructor always
                // writes; a Page wrapped around a Bundle without that key throws here.
                return bundle.getString(Page.PAGE_NAME)!!
            }
        val location: PageLocation
            get() {
                return PageLocation(bundle.getString(Page.PAGE_LOCATION))

            }

        companion object {
            private fun createBundle(location: PageLocation, name: String, value: ActionLog.Value?): Bundle {
                return Bundle().also {
                    it.putString(Page.PAGE_NAME, name)
                    it.putString(Page.PAGE_LOCATION, location.encoded)
                    ActionTrackingCoreKt.putValue(it, Page.PAGE_ENTITY, value)
                }
            }

            private const val PAGE_NAME: String = "page_name"
            private const val PAGE_LOCATION: String = "page_location"
            private const val PAGE_ENTITY: String = "page_entity"
        }

        override fun hashCode(): Int {
            // Hashes the list of key/value pairs, which are the same pairs that equals compares.
            return bundle.keySet().map { it to bundle.get(it) }.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            return when(other) {
                !is Page -> {
                    false
                }
                else -> {
                    // Checking sizes first stops a bundle with extra keys from equaling one that
                    // holds only a subset of them.
                    if (bundle.keySet().size != other.bundle.keySet().size) {
                        false
                    } else {
                        bundle.keySet().all { key -> bundle.get(key) == other.bundle.get(key) }
                    }
                }
            }
        }
    }

    class Item(val bundle: Bundle) {
        constructor(section: String?, position: Int, entity: Value?)
                : this(Item.createBundle(section, position, entity))

        companion object {
            private fun createBundle(section: String?, position: Int, entity: ActionLog.Value?): Bundle {
                return Bundle().also { bundle ->
                    section?.let {
                        bundle.putString(Item.ITEM_SECTION, it)
                    }
                    bundle.putInt(Item.ITEM_POSITION, position)
                    ActionTrackingCoreKt.putValue(bundle, Item.ITEM_ENTITY, entity)
                }
            }

            private const val ITEM_SECTION: String = "item_section"
            private const val ITEM_POSITION: String = "item_position"
            private const val ITEM_ENTITY: String = "item_entity"
        }
    }
}
