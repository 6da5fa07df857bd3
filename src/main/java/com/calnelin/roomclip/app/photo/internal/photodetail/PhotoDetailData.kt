/*
 * Holds the merged state of the photo detail screen. The create method builds it from two
 * responses. The full body supplies the photo info, taker, scores, clip folders, like flag,
 * comments, tags, referring photos and monitors. The screen response supplies the images, items,
 * supposed items, event, content and similar item search. Null lists from either source become
 * empty lists, except monitors, which stays nullable. The liked method returns an updated copy
 * that keeps the like flag and the like count in step.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import com.calnelin.roomclip.app.photo.external.PhotoDetailApi
import com.calnelin.roomclip.generated.api.GetPhotoDetailScreen
import com.calnelin.roomclip.generated.api.PhotoComponent
import com.calnelin.roomclip.generated.api.PhotoDetailFull
import com.calnelin.roomclip.views.modeules.comment.CommentEntry

data class PhotoDetailData(
    val photoInfo: PhotoDetailFull.PhotoInfo,
    val images: List<PhotoComponent.PhotoImage>,
    val takerInfo: PhotoDetailFull.TakerInfo,
    val scores: PhotoDetailScores,
    val clipedFolders: List<PhotoDetailClipedFolder>,
    val hasLiked: Boolean,
    val comments: List<CommentEntry>,
    val tags: List<PhotoDetailFull.Tags>,
    val items: List<GetPhotoDetailScreen.Item>,
    val supposedItems: List<GetPhotoDetailScreen.Item>,
    val bottomItemsData: PhotoDetailBottomItemsData,
    val referringPhotos: List<PhotoDetailFull.ReferringPhotos>,
    val event: GetPhotoDetailScreen.Event?,
    val monitors: List<PhotoDetailFull.ParticipatedMonitor>?,
    val content: GetPhotoDetailScreen.Content?,
    val similarItemSearch: GetPhotoDetailScreen.SimilarItemSearch?
) {

    companion object {
        /** images は新取得分からセットする。 */
        fun create(body: PhotoDetailFull.FullBody, newBody: GetPhotoDetailScreen.Response): PhotoDetailData {
            return PhotoDetailData(
                photoInfo = body.photoInfo[0],
                images = newBody.photoImages,
                takerInfo = body.takerInfo,
                scores = PhotoDetailScores.create(body.scores),
                clipedFolders = PhotoDetailClipedFolder.createList(body.clipedFolders),
                hasLiked = body.hasLiked,
                comments = PhotoDetailApi.convertToCommentEntryList(body.comments),
                tags = body.tags.orEmpty(),
                items = newBody.items.orEmpty(),
                supposedItems = newBody.supposedItems.orEmpty(),
                bottomItemsData = PhotoDetailBottomItemsData.create(body),
                referringPhotos = body.referringPhotos.orEmpty(),
                event = newBody.event,
                monitors = body.participatedMonitors,
                content = newBody.content,
                similarItemSearch = newBody.similarItemSearch
            )
        }
    }

    /** [hasLiked] と [scores] の likes に変更内容を反映した [PhotoDetailData] を生成する。 */
    fun liked(newHasLiked: Boolean): PhotoDetailData {
        // Passing the current value returns this instance unchanged, so a repeated request with
        // the same state never counts a like twice.
        if (hasLiked == newHasLiked) {
            return this
        }
        // The count moves by exactly one in the direction of the change: with 10 likes, liking
        // gives 11, and unliking from 10 gives 9.
        val newLikes = scores.likes + if (newHasLiked) 1 else -1

        val newScores = scores.copy(likes = newLikes)
        // Only scores and hasLiked differ; the data class copy keeps every other field as it was.
        return copy(scores = newScores, hasLiked = newHasLiked)
    }

}
