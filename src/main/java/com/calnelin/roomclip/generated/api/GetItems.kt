/*
 * Wraps one GET request to the /items/ endpoint. request() packs its arguments into a Param and
 * passes it to the ApiService together with two companions: GetItems, which gives the method and
 * path, and Response, which describes how to read the reply. Each nested data class is paired with
 * a companion Description that lists typed Attribute keys bound to wire names. onDecode builds an
 * instance by reading each key, and onEncode turns the properties back into an array of encoded
 * entries under the same keys. Decoding a Response also decodes every nested Body and WantList
 * entry through their own companions.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.DateStr
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

/**
 * <pre>アイテム検索を行う。<br>
<br>
q に検索キーワードを指定する。<br>
<br>
任意で api_code を指定することで特定の API からの結果のみを検索する事が可能。<br>
<br>
任意で page, limit を指定することでページング取得が可能。（is_last が false の場合は次のページが存在する事を表す）</pre>
 */
class GetItems(private val client: ApiService) {
    /**
     * Every argument after q defaults to null, so a plain keyword search sends only q. The bare
     * names GetItems and Response refer to the companion objects, which supply the endpoint
     * description and the reply description. The call suspends for as long as client.request does,
     * and its result is whatever client.request returns for the Response description.
     */
    suspend fun request(q: String, apiCode: ApiCode? = null, page: Int? = null, photoId: PhotoId? = null, userId: UserId? = null, limit: Int? = null) =
            client.request(GetItems, Param(q, apiCode, page, photoId, userId, limit), false, Response)

    /**
     * This companion is the endpoint description, with HTTP method GET and path /items/. The third
     * argument goes straight to ApiDescription and takes its meaning from there.
     */
    companion object : ApiDescription("GET", "/items/", true)

    /**
     * These are the query parameters of the search: q is required, and the other five are nullable
     * and declared through ofOptional. The properties are private, so outside code can't read them
     * back directly; they still feed onEncode and the equals, hashCode and toString that a data
     * class generates from every constructor property.
     */
    data class Param(
            private val q: String,
            private val apiCode: ApiCode?,
            private val page: Int?,
            private val photoId: PhotoId?,
            private val userId: UserId?,
            private val limit: Int?) : CompositeValue {
        // @Keep stops code shrinking from removing or renaming this companion and its members, and
        // the same holds for the other three companions below.
        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {
            /**
             * This is the only required query key, built with Attribute.of, which takes no
             * optional flag.
             */
            private val Q = Attribute.of(String, "q")
            /**
             * All five optional query keys pass false as the third ofOptional argument, while most
             * optional keys in the response classes below pass true.
             */
            private val API_CODE = Attribute.ofOptional(ApiCode, "api_code", false)
            private val PAGE = Attribute.ofOptional(Int, "page", false)
            private val PHOTO_ID = Attribute.ofOptional(PhotoId, "photo_id", false)
            private val USER_ID = Attribute.ofOptional(UserId, "user_id", false)
            private val LIMIT = Attribute.ofOptional(Int, "limit", false)

            /**
             * The arguments are positional, so decoded values land in constructor order, and the
             * constructor must stay q, apiCode, page, photoId, userId, limit. page and limit are
             * both Int?, so swapping them in either place still compiles: a Param decoded from
             * page 2 and limit 20 would then hold page 20 and limit 2.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): Param = Param(decoder(Q), decoder(API_CODE), decoder(PAGE), decoder(PHOTO_ID), decoder(USER_ID), decoder(LIMIT))
        }

        // Each entry pairs a key with its own property, in the same order as onDecode. Null
        // optionals are still handed to the encoder, which decides how an absent value is written.
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(encoder(Q, q), encoder(API_CODE, apiCode), encoder(PAGE, page), encoder(PHOTO_ID, photoId), encoder(USER_ID, userId), encoder(LIMIT, limit))
    }

    /**
     * This is the decoded reply of the search. Only isLast and body are public. myWantNum and
     * myWantList are private, so the want data is reachable only through onEncode and the
     * generated data-class methods.
     */
    data class Response(
            private val myWantNum: Int,
            val isLast: Boolean,
            val body: List<Body>?,
            private val myWantList: List<WantList>?) : CompositeValue {
        /**
         * Keys are declared in wire order rather than constructor order, and onDecode and onEncode
         * both follow this declaration order.
         */
        @Keep
        companion object : CompositeValue.Description<Response>(Response::class) {
            /**
             * Both lists use ofOptionalList with true, and the matching properties are nullable.
             * Callers therefore have to handle a null list as well as an empty one.
             */
            private val BODY = Attribute.ofOptionalList(Body, "body", true)
            private val MY_WANT_LIST = Attribute.ofOptionalList(WantList, "my_want_list", true)
            /**
             * my_want_num and is_last are built with Attribute.of and bound to non-null Int and
             * Boolean properties.
             */
            private val MY_WANT_NUM = Attribute.of(Int, "my_want_num")
            private val IS_LAST = Attribute.of(Boolean, "is_last")

            /**
             * The arguments are named, so the decode order can follow the key declarations instead
             * of the constructor. Kotlin evaluates arguments as written, so the decoder is asked
             * for body first and is_last last.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): Response = Response(
                    body = decoder(BODY),
                    myWantList = decoder(MY_WANT_LIST),
                    myWantNum = decoder(MY_WANT_NUM),
                    isLast = decoder(IS_LAST))
        }

        /**
         * This array follows the key declaration order, not the constructor order. Each key is
         * paired with its property by name, so the two orders don't have to agree.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(encoder(BODY, body), encoder(MY_WANT_LIST, myWantList), encoder(MY_WANT_NUM, myWantNum), encoder(IS_LAST, isLast))
    }

    /**
     * One search hit. priceFormal, priceOffer, the three size values, weight and wantNum are
     * required non-null Ints, and viewPrice is a required String, while shownPrice, the units and
     * all images are nullable. Only aspItemId, title, brand, imageLarge, category, shownPrice,
     * itemId and assureImage are public. The private rest still takes part in equality, toString
     * and re-encoding.
     */
    data class Body(
            private val apiId: ApiId,
            val aspItemId: AspItemId,
            private val apiCode: ApiCode,
            private val url: ItemUrl,
            val title: String,
            private val priceFormal: Int,
            private val priceOffer: Int,
            private val sizeHeight: Int,
            private val sizeLength: Int,
            private val sizeWidth: Int,
            private val weight: Int,
            private val viewPrice: String,
            private val wantNum: Int,
            private val isAttached: Boolean,
            private val isWanted: Boolean,
            private val locationMarkerName: String,
            private val description: String?,
            private val shopCode: String?,
            val brand: String?,
            private val imageSmall: ImgUrl?,
            private val imageMedium: ImgUrl?,
            val imageLarge: ImgUrl?,
            private val imageSmall2: ImgUrl?,
            private val imageMedium2: ImgUrl?,
            private val imageLarge2: ImgUrl?,
            private val imageSmall3: ImgUrl?,
            private val imageMedium3: ImgUrl?,
            private val imageLarge3: ImgUrl?,
            private val priceUnit: String?,
            val category: String?,
            private val sizeUnit: String?,
            private val weightUnit: String?,
            private val viewPriceUnit: String?,
            val shownPrice: String?,
            private val shopName: String?,
            val itemId: ItemId?,
            val assureImage: ImgUrl?,
            private val assureImage2: ImgUrl?,
            private val assureImage3: ImgUrl?) : CompositeValue {
        // The keys are grouped by wire field rather than by constructor position, and onDecode and
        // onEncode both walk them in this grouping.
        @Keep
        companion object : CompositeValue.Description<Body>(Body::class) {
            /**
             * The five identifying keys are declared with Attribute.of and bound to non-null
             * properties, unlike the optional text fields that follow.
             */
            private val API_ID = Attribute.of(ApiId, "api_id")
            private val ASP_ITEM_ID = Attribute.of(AspItemId, "asp_item_id")
            private val API_CODE = Attribute.of(ApiCode, "api_code")
            private val URL = Attribute.of(ItemUrl, "url")
            private val TITLE = Attribute.of(String, "title")
            /**
             * Every optional text key here passes true as the ofOptional flag, the same as the
             * optional image keys below.
             */
            private val DESCRIPTION = Attribute.ofOptional(String, "description", true)
            private val SHOP_CODE = Attribute.ofOptional(String, "shop_code", true)
            private val BRAND = Attribute.ofOptional(String, "brand", true)
            /**
             * There are three image sets, each with small, medium and large sizes, marked by no
             * suffix, _2 and _3. Only image_large from the first set is exposed publicly.
             */
            private val IMAGE_SMALL = Attribute.ofOptional(ImgUrl, "image_small", true)
            private val IMAGE_MEDIUM = Attribute.ofOptional(ImgUrl, "image_medium", true)
            private val IMAGE_LARGE = Attribute.ofOptional(ImgUrl, "image_large", true)
            private val IMAGE_SMALL_2 = Attribute.ofOptional(ImgUrl, "image_small_2", true)
            private val IMAGE_MEDIUM_2 = Attribute.ofOptional(ImgUrl, "image_medium_2", true)
            private val IMAGE_LARGE_2 = Attribute.ofOptional(ImgUrl, "image_large_2", true)
            private val IMAGE_SMALL_3 = Attribute.ofOptional(ImgUrl, "image_small_3", true)
            private val IMAGE_MEDIUM_3 = Attribute.ofOptional(ImgUrl, "image_medium_3", true)
            private val IMAGE_LARGE_3 = Attribute.ofOptional(ImgUrl, "image_large_3", true)
            private val PRICE_UNIT = Attribute.ofOptional(String, "price_unit", true)
            /**
             * price_formal and price_offer are required Ints here, whereas WantList reads the same
             * wire names as optional Strings.
             */
            private val PRICE_FORMAL = Attribute.of(Int, "price_formal")
            private val PRICE_OFFER = Attribute.of(Int, "price_offer")
            private val CATEGORY = Attribute.ofOptional(String, "category", true)
            private val SIZE_UNIT = Attribute.ofOptional(String, "size_unit", true)
            /**
             * The three size keys are required Ints, with their unit carried separately in the
             * optional size_unit.
             */
            private val SIZE_HEIGHT = Attribute.of(Int, "size_height")
            private val SIZE_LENGTH = Attribute.of(Int, "size_length")
            private val SIZE_WIDTH = Attribute.of(Int, "size_width")
            private val WEIGHT_UNIT = Attribute.ofOptional(String, "weight_unit", true)
            private val WEIGHT = Attribute.of(Int, "weight")
            private val VIEW_PRICE_UNIT = Attribute.ofOptional(String, "view_price_unit", true)
            /**
             * view_price is a required String, next to the optional view_price_unit and
             * shown_price keys.
             */
            private val VIEW_PRICE = Attribute.of(String, "view_price")
            private val SHOWN_PRICE = Attribute.ofOptional(String, "shown_price", true)
            private val SHOP_NAME = Attribute.ofOptional(String, "shop_name", true)
            /**
             * want_num, is_attached and is_wanted are required, so their properties are non-null
             * Int and Boolean.
             */
            private val WANT_NUM = Attribute.of(Int, "want_num")
            /**
             * item_id is the only optional key in Body that passes false instead of true, and its
             * property is public and nullable.
             */
            private val ITEM_ID = Attribute.ofOptional(ItemId, "item_id", false)
            private val IS_ATTACHED = Attribute.of(Boolean, "is_attached")
            private val IS_WANTED = Attribute.of(Boolean, "is_wanted")
            /**
             * The assure images use the same three-suffix pattern as the image sets, and only the
             * first one is public.
             */
            private val ASSURE_IMAGE = Attribute.ofOptional(ImgUrl, "assure_image", true)
            private val ASSURE_IMAGE_2 = Attribute.ofOptional(ImgUrl, "assure_image_2", true)
            private val ASSURE_IMAGE_3 = Attribute.ofOptional(ImgUrl, "assure_image_3", true)
            /**
             * location_marker_name is required, and onDecode and onEncode both read and write it
             * last, matching this position.
             */
            private val LOCATION_MARKER_NAME = Attribute.of(String, "location_marker_name")

            /**
             * Named arguments in key-declaration order map each decoded value to its property by
             * name. Adding a field therefore means touching the constructor, a key in the
             * companion, this call and onEncode.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): Body = Body(
                    apiId = decoder(API_ID),
                    aspItemId = decoder(ASP_ITEM_ID),
                    apiCode = decoder(API_CODE),
                    url = decoder(URL),
                    title = decoder(TITLE),
                    description = decoder(DESCRIPTION),
                    shopCode = decoder(SHOP_CODE),
                    brand = decoder(BRAND),
                    imageSmall = decoder(IMAGE_SMALL),
                    imageMedium = decoder(IMAGE_MEDIUM),
                    imageLarge = decoder(IMAGE_LARGE),
                    imageSmall2 = decoder(IMAGE_SMALL_2),
                    imageMedium2 = decoder(IMAGE_MEDIUM_2),
                    imageLarge2 = decoder(IMAGE_LARGE_2),
                    imageSmall3 = decoder(IMAGE_SMALL_3),
                    imageMedium3 = decoder(IMAGE_MEDIUM_3),
                    imageLarge3 = decoder(IMAGE_LARGE_3),
                    priceUnit = decoder(PRICE_UNIT),
                    priceFormal = decoder(PRICE_FORMAL),
                    priceOffer = decoder(PRICE_OFFER),
                    category = decoder(CATEGORY),
                    sizeUnit = decoder(SIZE_UNIT),
                    sizeHeight = decoder(SIZE_HEIGHT),
                    sizeLength = decoder(SIZE_LENGTH),
                    sizeWidth = decoder(SIZE_WIDTH),
                    weightUnit = decoder(WEIGHT_UNIT),
                    weight = decoder(WEIGHT),
                    viewPriceUnit = decoder(VIEW_PRICE_UNIT),
                    viewPrice = decoder(VIEW_PRICE),
                    shownPrice = decoder(SHOWN_PRICE),
                    shopName = decoder(SHOP_NAME),
                    wantNum = decoder(WANT_NUM),
                    itemId = decoder(ITEM_ID),
                    isAttached = decoder(IS_ATTACHED),
                    isWanted = decoder(IS_WANTED),
                    assureImage = decoder(ASSURE_IMAGE),
                    assureImage2 = decoder(ASSURE_IMAGE_2),
                    assureImage3 = decoder(ASSURE_IMAGE_3),
                    locationMarkerName = decoder(LOCATION_MARKER_NAME))
        }

        // This writes every key, nullable or not, in the same order onDecode reads them. Encoding
        // a decoded Body hands the encoder each value back under the key it came from.
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(encoder(API_ID, apiId), encoder(ASP_ITEM_ID, aspItemId), encoder(API_CODE, apiCode), encoder(URL, url), encoder(TITLE, title), encoder(DESCRIPTION, description), encoder(SHOP_CODE, shopCode), encoder(BRAND, brand), encoder(IMAGE_SMALL, imageSmall), encoder(IMAGE_MEDIUM, imageMedium), encoder(IMAGE_LARGE, imageLarge), encoder(IMAGE_SMALL_2, imageSmall2), encoder(IMAGE_MEDIUM_2, imageMedium2), encoder(IMAGE_LARGE_2, imageLarge2), encoder(IMAGE_SMALL_3, imageSmall3), encoder(IMAGE_MEDIUM_3, imageMedium3), encoder(IMAGE_LARGE_3, imageLarge3), encoder(PRICE_UNIT, priceUnit), encoder(PRICE_FORMAL, priceFormal), encoder(PRICE_OFFER, priceOffer), encoder(CATEGORY, category), encoder(SIZE_UNIT, sizeUnit), encoder(SIZE_HEIGHT, sizeHeight), encoder(SIZE_LENGTH, sizeLength), encoder(SIZE_WIDTH, sizeWidth), encoder(WEIGHT_UNIT, weightUnit), encoder(WEIGHT, weight), encoder(VIEW_PRICE_UNIT, viewPriceUnit), encoder(VIEW_PRICE, viewPrice), encoder(SHOWN_PRICE, shownPrice), encoder(SHOP_NAME, shopName), encoder(WANT_NUM, wantNum), encoder(ITEM_ID, itemId), encoder(IS_ATTACHED, isAttached), encoder(IS_WANTED, isWanted), encoder(ASSURE_IMAGE, assureImage), encoder(ASSURE_IMAGE_2, assureImage2), encoder(ASSURE_IMAGE_3, assureImage3), encoder(LOCATION_MARKER_NAME, locationMarkerName))
    }

    /**
     * A want record attached to the reply, with every property private. Unlike in Body, the size,
     * price and weight fields are nullable Strings rather than required Ints. The dates modified,
     * relatedCreated and itemCreated are typed as DateStr.
     */
    data class WantList(
            private val userId: UserId,
            private val itemId: ItemId,
            private val modified: DateStr,
            private val relatedCreated: DateStr,
            private val apiId: ApiId,
            private val apiCode: ApiCode,
            private val wantId: String,
            private val title: String,
            private val url: ItemUrl,
            private val status: String,
            private val shopCode: String?,
            private val description: String?,
            private val brand: String?,
            private val category: String?,
            private val trackingCode: String?,
            private val imageSmall: ImgUrl?,
            private val imageMedium: ImgUrl?,
            private val imageLarge: ImgUrl?,
            private val imageSmall2: ImgUrl?,
            private val imageMedium2: ImgUrl?,
            private val imageLarge2: ImgUrl?,
            private val imageSmall3: ImgUrl?,
            private val imageMedium3: ImgUrl?,
            private val imageLarge3: ImgUrl?,
            private val sizeUnit: String?,
            private val sizeHeight: String?,
            private val sizeLength: String?,
            private val sizeWidth: String?,
            private val priceUnit: String?,
            private val priceFormal: String?,
            private val priceOffer: String?,
            private val weight: String?,
            private val weightUnit: String?,
            private val itemCreated: DateStr?,
            private val assureImage: ImgUrl?,
            private val assureImage2: ImgUrl?,
            private val assureImage3: ImgUrl?) : CompositeValue {
        // The companion for WantList; onDecode and onEncode both follow the order of these keys.
        @Keep
        companion object : CompositeValue.Description<WantList>(WantList::class) {
            /**
             * The identifiers and both dates in this group are required. item_id is required in
             * this class but optional in Body.
             */
            private val USER_ID = Attribute.of(UserId, "user_id")
            private val ITEM_ID = Attribute.of(ItemId, "item_id")
            private val MODIFIED = Attribute.of(DateStr, "modified")
            private val RELATED_CREATED = Attribute.of(DateStr, "related_created")
            private val API_ID = Attribute.of(ApiId, "api_id")
            private val API_CODE = Attribute.of(ApiCode, "api_code")
            /**
             * want_id is a required plain String, not one of the typed id wrappers used for the
             * other identifiers.
             */
            private val WANT_ID = Attribute.of(String, "want_id")
            private val SHOP_CODE = Attribute.ofOptional(String, "shop_code", true)
            private val TITLE = Attribute.of(String, "title")
            private val DESCRIPTION = Attribute.ofOptional(String, "description", true)
            private val BRAND = Attribute.ofOptional(String, "brand", true)
            private val CATEGORY = Attribute.ofOptional(String, "category", true)
            private val URL = Attribute.of(ItemUrl, "url")
            /**
             * tracking_code appears only in WantList and is optional with the true flag.
             */
            private val TRACKING_CODE = Attribute.ofOptional(String, "tracking_code", true)
            private val IMAGE_SMALL = Attribute.ofOptional(ImgUrl, "image_small", true)
            private val IMAGE_MEDIUM = Attribute.ofOptional(ImgUrl, "image_medium", true)
            private val IMAGE_LARGE = Attribute.ofOptional(ImgUrl, "image_large", true)
            private val IMAGE_SMALL_2 = Attribute.ofOptional(ImgUrl, "image_small_2", true)
            private val IMAGE_MEDIUM_2 = Attribute.ofOptional(ImgUrl, "image_medium_2", true)
            private val IMAGE_LARGE_2 = Attribute.ofOptional(ImgUrl, "image_large_2", true)
            private val IMAGE_SMALL_3 = Attribute.ofOptional(ImgUrl, "image_small_3", true)
            private val IMAGE_MEDIUM_3 = Attribute.ofOptional(ImgUrl, "image_medium_3", true)
            private val IMAGE_LARGE_3 = Attribute.ofOptional(ImgUrl, "image_large_3", true)
            private val SIZE_UNIT = Attribute.ofOptional(String, "size_unit", true)
            /**
             * size_height, size_length, size_width, price_formal, price_offer and weight are the
             * optional keys that pass false. Every other optional key in this class passes true.
             */
            private val SIZE_HEIGHT = Attribute.ofOptional(String, "size_height", false)
            private val SIZE_LENGTH = Attribute.ofOptional(String, "size_length", false)
            private val SIZE_WIDTH = Attribute.ofOptional(String, "size_width", false)
            private val PRICE_UNIT = Attribute.ofOptional(String, "price_unit", true)
            private val PRICE_FORMAL = Attribute.ofOptional(String, "price_formal", false)
            private val PRICE_OFFER = Attribute.ofOptional(String, "price_offer", false)
            private val WEIGHT = Attribute.ofOptional(String, "weight", false)
            private val WEIGHT_UNIT = Attribute.ofOptional(String, "weight_unit", true)
            /**
             * status is required even though it is declared among the optional keys. Its position
             * only sets where it falls in the decode and encode order.
             */
            private val STATUS = Attribute.of(String, "status")
            /**
             * item_created is the only optional date, while modified and related_created above are
             * required.
             */
            private val ITEM_CREATED = Attribute.ofOptional(DateStr, "item_created", true)
            private val ASSURE_IMAGE = Attribute.ofOptional(ImgUrl, "assure_image", true)
            private val ASSURE_IMAGE_2 = Attribute.ofOptional(ImgUrl, "assure_image_2", true)
            private val ASSURE_IMAGE_3 = Attribute.ofOptional(ImgUrl, "assure_image_3", true)

            /**
             * Named arguments bind each decoded value by name, so the key order and the
             * constructor order can differ without mixing up values.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): WantList = WantList(
                    userId = decoder(USER_ID),
                    itemId = decoder(ITEM_ID),
                    modified = decoder(MODIFIED),
                    relatedCreated = decoder(RELATED_CREATED),
                    apiId = decoder(API_ID),
                    apiCode = decoder(API_CODE),
                    wantId = decoder(WANT_ID),
                    shopCode = decoder(SHOP_CODE),
                    title = decoder(TITLE),
                    description = decoder(DESCRIPTION),
                    brand = decoder(BRAND),
                    category = decoder(CATEGORY),
                    url = decoder(URL),
                    trackingCode = decoder(TRACKING_CODE),
                    imageSmall = decoder(IMAGE_SMALL),
                    imageMedium = decoder(IMAGE_MEDIUM),
                    imageLarge = decoder(IMAGE_LARGE),
                    imageSmall2 = decoder(IMAGE_SMALL_2),
                    imageMedium2 = decoder(IMAGE_MEDIUM_2),
                    imageLarge2 = decoder(IMAGE_LARGE_2),
                    imageSmall3 = decoder(IMAGE_SMALL_3),
                    imageMedium3 = decoder(IMAGE_MEDIUM_3),
                    imageLarge3 = decoder(IMAGE_LARGE_3),
                    sizeUnit = decoder(SIZE_UNIT),
                    sizeHeight = decoder(SIZE_HEIGHT),
                    sizeLength = decoder(SIZE_LENGTH),
                    sizeWidth = decoder(SIZE_WIDTH),
                    priceUnit = decoder(PRICE_UNIT),
                    priceFormal = decoder(PRICE_FORMAL),
                    priceOffer = decoder(PRICE_OFFER),
                    weight = decoder(WEIGHT),
                    weightUnit = decoder(WEIGHT_UNIT),
                    status = decoder(STATUS),
                    itemCreated = decoder(ITEM_CREATED),
                    assureImage = decoder(ASSURE_IMAGE),
                    assureImage2 = decoder(ASSURE_IMAGE_2),
                    assureImage3 = decoder(ASSURE_IMAGE_3))
        }

        // This mirrors onDecode key for key and in the same order, so a decoded WantList
        // re-encodes under the same set of keys.
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(encoder(USER_ID, userId), encoder(ITEM_ID, itemId), encoder(MODIFIED, modified), encoder(RELATED_CREATED, relatedCreated), encoder(API_ID, apiId), encoder(API_CODE, apiCode), encoder(WANT_ID, wantId), encoder(SHOP_CODE, shopCode), encoder(TITLE, title), encoder(DESCRIPTION, description), encoder(BRAND, brand), encoder(CATEGORY, category), encoder(URL, url), encoder(TRACKING_CODE, trackingCode), encoder(IMAGE_SMALL, imageSmall), encoder(IMAGE_MEDIUM, imageMedium), encoder(IMAGE_LARGE, imageLarge), encoder(IMAGE_SMALL_2, imageSmall2), encoder(IMAGE_MEDIUM_2, imageMedium2), encoder(IMAGE_LARGE_2, imageLarge2), encoder(IMAGE_SMALL_3, imageSmall3), encoder(IMAGE_MEDIUM_3, imageMedium3), encoder(IMAGE_LARGE_3, imageLarge3), encoder(SIZE_UNIT, sizeUnit), encoder(SIZE_HEIGHT, sizeHeight), encoder(SIZE_LENGTH, sizeLength), encoder(SIZE_WIDTH, sizeWidth), encoder(PRICE_UNIT, priceUnit), encoder(PRICE_FORMAL, priceFormal), encoder(PRICE_OFFER, priceOffer), encoder(WEIGHT, weight), encoder(WEIGHT_UNIT, weightUnit), encoder(STATUS, status), encoder(ITEM_CREATED, itemCreated), encoder(ASSURE_IMAGE, assureImage), encoder(ASSURE_IMAGE_2, assureImage2), encoder(ASSURE_IMAGE_3, assureImage3))
    }
}
