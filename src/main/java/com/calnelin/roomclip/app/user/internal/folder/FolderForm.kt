/*
 * Creates or renames a user's clip folder on the server after normalizing and validating the name
 * locally. Both entry points run the same steps in order: normalize, validate, encode an API
 * token, then send the request. Validation runs first, so an invalid name never costs a token
 * encode or a network call. A duplicate-name API error becomes a Failure, while any other API
 * error is rethrown to the caller.
 */
package com.calnelin.roomclip.app.user.internal.folder

import android.app.Activity
import android.content.Context

import androidx.annotation.StringRes

import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.generated.api.FolderId
import com.calnelin.roomclip.generated.api.PostFolder
import com.calnelin.roomclip.generated.api.PutFolder
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.android.ReadTXT
import com.calnelin.roomclip.infrastructure.misc.await
import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto
import com.calnelin.roomclip.utils.ApiTokenUtils

private fun normalizeName(name: String) = name
    .replace("　", " ")
    .trim { it <= ' ' }

internal object FolderForm {
    /**
     * The closed set of outcomes that callers branch on. ForbiddenNameFailure carries no message,
     * so callers must supply their own text for it.
     */
    sealed class Response {
        class Success(val folderId: FolderId, val name: String) : Response()
        /**
         * Holds only a string resource id, which is resolved to text when getMessage is given a
         * Context.
         */
        class Failure(@StringRes private val message: Int) : Response() {
            fun getMessage(context: Context): String = context.getString(message)
        }
        data object ForbiddenNameFailure : Response()
    }

    suspend fun update(
        folderId: FolderId,
        name: String,
        userId: UserId,
        activity: Activity,
    ): Response {
        val normalizedName = normalizeName(name)
        // A validation failure is returned as is, and the run block executes only when validation
        // returns null.
        return validationError(normalizedName, activity) ?: run {
            // The token is bound to both the user and the folder, and it is awaited before the PUT
            // is built.
            val token = ApiTokenUtils.createClipFolderNameEditPutToken(userId, folderId)
                .tryEncode(RcApplication.get(activity))
                .await()
            try {
                PutFolder.request(activity) {
                    it.folderId(folderId)
                    it.userId(userId)
                    it.name(normalizedName)
                    it.token(token)
                }
                // The PUT response body is not read, so Success echoes the given id and the
                // normalized name.
                Response.Success(folderId, normalizedName)
            } catch (e: ApiService.ApiException) {
                // Only the already-exists code maps to a message, and any other code propagates
                // out of update.
                when (e.rcCode) {
                    BaseHttpResultDto.RC_CODE_ALREADY_EXISTS -> R.string.CLIP_FOLDER_DUPLICATE_FOLDER_NAME
                    else -> throw e
                }.let(Response::Failure)
            }
        }
    }

    suspend fun create(name: String, userId: UserId, activity: Activity): Response {
        val normalizedName = normalizeName(name)
        return validationError(normalizedName, activity) ?: run {
            val token = ApiTokenUtils.createNewClipFolderPostToken(userId)
                .tryEncode(RcApplication.get(activity))
                .await()
            try {
                val response = PostFolder.request(activity) {
                    it.userId(userId)
                    it.folderName(normalizedName)
                    it.token(token)
                }
                // Unlike update, the new folder's id comes from the server's response body.
                Response.Success(response.body.folderId, normalizedName)
            } catch (e: ApiService.ApiException) {
                when (e.rcCode) {
                    BaseHttpResultDto.RC_CODE_ALREADY_EXISTS -> R.string.CLIP_FOLDER_DUPLICATE_FOLDER_NAME
                    else -> throw e
                }.let(Response::Failure)
            }
        }
    }

    /**
     * Checks run in order and the first hit wins: empty name, then more than 20 characters, then
     * an exact forbidden-word match. A 21-character name fails on length without reading the word
     * list. A null result means the name is valid.
     */
    private fun validationError(normalizedFolderName: String, activity: Activity): Response? {
        if (normalizedFolderName.isEmpty()) {
            return Response.Failure(R.string.CLIP_FOLDER_ERROR_NO_NAME)
        }
        if (normalizedFolderName.length > 20) {
            return Response.Failure(R.string.CLIP_FOLDER_ERROR_INPUT_WITHIN_20_CHAR)
        }
        // Forbidden words are stored one per line in a raw resource
        val ngWords = ReadTXT.getString(activity, R.raw.ngword)
            .split(System.getProperty("line.separator")!!.toRegex())
            .dropLastWhile { it.isEmpty() }
        if (ngWords.contains(normalizedFolderName)) {
            return Response.ForbiddenNameFailure
        }
        return null
    }
}
