/*
 * Wraps a POST endpoint that takes no parameters and returns an UploadingPhotoKey together with an
 * UploadForm. The UploadForm holds a url and an optional list of key/value Field entries. request
 * passes the parameterless Param singleton and the Response description to ApiService. Decoding
 * runs top-down: Response.Companion reads the key and an UploadForm, and UploadForm's companion
 * reads the url and a list of Fields, each decoded by Field.Companion. Each companion holds
 * Attribute constants that its type's onEncode and onDecode share, so one name per field serves
 * both directions.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

class PostImageUpload (private val client: ApiService) {
    /**
     * Param is both the value and its own description. As an object marked NoAttribute it carries
     * no attributes, and onDecode returns the same singleton, so every call uses one shared
     * instance.
     */
    object Param : CompositeValue.Description<Param>(
            Param::class
    ), CompositeValue.NoAttribute {
        override fun onDecode(decoder: CompositeValue.Decoder): Param {
            return Param
        }
    }

    class Field(
            private val key: String,
            private val value: String
    ) : CompositeValue {

        /**
         * component1 and component2 let callers destructure a Field in constructor order, for
         * example val (k, v) = field gives the key and then the value.
         */
        operator fun component1(): String {
            return key
        }

        operator fun component2(): String {
            return value
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute.NullSupported<out Any, *>, Any?>> {
            return arrayOf(
                    encoder.invoke(KEY, key),
                    encoder.invoke(VALUE, value)
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Field) return false
            if (key != other.key) return false
            if (value != other.value) return false

            return true
        }

        /**
         * Combines the two hashes with multiplier 31, so order matters. Field("a", "b") and
         * Field("b", "a") generally hash differently, which agrees with equals comparing each
         * field separately.
         */
        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }

        override fun toString(): String {
            return "Field(key=$key, value=$value)"
        }

        @Keep
        companion object : CompositeValue.Description<Field>(
                Field::class
        ) {
            override fun onDecode(decoder: CompositeValue.Decoder): Field {
                return Field(
                        decoder.invoke(KEY),
                        decoder.invoke(VALUE)
                )
            }

            private val KEY = Attribute.of(String, "key")
            private val VALUE = Attribute.of(String, "value")
        }
    }

    /**
     * fields is nullable, and null differs from an empty list. equals compares them directly, so
     * null never equals emptyList(). hashCode maps null to 0, while an empty List hashes to 1
     * under the java.util.List contract.
     */
    class UploadForm(
            val url: String,
            val fields: List<Field>?
    ) : CompositeValue {

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute.NullSupported<out Any, *>, Any?>> {
            return arrayOf(
                    encoder.invoke(URL, url),
                    encoder.invoke(FIELDS, fields)
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UploadForm) return false
            if (url != other.url) return false
            if (fields != other.fields) return false

            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + (fields?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "UploadForm(url=$url, fields=$fields)"
        }

        @Keep
        companion object : CompositeValue.Description<UploadForm>(
                UploadForm::class
        ) {
            override fun onDecode(decoder: CompositeValue.Decoder): UploadForm {
                return UploadForm(
                        decoder.invoke(URL),
                        decoder.invoke(FIELDS)
                )
            }

            private val URL = Attribute.of(String, "url")
            /**
             * The list attribute uses Field as its element description, so each entry is encoded
             * and decoded through Field.Companion.
             */
            private val FIELDS = Attribute.ofOptionalList(Field, "fields", false)
        }
    }

    /**
     * Both fields are non-null. equals and hashCode cover both, so responses with the same key but
     * different forms are not equal.
     */
    class Response(val key: UploadingPhotoKey, val uploadForm: UploadForm) : CompositeValue {

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute.NullSupported<out Any, *>, Any?>> {
            return arrayOf(
                    encoder.invoke(KEY, key),
                    encoder.invoke(UPLOAD_FORM, uploadForm)
            )
        }

        override fun toString(): String {
            return "Response(key=$key, uploadForm=$uploadForm)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false
            if (key != other.key) return false
            if (uploadForm != other.uploadForm) return false

            return true
        }

        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + uploadForm.hashCode()
            return result
        }

        @Keep
        companion object : CompositeValue.Description<Response>(
                Response::class
        ){
            override fun onDecode(decoder: CompositeValue.Decoder): Response {
                return Response(
                        decoder.invoke(KEY),
                        decoder.invoke(UPLOAD_FORM)
                )
            }

            /**
             * The key goes through UploadingPhotoKey's own description rather than being read as a
             * plain String.
             */
            private val KEY = Attribute.of(UploadingPhotoKey, "key")
            private val UPLOAD_FORM = Attribute.of(UploadForm, "uploadForm")
        }
    }

    companion object : ApiDescription(
            "POST",
            "/v2/2301/components/image_upload",
            false
    )

    /**
     * Takes no arguments because Param carries no attributes.
     */
    suspend fun request():
            Response {
        return client.request(Companion, Param, false, Response)
    }
}
