/*
 * Shows one folder's photos in a grid, fed by the view model's initial, refresh and paging loads
 * and drawn by an inner adapter that adds a paging row while fewer photos are shown than the
 * folder's total. Tapping a photo opens photo detail with the loaded IDs and a page loader that
 * keeps fetching the folder from where the grid stopped. Receivers are registered in onCreate and
 * unregistered in onDestroy, and they keep the list in step when photos are deleted or saved
 * elsewhere. An edit result either renames the folder and reloads it or closes the screen. The
 * folder ID must arrive in the extra that open sets, since onCreate casts it before anything else
 * runs.
 */
package com.calnelin.roomclip.app.user.internal.folder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.RcURI
import com.calnelin.roomclip.app.system.external.Share
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.common.design.PagingViewHolder
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.design.showShareButton
import com.calnelin.roomclip.common.design.image.PhotoGridViewHolder
import com.calnelin.roomclip.common.design.image.initAsImageListWithNoMargin
import com.calnelin.roomclip.common.design.loading.bind
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.FolderDetailActivityBinding
import com.calnelin.roomclip.generated.api.FolderId
import com.calnelin.roomclip.generated.api.GetFolder
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.infrastructure.grid.PositionConversion
import com.calnelin.roomclip.utils.EventUtils
import com.calnelin.roomclip.utils.UserDefault
import com.calnelin.roomclip.utils.receivers.PhotoDeletedBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.PhotoSaveBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager
import com.calnelin.roomclip.views.loading.bind
import com.calnelin.roomclip.app.photo.external.PhotoDetailPageLoader
import com.calnelin.roomclip.common.design.loading.PageData
import com.calnelin.roomclip.generated.api.UserId

class FolderDetailActivity :
    RcActivity(true),
    PhotoDeletedBroadcastReceiver.OnPhotoDeleteListener,
    PhotoSaveBroadcastReceiver.OnPhotoSaveListener {

    private val vm: FolderDetailViewModel by rcViewModels()

    private lateinit var binding: FolderDetailActivityBinding
    private lateinit var adapter: PhotoListGridAdapter
    private lateinit var broadcastManager: ApplicationBroadcastManager

    sealed class Entry : RecyclerViewItem {

        data class Photo(
            val photoId: PhotoId,
            val image: ImageLoadInfo
        ) : Entry() {

            /**
             * Both the state and the identifier are the photo ID, so two entries with the same ID
             * compare equal on both counts when the list is diffed.
             */
            override val itemState: PhotoId get() = photoId

            override val itemIdentifier: PhotoId get() = photoId

            constructor(
                p: GetFolder.Photo
            ) : this(
                photoId = p.photoId,
                image = p.imageInfo()
            )
        }

        /** 次のページがある時に使う */
        object Next :
            Entry(),
            RecyclerViewItem.Unique
    }

    private inner class PhotoListGridAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The adapter shows exactly this list, and only setPhotos replaces it.
         */
        private var entries: List<Entry> =
            emptyList()

        override fun getItemCount(): Int {
            return entries.size
        }

        /**
         * Types 0 and 1 must match the branches in onCreateViewHolder, or creation hits the error
         * branch.
         */
        override fun getItemViewType(position: Int): Int {
            return when (entries[position]) {
                is Entry.Photo ->
                    0

                is Entry.Next ->
                    1
            }
        }

        override fun onBindViewHolder(
            viewHolder: RecyclerView.ViewHolder,
            position: Int
        ) {
            val entry = entries[position]
            // The paging row fails this check and is left unbound, since its holder needs no data.
            if (viewHolder is PhotoGridViewHolder && entry is Entry.Photo) {
                viewHolder.bind(
                    this@FolderDetailActivity,
                    entry.image
                ) {
                    // If a login request dialog is shown, the tap stops here; with no loaded data
                    // it also does nothing.
                    if (EventUtils.showLoginRequestDialog(this@FolderDetailActivity)) {
                        return@bind
                    }
                    val data = vm.data.value ?: return@bind

                    // The loader's count starts at the number of loaded items, so the first offset
                    // it passes to nextCursorMark continues from the end of the grid.
                    PhotoDetailOpenAction.createOpenAction(
                        entry.photoId,
                        ArrayList(data.items.map { it.photoId.convertToIntegerValue() }),
                        vm.pagingLoad.pager.next,
                        pageLoader(
                            vm.loginUserId,
                            vm.folderId,
                            data.items.size
                        )
                    ).execute(this@FolderDetailActivity)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 ->
                    PhotoGridViewHolder(this@FolderDetailActivity, parent)

                1 ->
                    PagingViewHolder.create(this@FolderDetailActivity)

                else ->
                    error("意図しない type: $viewType")
            }
        }

        /**
         * For example, 30 photos with a total of 45 give 31 entries with Next last, while 45 of 45
         * give no Next. The old list is kept so doUpdate can diff it against the new one.
         */
        fun setPhotos(photos: List<Entry.Photo>, totalCount: Int) {
            val old = entries
            entries = photos +
                if (photos.size < totalCount) {
                    listOf(Entry.Next)
                } else {
                    emptyList()
                }
            RecyclerViewItem.doUpdate(this, old, entries)
        }

        /**
         * Photo rows map to their own position and the paging row maps to null. The lambda reads
         * the entries at call time, so it follows later updates.
         */
        val positionConversion: PositionConversion
            get() = PositionConversion { position ->
                position.takeIf { entries[position] is Entry.Photo }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This throws if the extra is missing or is not a FolderId. It runs before the observers
        // and loads that read the folder ID.
        vm.folderId = intent.getSerializableExtra(KEY_FOLDER_ID) as FolderId

        binding = DataBindingUtil.setContentView(this, R.layout.folder_detail_activity)
        adapter = PhotoListGridAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.initAsImageListWithNoMargin(
            adapter.positionConversion
        )
        binding.recyclerView.safeDrawingViewPadding(top = false)

        // Each emission refreshes the header, the grid, the share button and the edit handler.
        vm.data.observe(this) { data ->
            binding.setName(data.name)
            binding.setPhotoCount(data.totalCount)
            binding.setIsMyFolder(data.editable)

            adapter.setPhotos(data.items, data.totalCount)

            if (data.editable &&
                !UserDefault.isProvisionalUser(this)
            ) {
                // This check stops a second share button from being added on every later emission.
                if (!binding.toolbar.menu.hasVisibleItems()) {
                    binding.toolbar.showShareButton {
                        Share.openChooser("", RcURI.folderDetail(vm.folderId))
                            .execute(this)
                    }
                }
            }

            // The handler reads vm.name when clicked, so it picks up a title changed by an edit
            // result.
            binding.setOnClickEditButton {
                FolderEditActivity.openEditMode(
                    vm.folderId,
                    vm.name,
                    REQUEST_CODE_EDIT
                ).execute(this)
            }
        }
        binding.loadingLayout.bind(vm.initialLoad, this)
        binding.refreshLayout.bind(vm.refreshLoad, this)
        binding.recyclerView.bind(vm.pagingLoad, this)

        broadcastManager = ApplicationBroadcastManager.getInstance()
        // The receivers stay registered until onDestroy, so broadcasts can arrive while the screen
        // is in the background.
        broadcastManager.registerPhotoDeleteReceiver(this)
        broadcastManager.registerPhotoSaveReceiver(this)
    }

    override fun onDestroy() {
        broadcastManager.unregisterReceivers(this)
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled result is ignored for every request code.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }

        when (requestCode) {
            REQUEST_CODE_EDIT -> {
                if (data == null) {
                    return
                }
                val result = FolderEditActivity.getResult(data)
                // A result for a different folder is ignored.
                if (result.folderId != vm.folderId) {
                    return
                }
                when (result) {
                    is FolderEditActivity.ActivityResult.Updated -> {
                        // Updated stores the new title and reruns the loading layout; every other
                        // result closes this screen.
                        vm.name = result.title
                        binding.loadingLayout.retry()
                    }

                    else ->
                        finish()
                }
            }
        }
    }

    /**
     * The deletion is applied whatever folder the photo was in; the Int ID is wrapped first.
     */
    override fun onPhotoDelete(photoId: Int) {
        vm.remove(PhotoId(photoId))
    }

    override fun onPhotoSave(
        photoId: PhotoId,
        folderId: FolderId,
        isPhotoSaved: Boolean
    ) {
        // Saves aimed at other folders are ignored. A save adds the photo and an unsave removes
        // it.
        if (vm.folderId != folderId) {
            return
        }
        if (isPhotoSaved) {
            vm.add(photoId)
        } else {
            vm.remove(photoId)
        }
    }

    companion object {
        private const val KEY_FOLDER_ID = "folder_id"

        private const val REQUEST_CODE_EDIT = 19131

        /**
         * Builds the action that starts this screen, putting the folder ID into the extra that
         * onCreate reads.
         */
        fun open(folderId: FolderId): OpenAction.SimpleOpenAction {
            val bundle =
                Bundle().apply {
                    putSerializable(KEY_FOLDER_ID, folderId)
                }
            return OpenAction.of(FolderDetailActivity::class.java, bundle)
        }
    }
}

// Returns null once every photo of the folder has been loaded
internal fun GetFolder.Body.nextCursorMark(offset: Int): String? {
    // A body without photos also counts as finished.
    val photos = this.photos ?: return null
    val nextOffset = offset + photos.size
    // For example, with offset 20, 10 photos and scores.photos of 30, the result is null; with a
    // total of 40, it is the last photo's relation ID.
    return if (scores.photos == nextOffset) null else photos.last().photoFolderRelationId
}

fun pageLoader(loginUserId: UserId, folderId: FolderId, initialCount: Int): PhotoDetailPageLoader {
    // photoCount lives in the closure, so it carries over between page requests made through the
    // same loader.
    var photoCount = initialCount
    return PhotoDetailPageLoader.from { context, cursor ->
        val r = GetFolder.request(context) {
            it.enduserId(loginUserId)
            it.folderId(folderId)
            it.pageAnchor(cursor.toInt())
        }
        // An absent page ends paging with an empty result and leaves the count unchanged.
        val photos = r.body.photos ?: return@from PageData(emptyList(), null)
        // The cursor is computed before the count grows, so the offset is the number of photos
        // before this page. For example, 30 plus a page of 20 against a total of 50 gives null.
        val nextCursor = r.body.nextCursorMark(photoCount)
        photoCount += photos.size
        return@from PageData(photos.map { it.photoId }, nextCursor)
    }
}
