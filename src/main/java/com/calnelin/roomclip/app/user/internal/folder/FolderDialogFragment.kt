/*
 * Shows a dialog where the user files a photo into their folders: each folder is a row with a
 * checkbox, and the user can also create a new folder. The view model's initial load fills the
 * list, and folders already in vm.clippedFolders start checked. A row tap goes through checkFolder
 * and then updateSavedState. That path runs adapter.tryToggleProcess, which flips the checkbox at
 * once and keeps or reverts the flip based on the API result. A new folder name goes through
 * registerFolderName, which puts the created folder at the top of the list and saves the photo
 * into it. Every list change replaces adapter.entries wholesale, so the adapter can compare old
 * and new lists.
 */
package com.calnelin.roomclip.app.user.internal.folder

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.ForegroundScope
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.app.user.external.ProvisionalUserDialogs
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.tracking.firebase.DialogOpenAction
import com.calnelin.roomclip.common.tracking.firebase.mainPage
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
import com.calnelin.roomclip.views.loading.bind

import kotlinx.coroutines.launch

class FolderDialogFragment : DialogFragment(R.layout.folder_dialog_activity) {
    private val vm: FolderDialogViewModel by rcViewModels()

    private lateinit var binding: FolderDialogActivityBinding
    private lateinit var adapter: ClipFolderDialogListAdapter
    private lateinit var newFolderNameText: EditText
    private lateinit var tracker: FolderDialogPageTracker

    /**
     * Reads the adapter's current list, so it works only after onViewCreated has set adapter. Row
     * click handlers use it to find a folder's current position.
     */
    private val folders: List<Entry>
        get() = adapter.entries
    /**
     * API calls are launched in the view model's scope, not in one tied to this fragment's view.
     */
    private val scope: ForegroundScope
        get() = vm.scope

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run before the dialog is built, which is why it is called here in
        // onCreate and not in onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.Rc_Theme_Dialog_Custom)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Makes the window background transparent so that only the layout's own background
            // shows; the window of a freshly created dialog is non-null.
            window!!.setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FolderDialogActivityBinding.bind(view).also { binding ->
            tracker = FolderDialogPageTracker(vm.photoId, mainPage)

            // Sets this view's height to the full screen height in pixels, so the backdrop covers
            // the whole screen however small the content is.
            binding.dialogHeightHack.apply {
                layoutParams = layoutParams.apply {
                    height = screenHeight(requireActivity())
                }
            }

            binding.root.safeDrawingViewPadding()

            // A tap on the area outside the dialog content closes the dialog.
            binding.setOnClickBackground { dismiss() }

            binding.clipImage.setImage(imageLoader.from(vm.imgUrl, 90))
            binding.doneBtn.setOnClickListener(tracker.closeButton.onClick { dismiss() })

            // Switches the layout into editing mode and focuses the name field. Gaining focus
            // triggers the listener below, which opens the keyboard.
            binding.newFolderView.setOnClickListener(tracker.createStartButton.onClick {
                binding.setIsEditing(true)
                newFolderNameText.requestFocus()
            })
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The field is assigned here, before any of the click or focus lambdas that use it can
            // run.
            newFolderNameText = binding.newFolderName.apply {
                onFocusChangeListener =
                    View.OnFocusChangeListener { _, focus ->
                        if (focus) {
                            imm.showSoftInput(newFolderNameText, 0)
                        } else {
                            imm.hideSoftInputFromWindow(newFolderNameText.windowToken, 0)
                        }
                    }
            }
            // Treats the keyboard's Done key like the create button, including the same log event.
            // Returning true consumes every editor action, Done or not.
            newFolderNameText.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    tracker.createDoneButton.sendLog(binding.createBtn)
                    registerFolderName(newFolderNameText.text.toString())
                }
                true
            })
            binding.createBtn.setOnClickListener(tracker.createDoneButton.onClick {
                registerFolderName(newFolderNameText.text.toString())
            })

            adapter = ClipFolderDialogListAdapter()
            binding.folderList.adapter = adapter
            binding.folderList.layoutManager = LinearLayoutManager(requireContext())

            // A null response body gives a null list. setFolders then marks the layout as having
            // no folders and leaves the adapter as it was.
            vm.initialLoad.observe(viewLifecycleOwner) { response ->
                val entries = response.body?.map { folder ->
                    Entry(folder).let { entry ->
                        // 初期読み込み時にすでにクリップされていればチェックする
                        if (vm.clippedFolders.contains(entry.folderId)) {
                            entry.getChecked()
                        } else entry
                    }
                }
                setFolders(entries)
            }

            binding.loadingLayout.bind(vm.initialLoad, this)
        }
    }

    /**
     * One folder row. isTouchEnabled is false while a save request for that folder is running.
     */
    data class Entry(
        val folderId: FolderId,
        val name: String,
        val isChecked: Boolean,
        val isTouchEnabled: Boolean = true
    ) : RecyclerViewItem {
        constructor(entity: GetUserFolders.Folder) : this(
            entity.folderId,
            entity.name ?: "(no name)",
            false
        )

        fun getChecked() = copy(isChecked = true)

        /**
         * Diffing matches rows by folderId. itemState is the whole entry, so a change to any field
         * counts as a content change.
         */
        override val itemIdentifier: Any
            get() = folderId

        override val itemState: Any
            get() = this
    }

    private inner class ClipFolderDialogListAdapter :
        RecyclerView.Adapter<BindingViewHolder<FolderDialogListRowBinding>>() {
        /**
         * Every assignment passes the old and new lists to doUpdate, so changes must be made by
         * assigning a new list, never by editing rows in place.
         */
        var entries = emptyList<Entry>()
            set(value) {
                val old = field
                field = value
                RecyclerViewItem.doUpdate(this, old, value)
            }

        override fun getItemCount(): Int = entries.size

        /**
         * Replaces every entry with the given id and leaves the rest untouched.
         */
        private fun updateFolder(id: FolderId, update: Entry.() -> Entry) {
            entries = entries.map { if (it.folderId == id) it.update() else it }
        }

        // Toggles the entry right away and locks it until the request settles
        suspend fun <T> tryToggleProcess(id: FolderId, f: suspend () -> Pair<Boolean, T>): T {
            // Worked example: an unchecked row becomes checked and locked. If f returns next=true
            // it stays checked. If next=false it goes back to unchecked. Either way it is
            // unlocked. On an exception it is also set back to unchecked and unlocked, and the
            // exception is rethrown.
            updateFolder(id) { copy(isChecked = !isChecked, isTouchEnabled = false) }
            return try {
                val (next, result) = f()
                updateFolder(id) {
                    copy(isChecked = if (next) isChecked else !isChecked, isTouchEnabled = true)
                }
                result
            } catch (e: Throwable) {
                updateFolder(id) { copy(isChecked = !isChecked, isTouchEnabled = true) }
                throw e
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder<FolderDialogListRowBinding>,
            position: Int
        ) {
            holder.binding.let { b ->
                entries[position].let { entry ->
                    b.setFolderName(entry.name)
                    b.setChecked(entry.isChecked)
                    // A locked row gets no click listener, so taps are ignored until its request
                    // settles.
                    b.setOnClick(if (entry.isTouchEnabled) View.OnClickListener {
                        // The flag and the new state both come from the entry captured at bind
                        // time. The logged index is looked up by folderId when the click happens.
                        val flag = if (!entry.isChecked) "on" else "off"
                        tracker.folders.at(
                            folders.indexOfFirst { e -> e.folderId == entry.folderId },
                            entry.folderId
                        ).sectionItem.sendLog(flag)
                        checkFolder(entry.folderId, !entry.isChecked, entry.name)
                    } else null)
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder<FolderDialogListRowBinding> =
            FolderDialogListRowBinding.inflate(layoutInflater, parent, false)
                .let { BindingViewHolder.of(it) }
    }

    /**
     * The guidance decision is made before the coroutine starts. Guidance opens only when saving,
     * and it opens at most once per view model because of hasOpenGuidance. A confirmation toast
     * appears only when no guidance was opened, the action was a save and the API reported
     * success.
     */
    private fun checkFolder(id: FolderId, isSave: Boolean, name: String) {
        val openGuidance = openGuidanceIfPreferred()
        scope.launch {
            val activity = requireActivity()
            if (openGuidance != null && isSave) {
                vm.hasOpenGuidance = true
                openGuidance.execute(activity)
            }
            val response = updateSavedState(id, isSave, vm.loginUserId)
            if (
                openGuidance == null &&
                isSave &&
                response is FolderSavePhotoApiResponse.Success
            ) {
                Toast.makeText(
                    activity,
                    resources.getString(R.string.CLIP_FOLDER_DLG_CLIP, name),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Returns null for provisional users or if guidance has already been opened. Otherwise
     * openIfPreferred decides, and it may also return null.
     */
    private fun openGuidanceIfPreferred(): DialogOpenAction? {
        val activity = requireActivity()
        return if (UserDefault.isProvisionalUser(activity)) {
            null
        } else if (vm.hasOpenGuidance) {
            null
        } else FolderGuidanceDialogFragment.openIfPreferred(activity)
    }

    /**
     * The sending state covers the whole request, and the finally block clears it on every
     * outcome, including exceptions.
     */
    private fun registerFolderName(newName: String) {
        scope.launch {
            val activity = requireActivity()
            binding.setSendingEditRequest(true)
            try {
                // A Failure shows an alert with an empty title and the response's message. A
                // ForbiddenNameFailure does nothing more here.
                when (val response = FolderForm.create(newName, vm.loginUserId, activity)) {
                    is FolderForm.Response.Failure -> SingleOptionAlertDialog.show(
                        activity,
                        "",
                        response.getMessage(activity)
                    )
                    is FolderForm.Response.ForbiddenNameFailure -> Unit
                    is FolderForm.Response.Success -> {
                        val folderId = response.folderId
                        // The new row starts unchecked. The updateSavedState call below flips it
                        // to checked and reverts that if the save does not succeed.
                        val newFolder = Entry(
                            folderId,
                            isChecked = false,
                            name = response.name
                        )
                        // The created folder is placed first, and the list then scrolls to
                        // position 0 so the user can see it.
                        setFolders(listOf(newFolder) + folders)
                        binding.setIsEditing(false)
                        newFolderNameText.setText("")
                        binding.folderList.scrollToPosition(0)
                        val saveResult = updateSavedState(folderId, true, vm.loginUserId)
                        if (saveResult is FolderSavePhotoApiResponse.Success) {
                            Toast.makeText(
                                activity,
                                resources.getString(R.string.CLIP_FOLDER_DLG_CLIP, response.name),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            } finally {
                binding.setSendingEditRequest(false)
            }
        }
    }

    /**
     * A non-null list always sets hasFolder to true, even when the list is empty.
     */
    private fun setFolders(entries: List<Entry>?) {
        binding.setHasFolder(entries != null)
        if (entries != null) adapter.entries = entries
    }

    /**
     * Turns the save API result into the keep-or-revert flag that tryToggleProcess needs. Success
     * keeps the toggled state. Hitting the save count limit shows the provisional-user folder
     * dialog and reverts the checkbox.
     */
    private suspend fun updateSavedState(
        id: FolderId,
        isSave: Boolean,
        loginUserId: UserId
    ): FolderSavePhotoApiResponse = adapter.tryToggleProcess(id) {
        requireActivity().let { activity ->
            val result = callSavePhotoApi(id, vm.photoId, isSave, activity, loginUserId)
            when (result) {
                is FolderSavePhotoApiResponse.Success -> Pair(true, result)
                is FolderSavePhotoApiResponse.SaveCountLimitExceededFailure -> {
                    ProvisionalUserDialogs.folder().showDialog(activity)
                    Pair(false, result)
                }
            }
        }
    }

    companion object {
        /**
         * Builds the action that opens this dialog, with the photo id, image info and
         * already-clipped folders in its arguments. The folder list is copied into an ArrayList
         * because putSerializable needs a Serializable value.
         */
        fun open(
            photoId: PhotoId,
            folders: List<FolderId>,
            image: ImageLoadInfo
        ) = DialogOpenAction(
            FolderDialogFragment::class.java,
            Bundle().apply {
                putSerializable("photoId", photoId)
                putSerializable("imgUrl", image)
                putSerializable("folders", ArrayList(folders))
            }
        )
    }
}

/**
 * Height of the screen in pixels; the folder dialog stretches its backdrop to it.
 */
internal fun screenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
