/*
 * Backs a tag detail screen by fetching pages of tag data and exposing them as a single Data value
 * to observers. The first page is requested with no offset, and later pages are requested with the
 * next token returned by the previous page. screenData merges both sources. An initial-page result
 * builds a complete Data value, and each paged result appends its photos to the current value.
 * tagId must be set before any request runs.
 */
package com.calnelin.roomclip.app.photo.internal.tag

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.design.loading.PageData
import com.calnelin.roomclip.common.design.loading.PagingLoad
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.generated.api.GetTagDetailScreen
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.TagId
import com.calnelin.roomclip.utils.UserDefault
import com.calnelin.roomclip.views.loading.RefreshLoad

class TagDetailViewModel(app: Application) : RcViewModel(app) {

    data class Data(
        val title: String,
        val photoCount: Int,
        val isFavorite: Boolean,
        val items: List<Item>,
        val photos: List<Photo>,
        val hasNext: Boolean
    ) {
        /**
         * Equality and hashing cover both photoId and image, so Data values holding photo lists
         * with equal contents compare equal. hashCode folds the same two fields with multiplier
         * 31, which keeps it consistent with equals.
         */
        class Photo(val photoId: PhotoId, val image: Image) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Photo) return false

                if (photoId != other.photoId) return false
                if (image != other.image) return false

                return true
            }

            override fun hashCode(): Int {
                var result = photoId.hashCode()
                result = 31 * result + image.hashCode()
                return result
            }

            override fun toString(): String = "Photo(photoId=$photoId, image=$image)"
        }

        class Item(val itemId: ItemId, val image: Image, val name: String, val maker: String?, val price: String) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Item) return false

                if (itemId != other.itemId) return false
                if (image != other.image) return false
                if (name != other.name) return false
                if (maker != other.maker) return false
                if (price != other.price) return false

                return true
            }

            override fun hashCode(): Int {
                var result = itemId.hashCode()
                result = 31 * result + image.hashCode()
                result = 31 * result + name.hashCode()
                // A null maker adds 0, which matches equals treating two null makers as equal.
                result = 31 * result + (maker?.hashCode() ?: 0)
                result = 31 * result + price.hashCode()
                return result
            }

            override fun toString(): String =
                "Item(itemId=$itemId, image=$image, name=$name, maker=$maker, price=$price)"
        }
    }

    /**
     * Every request reads this lateinit property, so accessing it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tagId: TagId

    /**
     * A null offset requests the first page. The guest flag is read again on every call rather
     * than cached.
     */
    private suspend fun load(offset: String?) = GetTagDetailScreen(api).request(
        tagId,
        offset,
        UserDefault.getInstance().isGuestUser()
    )

    val initialLoad: InitialLoad<PageData<GetTagDetailScreen.Response>> =
        InitialLoad(scope) {
            load(null).let { PageData(it, it.next) }
        }

    val refreshLoad = RefreshLoad(initialLoad)

    val pagingLoad = PagingLoad(initialLoad) {
        load(it).let { d -> PageData(d, d.next) }
    }

    val screenData: LiveData<Data> = MediatorLiveData<Data>().apply {
        // Each emission here rebuilds Data from scratch, so any photos appended by paging are
        // dropped. A missing items or photos list becomes an empty list.
        addSource(initialLoad) { page ->
            page.data.let { response ->
                Data(
                    title = response.title,
                    photoCount = response.postCount,
                    isFavorite = response.isFavorite,
                    items = response.items?.map { item -> Data.Item(item.itemId, item.image, item.name, item.maker, item.price) }
                        ?: emptyList(),
                    photos = response.photos?.map { Data.Photo(it.photoId, it.image) } ?: emptyList(),
                    hasNext = !page.next.isNullOrBlank()
                )
            }.also { value = it }
        }
        // A paged result needs an initial page to extend. If value is still null, requireNotNull
        // throws IllegalArgumentException.
        addSource(pagingLoad) { d ->
            requireNotNull(value).let { current ->
                // Append the photos of the loaded page to the ones already shown
                val nextPhotos = d.photos?.map { Data.Photo(it.photoId, it.image) } ?: emptyList()
                // Title, photoCount and items keep their first-page values. Only isFavorite and
                // hasNext are replaced, and photos grows, for example from 20 to 40 after one page
                // of 20.
                current.copy(
                    isFavorite = d.isFavorite,
                    photos = current.photos + nextPhotos,
                    hasNext = !d.next.isNullOrBlank()
                )
            }.also { value = it }
        }
    }
}
