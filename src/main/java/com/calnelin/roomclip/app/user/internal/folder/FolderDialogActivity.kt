/*
 * Shows a dialog that lists the logged-in user's folders, with a checkbox on each folder that
 * holds the photo passed in the intent. Tapping a row saves or removes the photo in that folder,
 * and the user can also create a new folder, which is then saved with the photo. Folders come from
 * InitialLoad through setFolders into the adapter's entries. Each toggle goes through
 * updateSavedState into tryToggleProcess, which flips the checkbox at once, blocks the row until
 * the save call returns, and flips it back if the call fails.
 */
package com.calnelin.roomclip.app.user.internal.folder

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.app.user.external.ProvisionalUserDialogs
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.FolderDialogActivityBinding
import com.calnelin.roomclip.databinding.FolderDialogListRowBinding
import com.calnelin.roomclip.generated.api.FolderId
import com.calnelin.roomclip.generated.api.GetUserFolders
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.FolderDialogPageTracker
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.utils.UserDefault
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.views.loading.bind
import kotlinx.coroutines.launch

class FolderDialogActivity : RcActivity() {
// region intent
    private lateinit var photoId: PhotoId
    private lateinit var loginUserId: UserId
    /**
     * IDs of the folders that already hold the photo; they are read only when the initial checkbox
     * states are set.
     */
    private lateinit var clippedFolders: List<FolderId>
    companion object {
        // The folders are copied into an ArrayList so putSerializable gets a Serializable value.
        // The extra keys must match the ones read in onCreate.
        fun open(photoId: PhotoId, folders: List<FolderId>, image: ImageLoadInfo) =
                OpenAction.of(FolderDialogActivity::class.java, Bundle().apply {
                    putSerializable("photoId", photoId)
                    putSerializable("imgUrl", image)
                    putSerializable("folders", ArrayList(folders))
                })
    }
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        loginUserId = UserId(UserDefault.getUserId(this))
        photoId = intent.getSerializableExtra("photoId") as PhotoId
        val image = intent.getSerializableExtra("imgUrl") as ImageLoadInfo
        // Each element is cast to FolderId, so an element of another type throws
        // ClassCastException here.
        clippedFolders = (intent.getSerializableExtra("folders") as List<*>).map{ it as FolderId }
        binding = DataBindingUtil.setContentView<FolderDialogActivityBinding>(this, R.layout.folder_dialog_activity).also {
            tracker = FolderDialogPageTracker(photoId, pageTypes.mainPage())
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.root.layoutParams = it.root.layoutParams.apply {
            height = screenHeight(this@FolderDialogActivity)

            }
            // Tapping outside the dialog content closes the activity without any further save
            // calls.
            it.setOnClickBackground { finish() }

            it.clipImage.setImage(this@FolderDialogActivity.imageLoader.from(image, 90))

            it.doneBtn.setOnClickListener(tracker.closeButton.onClick {
                finish()
            })

            it.newFolderView.setOnClickListener(tracker.createStartButton.onClick {
                // Requesting focus makes the focus listener below open the soft keyboard.
                binding.setIsEditing(true)
                newFolderNameText.requestFocus()
            })
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            newFolderNameText = it.newFolderName.also {
                it.onFocusChangeListener = View.OnFocusChangeListener{ _, hasFocus ->
                    if (hasFocus) {
                        imm.showSoftInput(newFolderNameText, 0)
                    } else {
                        imm.hideSoftInputFromWindow(newFolderNameText.windowToken, 0)
                    }
                }
                // Returns true for every editor action, so the event is consumed even when the
                // action is not DONE. The log is sent by hand here because this path does not go
                // through the onClick wrapper.
                it.setOnEditorActionListener { _, keyCode, _ ->
                    if (keyCode == EditorInfo.IME_ACTION_DONE) {
                        tracker.createDoneButton.sendLog(binding.createBtn)
                        registerFolderName(newFolderNameText.text.toString())
                    }
                    true
                }
            }
            it.createBtn.setOnClickListener(tracker.createDoneButton.onClick {
                registerFolderName(newFolderNameText.text.toString())
            })
            adapter = ClipFolderDialogListAdapter()
            it.folderList.adapter = adapter
            it.folderList.layoutManager = LinearLayoutManager(this)
        }

        // A null body calls setFolders(null), which sets hasFolder to false and leaves the adapter
        // unchanged. For example, with clippedFolders [A] and fetched folders A and B, A starts
        // checked and B unchecked.
        initialLoad.observe(this) {
            setFolders(it.body?.map {
                Entry(it).run {
                    // チェックの初期値を設定
                    if (clippedFolders.none { it == folderId }) this else getChecked()
                }
            })
        }
        binding.loadingLayout.bind(initialLoad, this)
    }
// endregion
    private val scope by foregroundScopes()
    /**
     * The request lambda reads loginUserId when it runs, so it must run only after onCreate has
     * assigned that field.
     */
    private val initialLoad = InitialLoad(scope) {
        GetUserFolders.request(this@FolderDialogActivity) {
            it.userId(loginUserId)
        }
    }

// region binding
    private lateinit var binding: FolderDialogActivityBinding

    private lateinit var adapter: ClipFolderDialogListAdapter
    private lateinit var newFolderNameText: EditText
// endregion

// region api
    private var hasOpenGuidance = false

    /**
     * Success returns true, which keeps the flipped checkbox. A save-limit failure shows the
     * provisional-user dialog and returns false, so tryToggleProcess unchecks the folder again.
     * Either way, the API response is returned to the caller.
     */
    private suspend fun updateSavedState(folderId: FolderId, saved: Boolean, userId: UserId): FolderSavePhotoApiResponse =
        adapter.tryToggleProcess(folderId) {
            callSavePhotoApi(folderId, photoId, saved, this, userId).run {
               when (this) {
                   is FolderSavePhotoApiResponse.Success ->
                       true to this
                   is FolderSavePhotoApiResponse.SaveCountLimitExceededFailure -> {
                       ProvisionalUserDialogs.folder().showDialog(this@FolderDialogActivity)
                       false to this
                   }
               }

            }
        }
// endregion

// region function
    private fun getFolders(): List<Entry>? = adapter.entries

    private fun registerFolderName(newName: String) {
        scope.launch {

            // Marks a create request as in progress. The finally block clears the flag on every
            // exit, including the early returns and thrown exceptions.
            binding.setSendingEditRequest(true)
            try {
                val res = FolderForm.create(newName, loginUserId, this@FolderDialogActivity)
                if (res is FolderForm.Response.Failure) {
                    // A failure response shows an alert with an empty title and stops, so no
                    // folder is added.
                    SingleOptionAlertDialog.show(this@FolderDialogActivity, "", res.getMessage(this@FolderDialogActivity))
                    return@launch
                }
                // Every other response that is not a Success also stops here without a message.
                if (res is FolderForm.Response.ForbiddenNameFailure || res !is FolderForm.Response.Success) return@launch

                // The new folder is put first and unchecked. For example, [B, C] becomes [N, B,
                // C]. The call to updateSavedState below then checks it right away.
                setFolders(listOf(Entry(res.folderId, res.name, false)) + (getFolders() ?: emptyList()))
                binding.setIsEditing(false)
                //　フォルダ名を空に戻す
                newFolderNameText.setText("")
                binding.folderList.scrollToPosition(0)

                // Saves the photo into the new folder. If that fails, the folder stays in the list
                // but unchecked.
                val response = updateSavedState(res.folderId, true, loginUserId)

                if (response is FolderSavePhotoApiResponse.Success) {
                    Toast.makeText(this@FolderDialogActivity, resources.getString(R.string.CLIP_FOLDER_DLG_CLIP, res.name), Toast.LENGTH_SHORT).show()
                }
            } finally {
                binding.setSendingEditRequest(false)
            }

        }
    }
// endregion

// region event
    private lateinit var tracker: FolderDialogPageTracker
    private fun checkFolder(folderId: FolderId, saved: Boolean, name: String) {
        // The guidance is chosen before the coroutine starts, and it is opened only when the photo
        // is being saved, not removed.
        val openGuidance = openGuidanceIfPreferred()
        scope.launch {
            if (openGuidance != null && saved) {
                hasOpenGuidance = true
                openGuidance.execute(this@FolderDialogActivity)
            }
            val response = updateSavedState(folderId, saved, loginUserId)
            // The toast appears only for a successful save when no guidance was shown, so the two
            // never appear together.
            if (openGuidance == null && saved && response is FolderSavePhotoApiResponse.Success)
                Toast.makeText(this@FolderDialogActivity, resources.getString(R.string.CLIP_FOLDER_DLG_CLIP, name), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns null for provisional users and after guidance has been shown once. Otherwise the
     * result comes from FolderGuidanceDialogFragment.openIfPreferred, which may also return null.
     */
    private fun openGuidanceIfPreferred() = if(UserDefault.isProvisionalUser(this)) null else if (hasOpenGuidance) null else FolderGuidanceDialogFragment.openIfPreferred(this)

    private fun setFolders(folders: List<Entry>?) {
        // hasFolder follows whether the list is non-null, so an empty list still counts as having
        // folders.
        binding.setHasFolder(folders != null)
        folders?.also{ adapter.entries = it }
    }
// endregion

// region sub
    private inner class ClipFolderDialogListAdapter : RecyclerView.Adapter<BindingViewHolder<FolderDialogListRowBinding>>() {
        /**
         * The setter diffs the old list against the new one with RecyclerViewItem.doUpdate, so
         * every change must assign a new list rather than change the existing one.
         */
        var entries: List<Entry> = emptyList()
            set(value) {
                val old = field
                field = value
                RecyclerViewItem.doUpdate(this, old, value)
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BindingViewHolder.of(
                FolderDialogListRowBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: BindingViewHolder<FolderDialogListRowBinding>, position: Int) {
            val entry = entries[position]
            val binding = holder.binding.apply {
                this.setFolderName(entry.name)
                this.setChecked(entry.isChecked)
            }
            // Disabled rows get no listener, which prevents a second toggle while a save is still
            // in progress.
            binding.setOnClick(if (!entry.isTouchEnabled) null else View.OnClickListener {
                val state = if (!entry.isChecked) "on" else "off"
                // The row's position in the current list, used for tracking. It is -1 if the
                // folder is no longer in the list.
                val i = this@FolderDialogActivity.getFolders()?.indexOfFirst{ it.folderId == entry.folderId } ?: -1
                tracker.folders.at(i, entry.folderId).sectionItem.sendLog(state)
                // The negated checked state is the state the user is asking for: true saves the
                // photo, false removes it.
                checkFolder(entry.folderId, !entry.isChecked, entry.name)
            })
        }

        override fun getItemCount() = entries.size

        private fun updateFolder(folderId: FolderId, l: (Entry) -> Entry) {
            // Goes through the entries setter so the adapter is notified of the change.
            entries = entries.map { if (it.folderId == folderId) l(it) else it }
        }

        /**
         * For example, an unchecked row turns checked and disabled at once. If l returns (false,
         * x), the row turns unchecked and enabled again and x is returned. If l throws, the row is
         * likewise restored and the exception is rethrown.
         */
        suspend fun <T> tryToggleProcess(folderId: FolderId, l: suspend () -> Pair<Boolean, T>): T {
            // 先にチェック状態を反転し、処理が終わるまでタップを無効にする
            updateFolder(folderId) { it.copy(isChecked = !it.isChecked, isTouchEnabled = false) }
            try {
                val (succeeded, classUpdateState) = l()
                updateFolder(folderId) {
                    // Negates the current state, which is the already-flipped one, so a failure
                    // restores the state from before the tap.
                    it.copy(isChecked = if (succeeded) it.isChecked else !it.isChecked,
                        isTouchEnabled = true)
                }
                return classUpdateState
            }
            catch (throwable: Throwable) {
                // 失敗したらチェック状態を元に戻す
                updateFolder(folderId) {
                    it.copy(isChecked = !it.isChecked, isTouchEnabled = true)
                }
                throw throwable
            }
        }
    }
// endregion

// region sub
    data class Entry(val folderId: FolderId, val name: String, val isChecked: Boolean,
                                 val isTouchEnabled: Boolean = true):
            RecyclerViewItem {
        /**
         * The row is identified by folderId, and the whole entry is its state, so a change to any
         * field counts as an update.
         */
        override val itemIdentifier get() = folderId
        override val itemState get() = this
        /**
         * A folder with a null name is shown as "(no name)" and starts unchecked.
         */
        constructor(entity: GetUserFolders.Folder):
            this(entity.folderId, entity.name ?: "(no name)", false)
        /**
         * Keeps the touch state and only sets isChecked to true.
         */
        fun getChecked() = Entry(folderId, name, true, isTouchEnabled)
    }
// endregion
}
