/*
 * Fetches the full detail of one photo and turns parts of the response into app-side lists. fetch
 * builds a PhotoDetailFull request for GET /photos/{photo_id}, attaches the stored user id when
 * one exists and exposes the decoded response as an Observable. Each convert function takes a
 * possibly null list from that response and returns an empty list for null. The converters map
 * entries to user actions, referring photos, tag ids and comment entries, so callers need no null
 * handling of their own.
 */
package com.calnelin.roomclip.app.photo.external

import android.content.Context

import com.calnelin.roomclip.app.user.external.convertToStringValue
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.generated.PhotoDetailFull
import com.calnelin.roomclip.generated.PhotoId
import com.calnelin.roomclip.generated.TagId
import com.calnelin.roomclip.generated.UserId
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import com.calnelin.roomclip.infrastructure.apiref.Function
import com.calnelin.roomclip.models.entities.UserActionEntity
import com.calnelin.roomclip.utils.UserDefault
import com.calnelin.roomclip.views.modeules.comment.CommentEntry
import com.calnelin.roomclip.views.modeules.comment.CommentReceiverEntry

import rx.Observable

internal object PhotoFullInfoApi {

    fun fetch(context: Context, photoId: Int): Observable<PhotoDetailFull.Response> {
        // As in GetTagDetailApi.getData, the flag passed to ApiService.from is true only for
        // non-guest users.
        val notGuest = UserDefault.getInstance().isGuestUser().not()
        // The user id is attached whenever a stored id exists, with no guest check, unlike
        // GetTagDetailApi.
        val userId = UserDefault.getUserIdNum(context)
                ?.let { UserId(it) }

        val param = PhotoDetailFull.Param(Function {
            ApiService.from(context, notGuest)
                    .request("GET", "/photos/{photo_id}", null, it)
                    .map {
                        Decodable.decode(PhotoDetailFull.Response.DECODE_INFO, it)
                    }
        }).userId(userId)
                .photoId(PhotoId(photoId))
                .build()
        return param.toObservable()
    }

    fun convertToUserActionList(list: List<PhotoDetailFull.DisabledActions>?): List<UserActionEntity> {
        list ?: return mutableListOf()
        return mutableListOf<UserActionEntity>().also { result ->
            list.forEach {
                val id = it.id
                val value = it.value
                // Each disabled action's id is converted to an Int and its value to a String
                // before the entity is created.
                result.add(UserActionEntity.create(id.convertToIntegerValue(), value.convertToStringValue()))
            }
        }
    }

    fun convertToReferenceTagList(list: List<PhotoDetailFull.ReferringPhotos>?): List<PhotoInfo> {
        return list?.map {
            PhotoInfo(it.photoId, it.photoImage)
        }
                ?: listOf()
    }

    fun convertToTagIdList(list: List<PhotoDetailFull.Tags>?): List<TagId> {
        return list?.map {
            it.tagId
        }
                ?: listOf()
    }

    fun convertToCommentEntryList(list: List<PhotoDetailFull.Comments>?): List<CommentEntry> {
        val commentList: MutableList<CommentEntry> = mutableListOf()

        list?.forEach {
            // Receivers are collected per comment, so a comment whose receivers list is null gets
            // an empty list.
            val commentReceiverEntryList = mutableListOf<CommentReceiverEntry>()
            it.receivers?.forEach {
                // A receiver with no name gets "", and explicitFlag counts as true only when it is
                // exactly "1".
                commentReceiverEntryList.add(CommentReceiverEntry(it.receiverId.convertToIntegerValue(), it.receiverName
                        ?: "", it.explicitFlag == "1"))
            }

            // A missing comment text or name becomes "", and every other field is passed through
            // as received.
            commentList.add(
                    CommentEntry(
                            it.commentId,
                            commentReceiverEntryList,
                            it.comment ?: "",
                            it.name ?: "",
                            it.userId,
                            it.image,
                            it.questionId,
                            it.isShopPage
                    )
            )
        }

        return commentList
    }
}
