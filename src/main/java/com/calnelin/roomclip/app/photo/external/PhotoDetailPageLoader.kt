/*
 * Defines a page loader that can travel inside a Bundle, which is why it is Serializable. from
 * checks the given suspend lambda with requireSerializable before wrapping it. Each loadNext call
 * then runs the lambda with the cursor and turns its PageData into PhotoDetailPagerInfo.
 */
package com.calnelin.roomclip.app.photo.external

import android.content.Context
import com.calnelin.roomclip.common.design.loading.PageData
import com.calnelin.roomclip.generated.api.PhotoId
import java.io.Serializable

interface PhotoDetailPageLoader : Serializable {
    companion object {
        fun from(
            load: suspend (Context, String) -> PageData<List<PhotoId>>,
        ): PhotoDetailPageLoader {

            PhotoDetailPageLoaderKt.requireSerializable(load)

            return object : PhotoDetailPageLoader {
                override suspend fun loadNext(
                    context: Context,
                    cursor: String,
                ): PhotoDetailPagerInfo {
                    // Ids are converted to ints, and the PageData next value becomes the next
                    // cursor mark.
                    val pageData = load(context, cursor)

                    return PhotoDetailPagerInfo(
                        photoIdList = pageData.data.map { it.convertToIntegerValue() },
                        nextCursorMark = pageData.next,
                    )
                }
            }
        }
    }

    suspend fun loadNext(context: Context, cursor: String): PhotoDetailPagerInfo
}
