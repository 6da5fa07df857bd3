/*
 * Declares one GET endpoint that fetches the item tagging screen for a photo, together with the
 * value types its response is built from. A caller creates the class with an ApiService and calls
 * request with a PhotoId. The id is wrapped in Param and handed to the client along with the outer
 * companion object, which holds the method and path, and the Response companion, which decodes the
 * reply. Each nested class is an immutable CompositeValue whose companion declares its attributes
 * by wire key, writes fields through onEncode and rebuilds an instance through onDecode. Response
 * reaches every other nested type except Param through Shops, PhotoImage, Item, AttachedItem and
 * MonitorInfo, and each of the twelve nested classes defines equality, hashing and text form by
 * hand.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.Optional

/** API for `GET /v2/2103/screens/item_tagging_screen`. */
public class GetItemTaggingScreen(
    private val client: ApiService,
) {
    /**
     * Suspends until the client returns a Response. The first argument is the outer companion
     * object, which acts as the endpoint description, and Response here names that class's
     * companion, which the client uses to decode the body. The false passed here is the same value
     * the companion gives to ApiDescription.
     */
    public suspend fun request(photoId: PhotoId): Response {
        return client.request(GetItemTaggingScreen, Param(photoId),  false, Response)
    }

    /**
     * An item attached to the photo, with an optional marker for where it sits. The marker is
     * private, so outside this class it is reached only through equals, hashCode, toString and
     * encoding.
     */
    public class AttachedItem(
        public val item: Item,
        private val locationMarker: AttachedItemLocationMarker?,
    ) : CompositeValue {
        /**
         * Two attached items are equal when their items are equal and their markers are equal.
         * Kotlin's null-safe == makes two null markers count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AttachedItem)
                return false
            return this.item == other.item
                && this.locationMarker == other.locationMarker

        }

        /**
         * Starts at 0 and, for each field in constructor order, multiplies by 31 and adds that
         * field's hash. A null marker adds 0 because hashCode on a null receiver returns 0. For
         * example, an item hash of 5 with a null marker gives 5, then 5*31+0 = 155.
         */
        override fun hashCode(): Int {
            var hash: Int = 0
            hash = hash * 31 + this.item.hashCode()
            hash = hash * 31 + this.locationMarker.hashCode()
            return hash
        }

        override fun toString(): String = "AttachedItem(item=${this.item}, locationMarker=${this.locationMarker})"

        /**
         * The marker is written first, here and in onDecode, although the constructor takes the
         * item first. A null marker is handed to the optional attribute as it stands.
         */
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> = arrayOf(
            encoder(LOCATION_MARKER, locationMarker),
            encoder(ITEM, item),
        )

        @Keep
        public companion object : CompositeValue.Description<AttachedItem>(AttachedItem::class) {
            // An optional attribute under the key location_marker, so the decoded value may be
            // null. Like MONITORS, the other optional single composite, it passes false, where the
            // optional strings and lists in this file pass true.
            private val LOCATION_MARKER: Attribute.NullSupported<Optional<AttachedItemLocationMarker>, AttachedItemLocationMarker> = Attribute.ofOptional(AttachedItemLocationMarker, "location_marker", false)

            private val ITEM: Attribute.NullSupported<Item, Item> = Attribute.of(Item, "item")

            // Reads in the same order onEncode writes, then hands the values to the constructor in
            // its own order, with the item first.
            override fun onDecode(decoder: CompositeValue.Decoder): AttachedItem {
                val locationMarker = decoder(LOCATION_MARKER)
                val item = decoder(ITEM)
                return AttachedItem(item, locationMarker,)
            }
        }
    }

    /**
     * A rectangle given by its left and top edges and its width and height. All four values are
     * private and leave the class only through equality, hashing, toString and encoding.
     */
    public class AttachedItemLocationMarker(
        private val left: Double,
        private val top: Double,
        private val width: Double,
        private val height: Double,
    ) : CompositeValue {
        /**
         * Compares with Double.compareTo rather than ==, so NaN equals NaN and 0.0 differs from
         * -0.0. For example, a left of 0.0 against -0.0 makes compareTo return 1, so the markers
         * are unequal. This matches Double.hashCode, keeping equals and hashCode consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AttachedItemLocationMarker)
                return false
            return this.left.compareTo(other.left) == 0
                && this.top.compareTo(other.top) == 0
                && this.width.compareTo(other.width) == 0
                && this.height.compareTo(other.height) == 0

        }

        /**
         * Folds the four Double hashes with the factor 31; Int overflow simply wraps. A marker
         * whose four values are all 0.0 hashes to 0, since Double.hashCode(0.0) is 0. Swapping two
         * different values usually changes the result, because each field is weighted by a
         * different power of 31.
         */
        override fun hashCode(): Int {
            var hash: Int = 0
            hash = hash * 31 + this.left.hashCode()
            hash = hash * 31 + this.top.hashCode()
            hash = hash * 31 + this.width.hashCode()
            hash = hash * 31 + this.height.hashCode()
            return hash
        }

        override fun toString(): String = "AttachedItemLocationMarker(left=${this.left}, top=${this.top}, width=${this.width}, height=${this.height})"

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> = arrayOf(
            encoder(LEFT, left),
            encoder(TOP, top),
            encoder(WIDTH, width),
            encoder(HEIGHT, height),
        )

        /**
         * All four attributes are required and the constructor takes non-null Doubles, so each
         * decoder call must produce a value.
         */
        @Keep
        public companion object : CompositeValue.Description<AttachedItemLocationMarker>(AttachedItemLocationMarker::class) {
            private val LEFT: Attribute.NullSupported<Double, Double> = Attribute.of(Double, "left")

            private val TOP: Attribute.NullSupported<Double, Double> = Attribute.of(Double, "top")

            private val WIDTH: Attribute.NullSupported<Double, Double> = Attribute.of(Double, "width")

            private val HEIGHT: Attribute.NullSupported<Double, Double> = Attribute.of(Double, "height")

            override fun onDecode(decoder: CompositeValue.Decoder): AttachedItemLocationMarker {
                val left = decoder(LEFT)
                val top = decoder(TOP)
                val width = decoder(WIDTH)
                val height = decoder(HEIGHT)
                return AttachedItemLocationMarker(left, top, width, height,)
            }
        }
    }

    /**
     * A product entry reused in the purchased, history, attached and monitor lists. The shop name
     * and maker are its only nullable fields.
     */
    public class Item(
        public val itemId: ItemId,
        public val aspItemId: AspItemId,
        public val name: String,
        public val image: ItemImage,
        public val price: String,
        public val apiCodeShopName: String?,
        public val maker: String?,
    ) : CompositeValue {
        /**
         * All seven fields must match. The nullable shop name and maker compare equal when both
         * are null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item)
                return false
            return this.itemId == other.itemId
                && this.aspItemId == other.aspItemId
                && this.name == other.name
                && this.image == other.image
                && this.price == other.price
                && this.apiCodeShopName == other.apiCodeShopName
                && this.maker == other.maker

        }

        /**
         * Fields are folded in constructor order, so image is mixed in before price. A null shop
         * name or maker adds 0 at its step.
         */
        override fun hashCode(): Int {
            var hash: Int = 0
            hash = hash * 31 + this.itemId.hashCode()
            hash = hash * 31 + this.aspItemId.hashCode()
            hash = hash * 31 + this.name.hashCode()
            hash = hash * 31 + this.image.hashCode()
            hash = hash * 31 + this.price.hashCode()
            hash = hash * 31 + this.apiCodeShopName.hashCode()
            hash = hash * 31 + this.maker.hashCode()
            return hash
        }

        override fun toString(): String = "Item(itemId=${this.itemId}, aspItemId=${this.aspItemId}, name=${this.name}, image=${this.image}, price=${this.price}, apiCodeShopName=${this.apiCodeShopName}, maker=${this.maker})"

        /**
         * Writes in the companion's attribute order rather than constructor order, and onDecode
         * reads in this same order.
         */
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> = arrayOf(
            encoder(ITEM_ID, itemId),
            encoder(ASP_ITEM_ID, aspItemId),
            encoder(API_CODE_SHOP_NAME, apiCodeShopName),
            encoder(NAME, name),
            encoder(IMAGE, image),
            encoder(MAKER, maker),
            encoder(PRICE, price),
        )

        @Keep
        public companion object : CompositeValue.Description<Item>(Item::class) {
            private val ITEM_ID: Attribute.NullSupported<ItemId, ItemId> = Attribute.of(ItemId, "item_id")

            private val ASP_ITEM_ID: Attribute.NullSupported<AspItemId, AspItemId> = Attribute.of(AspItemId, "asp_item_id")

            // This key is camelCase, apiCodeShopName, while every other key of Item is snake_case.
            // The wire names must stay exactly as written for encoding and decoding to line up.
            private val API_CODE_SHOP_NAME: Attribute.NullSupported<Optional<String>, String> = Attribute.ofOptional(String, "apiCodeShopName", true)

            private val NAME: Attribute.NullSupported<String, String> = Attribute.of(String, "name")

            private val IMAGE: Attribute.NullSupported<ItemImage, ItemImage> = Attribute.of(ItemImage, "image")

            private val MAKER: Attribute.NullSupported<Optional<String>, String> = Attribute.ofOptional(String, "maker", true)

            private val PRICE: Attribute.NullSupported<String, String> = Attribute.of(String, "price")

            // name and price are both String, and apiCodeShopName and maker are both String?. A
            // swap in the constructor call below would therefore still compile, so the arguments
            // must follow the constructor's order, not the read order.
            override fun onDecode(decoder: CompositeValue.Decoder): Item {
                val itemId = decoder(ITEM_ID)
                val aspItemId = decoder(ASP_ITEM_ID)
                val apiCodeShopName = decoder(API_CODE_SHOP_NAME)
                val name = decoder(NAME)
                val image = decoder(IMAGE)
                val maker = decoder(MAKER)
                val price = decoder(PRICE)
                return Item(itemId, aspItemId, name, image, price, apiCodeShopName, maker,)
            }
        }
    }

    /**
     * Places one item on a photo by its two ids and a centre point. Its keys are camelCase
     * (itemId, aspItemId), while Item uses item_id and asp_item_id, so the same ids sit under
     * different keys in the two types.
     */
    public class ItemCoordinate(
        public val itemId: ItemId,
        public val aspItemId: AspItemId,
        public val locationMarker: LocationMarker,
    ) : CompositeValue {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ItemCoordinate)
                return false
            return this.itemId == other.itemId
                && this.aspItemId == other.aspItemId
                && this.locationMarker == other.locationMarker

        }

        /**
         * Combines both ids and the marker with the factor 31. It stays consistent with equals
         * because LocationMarker hashes its Doubles the same way it compares them.
         */
        override fun hashCode(): Int {
            var hash: Int = 0
            hash = hash * 31 + this.itemId.hashCode()
            hash = hash * 31 + this.aspItemId.hashCode()
            hash = hash * 31 + this.locationMarker.hashCode()
            return hash
        }

        override fun toString(): String = "ItemCoordinate(itemId=${this.itemId}, aspItemId=${this.aspItemId}, locationMarker=${this.locationMarker})"

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> = arrayOf(
            encoder(ITEM_ID, itemId),
            encoder(ASP_ITEM_ID, aspItemId),
            encoder(LOCATION_MARKER, locationMarker),
        )

        @Keep
        public companion object : CompositeValue.Description<ItemCoordinate>(ItemCoordinate::class) {
            private val ITEM_ID: Attribute.NullSupported<ItemId, ItemId> = Attribute.of(ItemId, "itemId")

            private val ASP_ITEM_ID: Attribute.NullSupported<AspItemId, AspItemId> = Attribute.of(AspItemId, "aspItemId")

            // Required, and the constructor takes a non-null LocationMarker, so every coordinate
            // carries a point.
            private val LOCATION_MARKER: Attribute.NullSupported<LocationMarker, LocationMarker> = Attribute.of(LocationMarker, "locationMarker")

            override fun onDecode(decoder: CompositeValue.Decoder): ItemCoordinate {
                val itemId = decoder(ITEM_ID)
                val aspItemId = decoder(ASP_ITEM_ID)
                val locationMarker = decoder(LOCATION_MARKER)
                return ItemCoordinate(itemId, aspItemId, locationMarker,)
            }
        }
    }

    /**
     * A centre point, compared and hashed the same way as AttachedItemLocationMarker.
     */
    public class LocationMarker(
        public val centerX: Double,
        public val centerY: Double,
    ) : CompositeValue {
        /**
         * Uses compareTo, so NaN matches NaN and 0.0 does not match -0.0.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LocationMarker)
                return false
            return this.centerX.compareTo(other.centerX) == 0
                && this.centerY.compareTo(other.centerY) == 0

        }

        /**
         * For (0.0, 0.0) the result is 0*31+0 = 0. Changing centerX to -0.0 gives a different
         * hash, in step with equals calling the two points unequal.
         */
        override fun hashCode(): Int {
            var hash: Int = 0
            hash = hash * 31 + this.centerX.hashCode()
            hash = hash * 31 + this.centerY.hashCode()
            return hash
        }

        override fun toString(): String = "LocationMarker(centerX=${this.centerX}, centerY=${this.centerY})"

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> = arrayOf(
            encoder(CENTER_X, centerX),
            encoder(CENTER_Y, centerY),
        )

        @Keep
        public companion object : CompositeValue.Description<LocationMarker>(LocationMarker::class) {
            private val CENTER_X: Attribute.NullSupported<Double, Double> = Attribute.of(Double, "centerX")

            private val CENTER_Y: Attribute.NullSupported<Double, Double> = Attribute.of(Double, "centerY")

            override fun onDecode(decoder: CompositeValue.Decoder): LocationMarker {
                val centerX = decoder(CENTER_X)
                val centerY = decoder(CENTER_Y)
                return LocationMarker(centerX, centerY,)
            }
        }
    }

    /**
     * Holds a required list of monitored items and an optional message. items uses a non-optional
     * list attribute and a non-null List, while message may be null.
     */
    public class MonitorInfo(
        public val items: List<MonitorItem>,
        public val message: String?,
    ) : CompositeValue {
        /**
         * List equality goes element by element in order, so the same items in a different order
         * are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MonitorInfo)
                return false
            return this.items == other.items
                && this.message == other.message

        }

        /**
         * A list's hash depends on element order, and a null message adds 0.
         */
        override fun hashCode(): Int {
            var hash: Int = 0
            hash = hash * 31 + this.items.hashCode()
            hash = hash * 31 + this.message.hashCode()
            return hash
        }

        override fun toString(): String = "MonitorInfo(items=${this.items}, message=${this.message})"

        /**
         * The message is written before the items, and onDecode reads in the same order.
         */
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> = arrayOf(
            encoder(MESSAGE, message),
            encoder(ITEMS, items),
        )

        @Keep
        public companion object : CompositeValue.Description<MonitorInfo>(MonitorInfo::class) {
            private val MESSAGE: Attribute.NullSupported<Optional<String>, String> = Attribute.ofOptional(String, "message", true)

            private val ITEMS: Attribute.NullSupported<List<MonitorItem>, List<MonitorItem>> = Attribute.ofList(MonitorItem, "items")

            override fun onDecode(decoder: CompositeValue.Decoder): MonitorInfo {
                val message = decoder(MESSAGE)
                val items = decoder(ITEMS)
                return MonitorInfo(items, message,)
            }
        }
    }

    /**
     * Pairs a provider name, sent under provider_name, with the item it offers.
     */
    public class MonitorItem(
        public val providerName: String,
        public val item: Item,
    ) : CompositeValue {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MonitorItem)
                return false
            return this.providerName == other.providerName
                && this.item == other.item

        }

        override fun hashCode(): Int {
            var hash: Int = 0
            hash = hash * 31 + this.providerName.hashCode()
            hash = hash * 31 + this.item.hashCode()
            return hash
        }

        override fun toString(): String = "MonitorItem(providerName=${this.providerName}, item=${this.item})"

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> = arrayOf(
            encoder(PROVIDER_NAME, providerName),
            encoder(ITEM, item),
        )

        @Keep
        public companion object : CompositeValue.Description<MonitorItem>(MonitorItem::class) {
            private val PROVIDER_NAME: Attribute.NullSupported<String, String> = Attribute.of(String, "provider_name")

            private val ITEM: Attribute.NullSupported<Item, Item> = Attribute.of(Item, "item")

            override fun onDecode(decoder: CompositeValue.Decoder): MonitorItem {
                val providerName = decoder(PROVIDER_NAME)
                val item = decoder(ITEM)
                return MonitorItem(providerName, item,)
            }
        }
    }

    /**
     * The only request parameter. photoId is private, so it reaches the request only through
     * onEncode, under the key photo_id.
     */
    public class Param(
        private val photoId: PhotoId,
    ) : CompositeValue {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param)
                return false
            return this.photoId == other.photoId

        }

        override fun hashCode(): Int {
            var hash: Int = 0
            hash = hash * 31 + this.photoId.hashCode()
            return hash
        }

        override fun toString(): String = "Param(photoId=${this.photoId})"

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> = arrayOf(
            encoder(PHOTO_ID, photoId),
        )

        @Keep
        public companion object : CompositeValue.Description<Param>(Param::class) {
            // Required, and the constructor takes a non-null PhotoId.
            private val PHOTO_ID: Attribute.NullSupported<PhotoId, PhotoId> = Attribute.of(PhotoId, "photo_id")

            override fun onDecode(decoder: CompositeValue.Decoder): Param {
                val photoId = decoder(PHOTO_ID)
                return Param(photoId,)
            }
        }
    }

    /**
     * One photo image with optional item coordinates. A null list and an empty list are distinct
     * values here.
     */
    public class PhotoImage(
        public val image: Image,
        public val itemCoordinates: List<ItemCoordinate>?,
    ) : CompositeValue {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PhotoImage)
                return false
            return this.image == other.image
                && this.itemCoordinates == other.itemCoordinates

        }

        override fun hashCode(): Int {
            var hash: Int = 0
            hash = hash * 31 + this.image.hashCode()
            // A null list adds 0, while an empty list adds 1 because a List's hash starts at 1.
            // The two cases therefore hash apart just as they compare unequal.
            hash = hash * 31 + this.itemCoordinates.hashCode()
            return hash
        }

        override fun toString(): String = "PhotoImage(image=${this.image}, itemCoordinates=${this.itemCoordinates})"

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> = arrayOf(
            encoder(IMAGE, image),
            encoder(ITEM_COORDINATES, itemCoordinates),
        )

        @Keep
        public companion object : CompositeValue.Description<PhotoImage>(PhotoImage::class) {
            private val IMAGE: Attribute.NullSupported<Image, Image> = Attribute.of(Image, "image")

            // Uses the optional list attribute with true, the same form as the item and shop lists
            // in Response and Shops.
            private val ITEM_COORDINATES: Attribute.NullSupported<Optional<List<ItemCoordinate>>, List<ItemCoordinate>> = Attribute.ofOptionalList(ItemCoordinate, "itemCoordinates", true)

            override fun onDecode(decoder: CompositeValue.Decoder): PhotoImage {
                val image = decoder(IMAGE)
                val itemCoordinates = decoder(ITEM_COORDINATES)
                return PhotoImage(image, itemCoordinates,)
            }
        }
    }

    /**
     * The top-level result. photoImages and shops are required, while the three item lists and
     * monitors may be null.
     */
    public class Response(
        /**
         * 写真に対する商品の座標配列
         */
        public val photoImages: List<PhotoImage>,
        public val shops: Shops,
        /**
         * 購入済み商品
         */
        public val purchasedItems: List<Item>?,
        /**
         * 画像に付与した商品
         */
        public val attachedItems: List<AttachedItem>?,
        /**
         * 登録した商品の履歴
         */
        public val historyItems: List<Item>?,
        public val monitors: MonitorInfo?,
    ) : CompositeValue {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response)
                return false
            return this.photoImages == other.photoImages
                && this.shops == other.shops
                && this.purchasedItems == other.purchasedItems
                && this.attachedItems == other.attachedItems
                && this.historyItems == other.historyItems
                && this.monitors == other.monitors

        }

        override fun hashCode(): Int {
            var hash: Int = 0
            hash = hash * 31 + this.photoImages.hashCode()
            hash = hash * 31 + this.shops.hashCode()
            hash = hash * 31 + this.purchasedItems.hashCode()
            hash = hash * 31 + this.attachedItems.hashCode()
            hash = hash * 31 + this.historyItems.hashCode()
            hash = hash * 31 + this.monitors.hashCode()
            return hash
        }

        override fun toString(): String = "Response(photoImages=${this.photoImages}, shops=${this.shops}, purchasedItems=${this.purchasedItems}, attachedItems=${this.attachedItems}, historyItems=${this.historyItems}, monitors=${this.monitors})"

        /**
         * Writes the three optional lists before shops, unlike the constructor order, and onDecode
         * follows this order.
         */
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> = arrayOf(
            encoder(PHOTO_IMAGES, photoImages),
            encoder(PURCHASED_ITEMS, purchasedItems),
            encoder(ATTACHED_ITEMS, attachedItems),
            encoder(HISTORY_ITEMS, historyItems),
            encoder(SHOPS, shops),
            encoder(MONITORS, monitors),
        )

        @Keep
        public companion object : CompositeValue.Description<Response>(Response::class) {
            // Its key is camelCase, photoImages, while the other list keys of Response are
            // snake_case.
            private val PHOTO_IMAGES: Attribute.NullSupported<List<PhotoImage>, List<PhotoImage>> = Attribute.ofList(PhotoImage, "photoImages")

            private val PURCHASED_ITEMS: Attribute.NullSupported<Optional<List<Item>>, List<Item>> = Attribute.ofOptionalList(Item, "purchased_items", true)

            private val ATTACHED_ITEMS: Attribute.NullSupported<Optional<List<AttachedItem>>, List<AttachedItem>> = Attribute.ofOptionalList(AttachedItem, "attached_items", true)

            private val HISTORY_ITEMS: Attribute.NullSupported<Optional<List<Item>>, List<Item>> = Attribute.ofOptionalList(Item, "history_items", true)

            private val SHOPS: Attribute.NullSupported<Shops, Shops> = Attribute.of(Shops, "shops")

            // The only optional attribute of Response that is not a list. Like LOCATION_MARKER, it
            // passes false as the third argument.
            private val MONITORS: Attribute.NullSupported<Optional<MonitorInfo>, MonitorInfo> = Attribute.ofOptional(MonitorInfo, "monitors", false)

            // purchasedItems and historyItems share the type List<Item>?, so a swap in the
            // constructor call would compile. The call must follow the constructor order, with
            // shops second.
            override fun onDecode(decoder: CompositeValue.Decoder): Response {
                val photoImages = decoder(PHOTO_IMAGES)
                val purchasedItems = decoder(PURCHASED_ITEMS)
                val attachedItems = decoder(ATTACHED_ITEMS)
                val historyItems = decoder(HISTORY_ITEMS)
                val shops = decoder(SHOPS)
                val monitors = decoder(MONITORS)
                return Response(photoImages, shops, purchasedItems, attachedItems, historyItems, monitors,)
            }
        }
    }

    /**
     * A shop entry with its code, display name and two flags.
     */
    public class Shop(
        public val apiCode: ApiCode,
        public val shopName: String,
        public val isNew: Boolean,
        public val isPickup: Boolean,
    ) : CompositeValue {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Shop)
                return false
            return this.apiCode == other.apiCode
                && this.shopName == other.shopName
                && this.isNew == other.isNew
                && this.isPickup == other.isPickup

        }

        /**
         * Booleans hash as 1231 for true and 1237 for false. With an apiCode hash of h, a shopName
         * hash of s and isNew true, the first three steps give h, then h*31+s, then that value
         * times 31 plus 1231.
         */
        override fun hashCode(): Int {
            var hash: Int = 0
            hash = hash * 31 + this.apiCode.hashCode()
            hash = hash * 31 + this.shopName.hashCode()
            hash = hash * 31 + this.isNew.hashCode()
            hash = hash * 31 + this.isPickup.hashCode()
            return hash
        }

        override fun toString(): String = "Shop(apiCode=${this.apiCode}, shopName=${this.shopName}, isNew=${this.isNew}, isPickup=${this.isPickup})"

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> = arrayOf(
            encoder(API_CODE, apiCode),
            encoder(SHOP_NAME, shopName),
            encoder(IS_NEW, isNew),
            encoder(IS_PICKUP, isPickup),
        )

        @Keep
        public companion object : CompositeValue.Description<Shop>(Shop::class) {
            private val API_CODE: Attribute.NullSupported<ApiCode, ApiCode> = Attribute.of(ApiCode, "api_code")

            private val SHOP_NAME: Attribute.NullSupported<String, String> = Attribute.of(String, "shop_name")

            private val IS_NEW: Attribute.NullSupported<Boolean, Boolean> = Attribute.of(Boolean, "is_new")

            private val IS_PICKUP: Attribute.NullSupported<Boolean, Boolean> = Attribute.of(Boolean, "is_pickup")

            override fun onDecode(decoder: CompositeValue.Decoder): Shop {
                val apiCode = decoder(API_CODE)
                val shopName = decoder(SHOP_NAME)
                val isNew = decoder(IS_NEW)
                val isPickup = decoder(IS_PICKUP)
                return Shop(apiCode, shopName, isNew, isPickup,)
            }
        }
    }

    /**
     * Splits shops into a displayed and an undisplayed list, and either may be null. Response
     * still requires the Shops object itself, even when both lists are null.
     */
    public class Shops(
        public val displayedShops: List<Shop>?,
        public val undisplayedShops: List<Shop>?,
    ) : CompositeValue {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Shops)
                return false
            return this.displayedShops == other.displayedShops
                && this.undisplayedShops == other.undisplayedShops

        }

        /**
         * A null list adds 0 and an empty list adds 1, so the two are told apart here just as
         * equals tells them apart.
         */
        override fun hashCode(): Int {
            var hash: Int = 0
            hash = hash * 31 + this.displayedShops.hashCode()
            hash = hash * 31 + this.undisplayedShops.hashCode()
            return hash
        }

        override fun toString(): String = "Shops(displayedShops=${this.displayedShops}, undisplayedShops=${this.undisplayedShops})"

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> = arrayOf(
            encoder(DISPLAYED_SHOPS, displayedShops),
            encoder(UNDISPLAYED_SHOPS, undisplayedShops),
        )

        @Keep
        public companion object : CompositeValue.Description<Shops>(Shops::class) {
            // Both shop lists use optional list attributes with true and the snake_case keys
            // displayed_shops and undisplayed_shops.
            private val DISPLAYED_SHOPS: Attribute.NullSupported<Optional<List<Shop>>, List<Shop>> = Attribute.ofOptionalList(Shop, "displayed_shops", true)

            private val UNDISPLAYED_SHOPS: Attribute.NullSupported<Optional<List<Shop>>, List<Shop>> = Attribute.ofOptionalList(Shop, "undisplayed_shops", true)

            override fun onDecode(decoder: CompositeValue.Decoder): Shops {
                val displayedShops = decoder(DISPLAYED_SHOPS)
                val undisplayedShops = decoder(UNDISPLAYED_SHOPS)
                return Shops(displayedShops, undisplayedShops,)
            }
        }
    }

    /**
     * The outer companion that request passes as the endpoint description, giving the method GET,
     * this path and the false flag.
     */
    public companion object : ApiDescription("GET", "/v2/2103/screens/item_tagging_screen",  false)
}
