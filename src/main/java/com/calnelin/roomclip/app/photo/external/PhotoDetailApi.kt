/*
 * Assembles the photo detail screen state from two sources: a legacy GET on /photos/{photo_id} and
 * the newer photo detail screen request. It also converts pieces of the legacy response into app
 * models. fetchFullData awaits the legacy call, then makes the screen request and merges both
 * bodies into PhotoDetailData, while the menu and block flag come from the legacy body alone. Its
 * paging callback asks the next-page endpoint and, when that returns no elements, builds an
 * equivalent response from the legacy related photos. Each convert helper treats a null legacy
 * list as empty.
 */
package com.calnelin.roomclip.app.photo.external

import android.content.Context
import com.calnelin.roomclip.app.photo.internal.photodetail.PhotoDetailData
import com.calnelin.roomclip.app.photo.internal.photodetail.PhotoDetailMenu
import com.calnelin.roomclip.app.photo.internal.photodetail.PhotoDetailScreenMainState
import com.calnelin.roomclip.app.photo.internal.photodetail.PhotoDetailScreenState
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.generated.api.GetPhotoDetailScreen
import com.calnelin.roomclip.generated.api.GetPhotoDetailScreenNext
import com.calnelin.roomclip.generated.api.PhotoDetailFull
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.TagId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import com.calnelin.roomclip.infrastructure.misc.await
import com.calnelin.roomclip.models.entities.UserActionEntity
import com.calnelin.roomclip.utils.UserDefault
import com.calnelin.roomclip.views.modeules.comment.CommentEntry
import com.calnelin.roomclip.views.modeules.comment.CommentReceiverEntry
import rx.Single

object PhotoDetailApi {

    /**
     * Login is required only for non-guest users, and userId stays null when UserDefault has no
     * stored id. The builder's lambda sends the GET with the attribute map the builder produces
     * and decodes the raw result with the response's DECODE_INFO.
     */
    private fun callOldApi(context: Context, photoId: PhotoId): Single<PhotoDetailFull.Response> {
        val requiresLogin = !UserDefault.getInstance().isGuestUser
        val userId = UserDefault.getUserIdNum(context)?.let { UserId(it.toInt()) }
        return PhotoDetailFull.Param { attributeMap ->
            ApiService.from(context, requiresLogin).request(
                "GET",
                "/photos/{photo_id}",
                attributeMap
            ).map {
                Decodable.decode(PhotoDetailFull.Response.DECODE_INFO, it)
            }
        }.userId(userId).photoId(photoId).build()
    }

    internal suspend fun fetchFullData(
        context: Context,
        photoId: PhotoId,
        currentScreenState: PhotoDetailScreenState?,
    ): PhotoDetailScreenState {
        val apiService = context.api
        val guestMode = UserDefault.getInstance().isGuestUser

        // The legacy response is awaited before the screen request is made, so the two calls run
        // one after the other, and both results are needed to build the data below.
        val detailResponse = callOldApi(context, photoId).await()
        val screenResponse = GetPhotoDetailScreen(apiService).request(photoId, guestMode)

        val data = PhotoDetailData.create(
            body = detailResponse.body,
            newBody = screenResponse,
        )

        // isDisplayed is carried over from the current screen state so a reload keeps it, and it
        // is false on a first load with no state. The callback captures detailResponse, so the
        // fallback uses the related photos from this fetch rather than a fresh legacy call.
        val mainState = PhotoDetailScreenMainState(
            data = data,
            isDisplayed = currentScreenState?.mainState?.isDisplayedContent ?: false,
            scrollKey = screenResponse.next,
            onLoadNext = { cursor ->
                val nextResponse =
                    GetPhotoDetailScreenNext(apiService).request(photoId, cursor, guestMode)
                // Without elements from the new API, show the old API's related photos instead
                if (nextResponse.elements == null) {
                    nextApiResponseFromOldApi(detailResponse.body.relatedPhotos)
                } else {
                    nextResponse
                }
            },
        )

        val menu = PhotoDetailMenu.Data.create(detailResponse.body)

        val isBlockState = detailResponse.body.isBlocking

        return PhotoDetailScreenState(mainState, menu, isBlockState)
    }

    /**
     * Null strings become empty. explicitFlag maps to 1 only when it is exactly "1", so null or
     * any other value gives 0. isReply takes the comment's questionId as given.
     */
    fun convertToCommentEntryList(oldComments: List<PhotoDetailFull.Comments>?): List<CommentEntry> {
        return oldComments.orEmpty().map {
            CommentEntry(
                commentId = it.commentId,
                receivers = it.receivers.orEmpty().map { receiver ->
                    CommentReceiverEntry(
                        receiverId = receiver.receiverId.convertToIntegerValue(),
                        receiverName = receiver.receiverName ?: "",
                        isMyCollectionStatus = if (receiver.explicitFlag == "1") 1 else 0,
                    )
                },
                comment = it.comment ?: "",
                name = it.name ?: "",
                userId = it.userId,
                userImage = it.image,
                isReply = it.questionId,
                created = it.created,
                isShopPage = it.isShopPage
            )
        }
    }

    fun convertToTagIdList(oldTags: List<PhotoDetailFull.Tags>?): List<TagId> {
        return oldTags.orEmpty().map { it.tagId }
    }

    fun convertToReferenceTagList(oldRefernce: List<PhotoDetailFull.ReferringPhotos>?): List<PhotoInfo> {
        return oldRefernce.orEmpty().map { PhotoInfo(it.photoId, it.photoImage) }
    }

    /**
     * Each disabled action becomes a UserActionEntity built from its id as an integer and the raw
     * value inside its value wrapper.
     */
    fun convertToUserActionList(oldActionValues: List<PhotoDetailFull.DisabledActions>?): List<UserActionEntity> {
        return oldActionValues.orEmpty()
            .map {
                UserActionEntity.create(it.id.convertToIntegerValue(), it.value.value)
            }
    }

    /**
     * A null list yields a default-constructed Response, while a non-null list yields one fixed
     * sub-header followed by one photo element per related photo. Entries missing an id or an
     * image are dropped. For example, three related photos with one image missing give a
     * sub-header plus two photo elements, and an empty list gives the sub-header alone.
     */
    fun nextApiResponseFromOldApi(
        oldRelatedPhotos: List<PhotoDetailFull.RelatedPhotos>?,
    ): GetPhotoDetailScreenNext.Response {
        if (oldRelatedPhotos == null) {
            return GetPhotoDetailScreenNext.Response()
        } else {

            val photos = oldRelatedPhotos.mapNotNull {
                val photoId = it.photoId
                val photoImage = it.photoImage

                if (photoId == null || photoImage == null) {
                    return@mapNotNull null
                } else {
                    GetPhotoDetailScreenNext.Photo(
                        photoId = photoId,
                        photoImage = photoImage,
                        isMultiple = false,
                    )
                }
            }

            return GetPhotoDetailScreenNext.Response(
                elements = listOf(
                    GetPhotoDetailScreenNext.Element.SubHeader(
                        GetPhotoDetailScreenNext.SubHeader(title = "関連写真")
                    )
                ) + photos.map {
                    GetPhotoDetailScreenNext.Element.Photo(it)
                },
            )
        }
    }
}
