/*
 * Sends a fire-and-forget log that a question marker was clicked. `param` wraps a POST through
 * `ApiService` and decodes the reply into `Response`. `post` sets the question id, builds the
 * `Single` and subscribes with the background subscriber. The caller gets nothing back.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.question

import android.content.Context
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.common.network.RxSupport
import com.calnelin.roomclip.generated.api.PostLogUtilityQuestionMarkerClick.Param
import com.calnelin.roomclip.generated.api.PostLogUtilityQuestionMarkerClick.Response
import com.calnelin.roomclip.generated.api.QuestionId
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import rx.Single

object PostLogQuestionMarkerClick {
    /**
     * `Param` gathers the fields set on it and passes them to this lambda as `parameters` when
     * `build` is called.
     */
    private fun param(context: Context): Param<Single<Response>> = Param { parameters ->
        ApiService.from(context)
            .request("POST", "/v1/1804/utilities/log_utility/question_marker_click", parameters)
            .map { Decodable.decode(Response.DECODE_INFO, it) }
    }

    /**
     * Nothing is returned, so success or failure is seen only by
     * `RxSupport.backgroundSubscriber()`.
     */
    fun post(context: Context, questionId: QuestionId) {
        param(context)
            .questionId(questionId)
            .build()
            .subscribe(RxSupport.backgroundSubscriber())
    }
}
