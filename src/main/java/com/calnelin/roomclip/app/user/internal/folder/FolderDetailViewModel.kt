/*
 * Holds the state of one folder's photo list. One GET request, keyed by login user, folder and an
 * optional page anchor, feeds an initial load and a paging load. Both loads merge into a single
 * LiveData: the first page replaces its value and each later page is appended. Adding, removing
 * and renaming edit that value without a full reload. folderId must be set before any load runs.
 */
package com.calnelin.roomclip.app.user.internal.folder

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.design.loading.PageData
import com.calnelin.roomclip.common.design.loading.PagingLoad
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.generated.api.FolderId
import com.calnelin.roomclip.generated.api.GetFolder
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.utils.UserDefault
import com.calnelin.roomclip.views.loading.RefreshLoad
import kotlinx.coroutines.launch

class FolderDetailViewModel(app: Application) : RcViewModel(app) {
    data class Data(
        val name: String,
        val totalCount: Int,
        val items: List<FolderDetailActivity.Entry.Photo>,
        val editable: Boolean
    ) {
        /**
         * The folder is editable only when the given id equals the folder's owner id.
         */
        constructor(result: GetFolder.Response, id: UserId?) : this(
            name = result.body.name ?: "(no name)",
            totalCount = result.body.scores.photos,
            items = result.body.photos?.map { FolderDetailActivity.Entry.Photo(it!!) } ?: emptyList(),
            editable = id == result.body.userId
        )

        /**
         * Keeps this value's name, count and editable flag; only the next page's items are
         * appended after the current ones.
         */
        fun add(next: Data) = copy(
            items = items + next.items
        )

        fun insert(photo: FolderDetailActivity.Entry.Photo) = copy(
            totalCount = totalCount + 1,
            items = listOf(photo) + items
        )

        /**
         * The count drops by exactly one per call, while the filter removes every item with that
         * id.
         */
        fun remove(photoId: PhotoId) = copy(
            totalCount = totalCount - 1,
            items = items.filter { it.photoId != photoId }
        )
    }

    lateinit var folderId: FolderId
    /**
     * Construction throws if no user id is stored.
     */
    val loginUserId: UserId = UserId(UserDefault.getUserId(app)!!)
    val initialLoad: InitialLoad<PageData<Data>>
    val refreshLoad: RefreshLoad
    val pagingLoad: PagingLoad<Data>
    val data: MutableLiveData<Data>

    private suspend fun load(offset: String?): GetFolder.Response = GetFolder.request(getApplication<Application>()) {
        it.enduserId(loginUserId)
        it.folderId(folderId)
        // A null offset requests the first page; otherwise the cursor string is parsed as an Int.
        it.pageAnchor(offset?.toInt())
    }

    /**
     * Refetches only the first page. It does nothing if the photo is not there or is already
     * listed; otherwise the photo goes to the front and the count rises by one.
     */
    fun add(photoId: PhotoId) = scope.launch {
        val photo = load(null).body
            .photos
            ?.find { it.photoId == photoId }
            ?: return@launch
        val current = requireNotNull(data.value)
        if (current.items.find { it.photoId == photo.photoId } != null) return@launch
        data.value = current.insert(FolderDetailActivity.Entry.Photo(photo))
    }

    fun remove(photoId: PhotoId) {
        data.value = requireNotNull(data.value).remove(photoId)
    }

    var name: String
        get() = data.value!!.name
        set(value) {
            data.value = requireNotNull(data.value).copy(name = value)
        }

    init {
        // Initial
        initialLoad = InitialLoad(scope) {
            val response = load(null)
            val data = Data(response, loginUserId)
            PageData(data, response.body.nextCursorMark(0))
        }

        // Refresh
        refreshLoad = RefreshLoad(initialLoad)

        // Paging
        pagingLoad = PagingLoad(initialLoad) { offset ->
            val response = load(offset)
            // Counts the items shown before this page is appended, e.g. 20 after one page of 20,
            // and passes that to nextCursorMark.
            val count = data.value?.items?.size ?: 0
            PageData(
                Data(
                    response,
                    loginUserId
                ),
                response.body.nextCursorMark(count)
            )
        }

        // Combine
        data = MediatorLiveData<Data>().apply {
            addSource(initialLoad) { pageData ->
                value = pageData.data
            }
            // Appending needs a value already set by the initial load; requireNotNull throws
            // otherwise.
            addSource(pagingLoad) { pageData ->
                value = requireNotNull(value).add(pageData!!)
            }
        }
    }
}
