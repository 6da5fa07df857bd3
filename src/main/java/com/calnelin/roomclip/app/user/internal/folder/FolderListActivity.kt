/*
 * Shows a user's folders in a two-column grid, fetched through GetUserFolders for the user id
 * passed in the launching intent. The load result is mapped into Entry.Folder items, observed in
 * onCreate and handed to the inner Adapter, which appends a create-folder tile when the screen is
 * editable and diffs old against new entries. The same initialLoad drives both the loading layout
 * and the pull-to-refresh layout, and onResume reloads it in the background once it has completed.
 * Callers build the launch through open so the extras keys match what onCreate reads.
 */
package com.calnelin.roomclip.app.user.internal.folder

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.FolderListActivityBinding
import com.calnelin.roomclip.databinding.FolderListItemBinding
import com.calnelin.roomclip.generated.api.FolderId
import com.calnelin.roomclip.generated.api.GetUserFolders
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.DrawableColorConverter
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.views.loading.RefreshLoad
import com.calnelin.roomclip.views.loading.bind
import kotlinx.coroutines.launch

class FolderListActivity : RcActivity(true) {

    private val scope by foregroundScopes()

    private lateinit var userId: UserId
    private var editable: Boolean = false
    /**
     * The block reads the lateinit userId, so it must not run before onCreate assigns it. A
     * missing body yields null, which the observer treats as having no items.
     */
    private val initialLoad = InitialLoad(scope) {
        val response = GetUserFolders.request(this@FolderListActivity) {
            it.userId(userId)
        }
        response.body?.map(Entry::Folder)
    }
    private val refreshLoad = RefreshLoad(initialLoad)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned before the observers below are attached, since the load block depends on it;
        // the cast fails if the extra is absent.
        userId = intent.getSerializableExtra(USER_ID_KEY) as UserId
        editable = intent.getBooleanExtra(EDITABLE_KEY, false)
        val binding: FolderListActivityBinding =
            DataBindingUtil.setContentView(this, R.layout.folder_list_activity)
        binding.setEditable(editable)

        val adapter = Adapter()
        binding.list.layoutManager = GridLayoutManager(this, 2)
        binding.list.setHasFixedSize(true)
        binding.list.adapter = adapter

        binding.list.safeDrawingViewPadding(
            bottom = false,
        )

        // The create-folder menu item is shown only in editable mode, matching the extra tile the
        // adapter adds.
        if (editable) {
            binding.toolBar.apply {
                inflateMenu(R.menu.folder_list)
                with(menu.findItem(R.id.menu_create_folder)) {
                    icon = icon?.let {
                        DrawableColorConverter.convert(this@FolderListActivity, it, R.color.main_a)
                    }
                }

                setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.menu_create_folder -> {
                            FolderEditActivity.openCreateMode().execute(this@FolderListActivity)
                        }
                    }
                    // Returning true marks every menu click as handled, including ids not listed.
                    true
                }
            }
        }

        initialLoad.observe(this) {
            binding.setHasItem(it != null)
            if (it != null) {
                adapter.setFolders(it)
            }
        }
        binding.loadingLayout.bind(initialLoad, this)
        binding.refreshLayout.bind(refreshLoad, this)
    }

    override fun onResume() {
        super.onResume()
        scope.launch {
            // Skips the reload while the first load is still pending, so resuming does not start a
            // second request on top of it.
            if (initialLoad.loadingState.value == InitialLoad.LoadingState.Completed) {
                initialLoad.backgroundReload()
            }
        }
    }

    private sealed class Entry : RecyclerViewItem {
        class Folder(
            val folderId: FolderId,
            val name: String,
            val photos: List<PhotoInfo>,
        ) : Entry() {
            override val itemIdentifier = folderId
            /**
             * Only photo ids are compared, so a change to image info alone does not count as a
             * changed item.
             */
            override val itemState: List<Any> = listOf(folderId, name, photos.map { it.photoId })

            constructor(entity: GetUserFolders.Folder) : this(
                entity.folderId,
                entity.name ?: "(no name)",
                entity.photos?.map(::PhotoInfo).orEmpty(),
            )
        }

        class PhotoInfo(val photoId: PhotoId, val image: ImageLoadInfo) {
            constructor(photo: GetUserFolders.Photo) : this(
                photo.photoId,
                photo.imageInfo()
            )
        }

        /**
         * Keyed by its position, which equals the folder count: with 3 folders the tile sits at
         * index 3 with identifier 3.
         */
        class NewItemButton(private val position: Int) : Entry() {
            override val itemIdentifier: Int get() = position
            override val itemState: Int get() = position
        }
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var entries = listOf<Entry>()

        override fun getItemCount(): Int = entries.size

        override fun getItemViewType(position: Int): Int = when (entries[position]) {
            is Entry.Folder -> 0
            is Entry.NewItemButton -> 1
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): BindingViewHolder<FolderListItemBinding> =
            BindingViewHolder.of(
                FolderListItemBinding.inflate(layoutInflater, parent, false)
            )

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val binding = BindingViewHolder.binding(holder)
            val entry = entries[position]
            if (entry is Entry.Folder && binding is FolderListItemBinding) {
                binding.folderName = entry.name
                // The four thumbnail slots take photos 0 to 3 in order; a folder with 2 photos
                // fills the first two and clears the last two, which matters because recycled
                // holders would otherwise keep older images.
                listOf(
                    binding.itemPhoto1l,
                    binding.itemPhoto1r,
                    binding.itemPhoto2l,
                    binding.itemPhoto2r,
                ).forEachIndexed { index, view ->
                    val info =  entry.photos.getOrNull(index)
                    if (info != null) {
                        view.setImage(this@FolderListActivity.imageLoader.from(info.image, 180))
                    } else {
                        view.setImage(null)
                    }
                }
                binding.root.setOnClickListener {
                    FolderDetailActivity.open(entry.folderId).execute(this@FolderListActivity)
                }
                // Applies the new binding values immediately so the recycled view is correct
                // before it is drawn.
                binding.executePendingBindings()
            } else if (entry is Entry.NewItemButton && binding is FolderListItemBinding) {
                // Clearing the name keeps a reused folder view from showing a stale title on the
                // create tile.
                binding.folderName = null
                binding.root.setOnClickListener {
                    FolderEditActivity.openCreateMode().execute(this@FolderListActivity)
                }
                binding.executePendingBindings()
            }
        }

        fun setFolders(folders: List<Entry.Folder>) {
            val oldEntries = entries
            // The tile is appended after all folders, so it is always last; with editable false
            // the list is exactly the folders.
            entries = folders + if (editable) listOf(Entry.NewItemButton(folders.size)) else listOf()
            // The old list is kept so the diff can compare identifiers and states against the new
            // one.
            RecyclerViewItem.doUpdate(this, oldEntries, entries)
        }
    }

    companion object {
        private const val USER_ID_KEY = "user_id"
        private const val EDITABLE_KEY = "editable"
        fun open(userId: UserId, editable: Boolean) = OpenAction.of(
            FolderListActivity::class.java,
            Bundle().also {
                it.putSerializable(USER_ID_KEY, userId)
                it.putBoolean(EDITABLE_KEY, editable)
            }
        )
    }
}
