/*
 * Describes one GET endpoint for the profile edit screen and the typed values it sends and
 * receives. request wraps a ProfileType in Param and passes it to ApiService.request, together
 * with the endpoint description held in the outer companion and the Response description used for
 * decoding. Each CompositeValue class has two sides that must agree: onEncode emits
 * attribute/value pairs, and onDecode rebuilds the object, both through the keys declared in its
 * companion. Response carries a Form, a sealed union whose cases hold either a multi-select or a
 * single-select item list. Equality, hashing and toString are written out by hand over each
 * constructor field.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.EnumValue
import com.calnelin.roomclip.infrastructure.apiref.UnionValue

/**
 * Several members below are overrides that only call the supertype, and this inspection would
 * otherwise flag them.
 */
@kotlin.Suppress(names = ["RedundantOverride"])
public class GetProfileEditScreen(private val client: ApiService) {

    /**
     * Suspends until the client returns. The endpoint comes from this class's companion at the
     * bottom of the file, and the reply is decoded through Response's companion description.
     */
    public suspend fun request(type: ProfileType): Response =
        client.request(Companion, Param(
            profileType = type
        ), false, Response)

    /**
     * Request parameters, with one field sent under the key profileType.
     */
    public class Param(
        public val profileType: ProfileType,
    ) : CompositeValue {

        @Keep
        public companion object : CompositeValue.Description<Param>(Param::class.java) {
            /**
             * Both onDecode and onEncode use this key, so changing the string changes the wire
             * name in both directions at once.
             */
            private val PROFILE_TYPE = Attribute.of(ProfileType, "profileType")

            /**
             * Rebuilds a Param from the value stored under PROFILE_TYPE.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): Param = Param(
                profileType = decoder(PROFILE_TYPE)
            )
        }

        // The qualified super calls select the CompositeValue defaults explicitly, and these
        // overrides add no behaviour of their own.
        override val attributeMap: AttributeMap get() = super<CompositeValue>.attributeMap

        override fun toMap(): Map<String, Any> = super<CompositeValue>.toMap()

        // Two Params are equal exactly when their profile types match, so two requests for the
        // same type compare and hash alike.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false
            return profileType == other.profileType
        }

        override fun hashCode(): Int {
            var result = profileType.hashCode()
            return result
        }

        override fun toString(): String = "Param(profileType=$profileType)"

        // The field order mirrors onDecode. Each pair comes from handing the companion's key and
        // the current field value to the encoder.
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder(PROFILE_TYPE, profileType)
        )
    }

    public class Response(
        public val form: Form,
    ) : CompositeValue {

        @Keep
        public companion object : CompositeValue.Description<Response>(Response::class.java) {
            /**
             * Response has a single attribute, form, which is decoded through Form's union
             * description.
             */
            private val FORM = Attribute.of(Form, "form")

            override fun onDecode(decoder: CompositeValue.Decoder): Response = Response(
                form = decoder(FORM)
            )
        }

        override val attributeMap: AttributeMap get() = super<CompositeValue>.attributeMap

        override fun toMap(): Map<String, Any> = super<CompositeValue>.toMap()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false
            return form == other.form
        }

        override fun hashCode(): Int {
            var result = form.hashCode()
            return result
        }

        override fun toString(): String = "Response(form=$form)"

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder(FORM, form)
        )
    }

    /**
     * Sealed, so every Form is one of the two list wrappers below and a when over Form can be
     * exhaustive.
     */
    public sealed interface Form : UnionValue {

        @Keep
        public companion object : UnionValue.Description<Form>(Form::class.java) {
            /**
             * Both keys are optional lists, and the third argument is false for each.
             */
            private val MULTI_SELECT_ITEMS = Attribute.Companion.ofOptionalList(MultiSelectItem, "multiSelectItems", false)

            private val SINGLE_SELECT_ITEMS = Attribute.Companion.ofOptionalList(SingleSelectItem, "singleSelectItems", false)

            /**
             * Returns one candidate per union case, each pairing an attribute key with the
             * constructor that wraps the decoded list into that case.
             */
            override fun onDecode(decoder: UnionValue.Decoder) = arrayOf(
                decoder(MULTI_SELECT_ITEMS, ::MultiSelectItems),
                decoder(SINGLE_SELECT_ITEMS, ::SingleSelectItems)
            )
        }

        /**
         * Case holding the multi-select list. Equality compares the lists element by element
         * through MultiSelectItem.equals.
         */
        public class MultiSelectItems(
            public val value: List<MultiSelectItem>,
        ) : Form {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is MultiSelectItems) return false
                return value == other.value
            }

            override fun hashCode(): Int {
                var result = value.hashCode()
                return result
            }

            override fun toString(): String = "MultiSelectItems(value=$value)"
        }

        public class SingleSelectItems(
            public val value: List<SingleSelectItem>,
        ) : Form {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SingleSelectItems) return false
                return value == other.value
            }

            override fun hashCode(): Int {
                var result = value.hashCode()
                return result
            }

            override fun toString(): String = "SingleSelectItems(value=$value)"
        }
    }

    /**
     * One choice in a multi-select form. isExclusive passes through decode and encode unchanged,
     * and nothing here ties it to isSelected.
     */
    public class MultiSelectItem(
        public val itemName: String,
        public val isExclusive: Boolean,
        public val isSelected: Boolean,
    ) : CompositeValue {

        @Keep
        public companion object : CompositeValue.Description<MultiSelectItem>(MultiSelectItem::class.java) {
            private val ITEM_NAME = Attribute.of(String, "itemName")

            private val IS_EXCLUSIVE = Attribute.of(Boolean, "isExclusive")

            private val IS_SELECTED = Attribute.of(Boolean, "isSelected")

            override fun onDecode(decoder: CompositeValue.Decoder): MultiSelectItem = MultiSelectItem(
                itemName = decoder(ITEM_NAME),
                isExclusive = decoder(IS_EXCLUSIVE),
                isSelected = decoder(IS_SELECTED)
            )
        }

        override val attributeMap: AttributeMap get() = super<CompositeValue>.attributeMap

        override fun toMap(): Map<String, Any> = super<CompositeValue>.toMap()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MultiSelectItem) return false
            return itemName == other.itemName &&
                    isExclusive == other.isExclusive &&
                    isSelected == other.isSelected
        }

        /**
         * Standard 31-multiplier combination. For itemName "a" (hash 97), isExclusive true (1231)
         * and isSelected false (1237): 97*31+1231 = 4238, then 4238*31+1237 = 132615.
         */
        override fun hashCode(): Int {
            var result = itemName.hashCode()
            result = 31 * result + isExclusive.hashCode()
            result = 31 * result + isSelected.hashCode()
            return result
        }

        override fun toString(): String = "MultiSelectItem(" +
                "itemName=$itemName, " +
                "isExclusive=$isExclusive, " +
                "isSelected=$isSelected)"

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder(ITEM_NAME, itemName),
            encoder(IS_EXCLUSIVE, isExclusive),
            encoder(IS_SELECTED, isSelected)
        )
    }

    /**
     * Like MultiSelectItem but without isExclusive, so equality, hashing and encoding cover only
     * the name and the selection flag.
     */
    public class SingleSelectItem(
        public val itemName: String,
        public val isSelected: Boolean,
    ) : CompositeValue {

        @Keep
        public companion object : CompositeValue.Description<SingleSelectItem>(SingleSelectItem::class.java) {
            private val ITEM_NAME = Attribute.of(String, "itemName")

            private val IS_SELECTED = Attribute.of(Boolean, "isSelected")

            override fun onDecode(decoder: CompositeValue.Decoder): SingleSelectItem = SingleSelectItem(
                itemName = decoder(ITEM_NAME),
                isSelected = decoder(IS_SELECTED)
            )
        }

        override val attributeMap: AttributeMap get() = super<CompositeValue>.attributeMap

        override fun toMap(): Map<String, Any> = super<CompositeValue>.toMap()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SingleSelectItem) return false
            return itemName == other.itemName &&
                    isSelected == other.isSelected
        }

        /**
         * Same scheme with one step fewer: itemName "a" with isSelected true gives 97*31+1231 =
         * 4238.
         */
        override fun hashCode(): Int {
            var result = itemName.hashCode()
            result = 31 * result + isSelected.hashCode()
            return result
        }

        override fun toString(): String = "SingleSelectItem(" +
                "itemName=$itemName, " +
                "isSelected=$isSelected)"

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder(ITEM_NAME, itemName),
            encoder(IS_SELECTED, isSelected)
        )
    }

    /**
     * Each constant carries the string that the enum description associates with it when
     * profileType is encoded or decoded.
     */
    public enum class ProfileType(
        override val `value`: String,
    ) : EnumValue<String> {
        Housing("housing"),
        ReformedLocations("reformedLocations"),
        Pets("pets");

        override fun encoded(): String = super.encoded()

        /**
         * The description is built from the class and its entries, so a constant added above
         * becomes known to it with no further registration.
         */
        @Keep
        public companion object : EnumValue.Description<ProfileType>(ProfileType::class to ProfileType.entries)
    }

    /**
     * Endpoint description passed as the first argument to client.request: HTTP method GET on this
     * path, with the final flag set to false.
     */
    public companion object : ApiDescription("GET", "/v2/2509/screens/profile_edit_screen", false)
}
