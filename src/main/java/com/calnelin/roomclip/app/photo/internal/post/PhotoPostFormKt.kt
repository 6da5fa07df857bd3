/*
 * Uploads a photo and, when an item id is given, links that item to the new photo. The
 * MetaData.post extension runs postPhoto, which signs the user id, image bytes and tag ids with a
 * SHA-1 token keyed by the app's post token key and sends a multipart form. postItemAdd runs only
 * after the upload succeeds; it adds the item to the returned photo id and then re-emits the
 * upload response. Both steps are Rx chains returned to the caller.
 */
@file:JvmName("PhotoPostFormKt")

package com.calnelin.roomclip.app.photo.internal.post

import android.app.Activity

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.jsonEncode
import com.calnelin.roomclip.common.apiref.Content
import com.calnelin.roomclip.common.tracking.CrashReporting
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.generated.ItemId
import com.calnelin.roomclip.generated.PhotoId
import com.calnelin.roomclip.generated.PostPhotoUploadForm
import com.calnelin.roomclip.generated.UserId
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import com.calnelin.roomclip.infrastructure.apiref.Function
import com.calnelin.roomclip.models.dtos.params.ItemAddHttpRequestDto
import com.calnelin.roomclip.models.logics.async.ItemAddHttpAsyncTask
import com.calnelin.roomclip.utils.ApiTokenUtils

import java.io.ByteArrayOutputStream
import java.security.MessageDigest

import rx.Completable
import rx.Single

/**
 * A failed item add fails the whole Single even though the photo upload has already succeeded.
 */
fun PostPhotoUploadForm.MetaData.post(activity: Activity, userId: UserId, content: Content, itemId: ItemId?): Single<PhotoPostForm.Response> {
    val source = postPhoto(this, activity, content, userId)
    val app = RcApplication.get(activity)
    val item = when {
        // This return exits post itself, so a null itemId yields the upload alone with no item
        // add.
        itemId == null -> return source
        else -> itemId
    }
    return source.flatMap { response ->
        postItemAdd(response.photoId, item, userId = userId, app = app)
            .toSingleDefault(response)
    }
}

private fun postPhoto(
    data: PostPhotoUploadForm.MetaData,
    activity: Activity,
    content: Content,
    userId: UserId
): Single<PhotoPostForm.Response> {
    // build() runs once, and the same map supplies both the tag ids for the token and the JSON
    // metadata, so the signed tags match the sent ones.
    val metaData = data.build()
    val tagIds = metaData.get(PostPhotoUploadForm.MetaData.TAG_IDS)

    return RcApplication.get(activity)
        .loadTokenKey
        .map {
            // A null token key object gives a null key, and encodeToken then returns an empty
            // token.
            val keyHash = it?.postTokenKey
            // The order is user id text, raw image bytes, then tag values joined by commas (tags 3
            // and 7 give "3,7"). Changing the order or the separator changes the hash.
            encodeToken(
                tokenKey = keyHash,
                values = listOf(
                    userId.value.toString().toByteArray(),
                    content.bytes,
                    tagIds.joinToString(",", transform = { id -> "${id.value}" }).toByteArray()
                )
            )
        }
        .flatMap {
            // Param is given the function that sends the encoded multipart body. The builder adds
            // the file, the metadata JSON and the token as form fields, and the request's own
            // third argument stays null.
            PostPhotoUploadForm.Param(
                Function { body ->
                    ApiService
                        .from(activity)
                        .requestMultipart(
                            "POST",
                            "/v1/1711/components/photo_upload_form",
                            null,
                            body
                        )
                        .map {
                            // The response is decoded into the new photo id and its image, which
                            // become the Single's value.
                            val data = Decodable.decode(
                                PostPhotoUploadForm.Response.DECODE_INFO,
                                it
                            )
                            PhotoPostForm.Response(
                                photoId = data.body.photoId,
                                image = data.body.photoImage
                            )
                        }
                }
            )
                .uploadFile(content)
                .metaData(ApiService.jsonEncode(metaData))
                .token(it)
                .build()
        }
}

private fun postItemAdd(
    photoId: PhotoId,
    itemId: ItemId,
    userId: UserId,
    app: RcApplication
): Completable {
    // The ids are converted to integers because both the item-add token and the request DTO take
    // integer values.
    val itemIntId = itemId.convertToIntegerValue()
    val userIntId = userId.convertToIntegerValue()
    val photoIntId = photoId.convertToIntegerValue()
    // The token covers only the item and user ids; the photo id goes into the request but is not
    // signed.
    return ApiTokenUtils.createItemAddToken(itemIntId, userIntId)
        .tryEncode(app)
        .flatMapCompletable {
            val request = ItemAddHttpRequestDto().apply {
                setItemId(itemIntId)
                setPhotoId(photoIntId)
                setUserId(userIntId)
                setToken(it)
            }
            // Values the task emits are discarded, and the Completable completes or fails with it.
            ItemAddHttpAsyncTask(app)
                .asObservable(request)
                .toCompletable()
        }
}

// SHA-1 of the values followed by the token key; empty when no key is available
private fun encodeToken(
    tokenKey: String?,
    values: List<ByteArray>
): String {
    return when {
        // A null or empty key is logged as a non-fatal exception, and the upload still goes ahead
        // with an empty token.
        tokenKey.isNullOrEmpty() -> {
            CrashReporting.get().logException(
                RuntimeException("データが正しくありません。 (tokenKeyが空です)")
            )
            ""
        }

        else -> ByteArrayOutputStream()
            .apply {
                // The values are written back to back with no separator, and the key is appended
                // last.
                values.forEach { write(it) }
                write(tokenKey.toByteArray())
            }.toByteArray()
            .sha1Hash()
    }
}

/**
 * The whole array is hashed and each digest byte is formatted as two lowercase hex digits (0x0a
 * gives "0a", byte -1 gives "ff"). The 20-byte SHA-1 therefore yields a 40-character string.
 */
private fun ByteArray.sha1Hash(): String {
    val md = MessageDigest.getInstance("SHA-1").apply {
        update(this@sha1Hash, 0, this@sha1Hash.size)
    }
    return with(StringBuilder()) {
        md.digest().forEach {
            append(String.format("%02x", it))
        }
        toString()
    }
}
