/*
 * Sends a POST to /tags/ carrying a tag name, a token and a user id, and describes the reply as a
 * Response wrapping one Body. request builds Param and hands it to client.request, together with
 * the outer companion's method and path and the Response descriptor. Each of Param, Response and
 * Body pairs an onEncode that lists its attributes with a companion onDecode that reads the same
 * attributes back in constructor order. The attribute lists and constructor parameters must
 * therefore be kept in step. Response nests Body through the BODY attribute, whose type descriptor
 * is Body's companion.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.DateStr
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

/**
 * @property [client] apiを叩く接続状態を露出するためのクラス
 */
class PostTag(private val client: ApiService) {
    class Param(
        private val name: String,
        private val token: String,
        private val userId: UserId
    ) : CompositeValue {
        /**
         * Fields are compared in declaration order, and the first mismatch returns false. All
         * three must match for equality, the same fields that feed hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false

            if (name != other.name) return false
            if (token != other.token) return false
            if (userId != other.userId) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds the three hashes with multiplier 31, letting Int overflow wrap; with hashes 1,
            // 2 and 3 the result is (1*31+2)*31+3 = 1026.
            return (name.hashCode() * 31 + token.hashCode()) * 31 +
                    userId.hashCode()
        }

        override fun toString(): String {
            return "Param(name=$name, token=$token, userId=$userId)"
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
                encoder(NAME, name),
                encoder(TOKEN, token),
                encoder(USER_ID, userId)
        )

        /** デコーダーディスクリプタ */
        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {
            /** アトリビュート */
            private val NAME = Attribute.of(String, "name")
            private val TOKEN = Attribute.of(String, "token")
            private val USER_ID = Attribute.of(UserId, "user_id")

            // Arguments are read in the order of Param's constructor: name, token, user id.
            // Reordering NAME and TOKEN would swap the two values silently, since both are String.
            override fun onDecode(decoder: CompositeValue.Decoder): Param {
                return Param(
                        decoder(NAME),
                        decoder(TOKEN),
                        decoder(USER_ID)
                )
            }
        }
    }

    /**
     * Only body is public, so callers of request reach the reply's data through response.body.
     */
    class Response(val body: Body) : CompositeValue {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false

            if (body != other.body) return false

            return true
        }

        override fun hashCode(): Int {
            return body.hashCode()
        }

        override fun toString(): String {
            return "Response(body=$body)"
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
                encoder(BODY, body)
        )

        /** デコーダーディスクリプタ */
        @Keep
        companion object : CompositeValue.Description<Response>(Response::class) {
            /** アトリビュート */
            private val BODY = Attribute.of(Body, "body")

            override fun onDecode(decoder: CompositeValue.Decoder): Response {
                return Response(decoder(BODY))
            }
        }
    }

    /**
     * Of the decoded fields only tagId is public. Outside this class, name, isAngle, priority,
     * created and modified show up only through equals, hashCode and toString. isAngle and
     * priority are kept as the String values received, not parsed.
     */
    class Body(
        val tagId: TagId,
        private val name: String,
        private val isAngle: String,
        private val priority: String,
        private val created: DateStr,
        private val modified: DateStr
    ) : CompositeValue {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Body) return false

            if (tagId != other.tagId) return false
            if (name != other.name) return false
            if (isAngle != other.isAngle) return false
            if (priority != other.priority) return false
            if (created != other.created) return false
            if (modified != other.modified) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the same 31-based fold as Param.hashCode, nested over six fields in declaration
            // order, so tagId's hash is multiplied by 31 five times.
            return ((((tagId.hashCode() * 31 + name.hashCode()) * 31 + isAngle.hashCode()) * 31 +
                    priority.hashCode()) * 31 + created.hashCode()) * 31 + modified.hashCode()
        }

        override fun toString(): String {
            return "Body(tagId=$tagId, name=$name, isAngle=$isAngle, priority=$priority, created=$created, modified=$modified)"
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
                encoder(TAG_ID, tagId),
                encoder(NAME, name),
                encoder(IS_ANGLE, isAngle),
                encoder(PRIORITY, priority),
                encoder(CREATED, created),
                encoder(MODIFIED, modified)
        )

        /** デコーダーディスクリプタ */
        @Keep
        companion object : CompositeValue.Description<Body>(Body::class) {
            /** アトリビュート */
            private val TAG_ID = Attribute.of(TagId, "tag_id")
            private val NAME = Attribute.of(String, "name")
            // Wire names such as is_angle and tag_id are snake_case, unlike the camelCase property
            // names.
            private val IS_ANGLE = Attribute.of(String, "is_angle")
            private val PRIORITY = Attribute.of(String, "priority")
            private val CREATED = Attribute.of(DateStr, "created")
            private val MODIFIED = Attribute.of(DateStr, "modified")

            override fun onDecode(decoder: CompositeValue.Decoder): Body {
                return Body(
                        decoder(TAG_ID),
                        decoder(NAME),
                        decoder(IS_ANGLE),
                        decoder(PRIORITY),
                        decoder(CREATED),
                        decoder(MODIFIED)
                )
            }
        }
    }

    suspend fun request(name: String, token: String, userId: UserId) =
        client.request(Companion, Param(name, token, userId), false, Response)

    companion object : ApiDescription("POST", "/tags/", true)
}
