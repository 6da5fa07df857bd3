/*
 * Performs the question-detail screen request as a Kotlin suspend call. request wraps a QuestionId
 * in Param and passes four things to ApiService.request: the companion ApiDescription, that Param,
 * a false flag and Response's companion Description. The call's declared return type is Response.
 * Each data class owns a companion Description whose private Attribute keys drive both directions:
 * onDecode builds the instance from a decoder, and onEncode emits one encoder entry per property.
 * Wire keys here are camelCase, such as "questionId" and "questionCoordinate".
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

/** 質問詳細画面(2301) */
class GetQuestionDetailScreen(
    private val client: ApiService
) {
    /**
     * The companion doubles as the endpoint description, holding the method, the path and a flag.
     * request passes it as Companion.
     */
    companion object : ApiDescription("GET", "/v2/2301/screens/question_detail_screen", false)

    /**
     * Response here names Response's companion object, the Description used for the reply. Being a
     * suspend function, request can only be called from a coroutine.
     */
    suspend fun request(questionId: QuestionId): Response = client.request(Companion, Param(questionId), false, Response)

    data class Param(
        private val questionId: QuestionId
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {
            private val QUESTION_ID = Attribute.of(QuestionId, "questionId")

            /**
             * Decoding and encoding use the same QUESTION_ID key, so Param round-trips through a
             * single "questionId" entry.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): Param = Param(questionId = decoder(QUESTION_ID))
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(encoder(QUESTION_ID, questionId))
    }

    /** 質問のコメント、質問者、写真と、写真の中の質問の位置 */
    data class Response(
        val comment: String,
        val questioner: Questioner,
        val image: Image,
        val questionCoordinate: QuestionCoordinate
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Response>(Response::class) {
            private val COMMENT = Attribute.of(String, "comment")
            private val QUESTIONER = Attribute.of(Questioner, "questioner")
            private val IMAGE = Attribute.of(Image, "image")
            private val QUESTION_COORDINATE = Attribute.of(QuestionCoordinate, "questionCoordinate")

            /**
             * Named arguments make the mapping to constructor parameters explicit. Adding a
             * property means adding an Attribute, a decoder line here and an encoder entry in
             * onEncode.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): Response = Response(
                comment = decoder(COMMENT),
                questioner = decoder(QUESTIONER),
                image = decoder(IMAGE),
                questionCoordinate = decoder(QUESTION_COORDINATE)
            )
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(COMMENT, comment),
            encoder(QUESTIONER, questioner),
            encoder(IMAGE, image),
            encoder(QUESTION_COORDINATE, questionCoordinate)
        )
    }

    data class Questioner(
        val userId: UserId,
        val name: String,
        val image: Image?
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Questioner>(Questioner::class) {
            private val USER_ID = Attribute.of(UserId, "userId")
            private val NAME = Attribute.of(String, "name")
            /**
             * Declared with ofOptional, which matches the property being Image? while userId and
             * name are non-null.
             */
            private val IMAGE = Attribute.ofOptional(Image, "image", true)

            override fun onDecode(decoder: CompositeValue.Decoder): Questioner = Questioner(
                userId = decoder(USER_ID),
                name = decoder(NAME),
                image = decoder(IMAGE)
            )
        }

        /**
         * Passes image to the optional IMAGE attribute even when it is null.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(USER_ID, userId),
            encoder(NAME, name),
            encoder(IMAGE, image)
        )
    }

    /** 写真の中の質問の範囲 */
    data class QuestionCoordinate(
        val left: Double,
        val top: Double,
        val width: Double,
        val height: Double
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<QuestionCoordinate>(QuestionCoordinate::class) {
            /**
             * All four coordinates are Doubles read with Attribute.of. No range or unit is checked
             * here, so the values pass through as decoded.
             */
            private val LEFT = Attribute.of(Double, "left")
            private val TOP = Attribute.of(Double, "top")
            private val WIDTH = Attribute.of(Double, "width")
            private val HEIGHT = Attribute.of(Double, "height")

            override fun onDecode(decoder: CompositeValue.Decoder): QuestionCoordinate = QuestionCoordinate(
                left = decoder(LEFT),
                top = decoder(TOP),
                width = decoder(WIDTH),
                height = decoder(HEIGHT)
            )
        }

        /**
         * Entries are emitted in left, top, width, height order, the same order as the constructor
         * parameters.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(LEFT, left),
            encoder(TOP, top),
            encoder(WIDTH, width),
            encoder(HEIGHT, height)
        )
    }
}
