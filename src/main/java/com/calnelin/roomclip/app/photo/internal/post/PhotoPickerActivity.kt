/*
 * Lets the user pick a photo for a profile, either from a grid of storage images filtered by a
 * directory spinner or through the system content chooser, which then hands the picked image to
 * PhotoTrimmingActivity. The ViewModel's directory list and image LiveData feed the spinner and
 * grid adapters, and resuming the screen re-checks storage permission and refreshes the list. For
 * provisional users a sign-up dialog is shown first, and the storage permission request waits for
 * the sign-up-completed broadcast. isSignUpViewOpened is set in onPause and cleared in onResume,
 * and the fragment-detach callback reads it to decide whether to close the screen.
 */
package com.calnelin.roomclip.app.photo.internal.post

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.app.user.external.ProvisionalUserDialogs
import com.calnelin.roomclip.common.design.image.initAsImageList
import com.calnelin.roomclip.common.misc.RcPermission
import com.calnelin.roomclip.common.tracking.CrashReporting
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.PhotoPickerActivityBinding
import com.calnelin.roomclip.generated.tracking.PhotoPickerPageTracker
import com.calnelin.roomclip.utils.UserDefault
import com.calnelin.roomclip.utils.receivers.DefinitiveSignUpCompletedBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.views.loading.bind

/**
 * Request code for the trimming screen; a RESULT_OK result from it closes this picker.
 */
private const val REQUEST_CODE = 65500
/**
 * Used as a request code for the app settings screen; on return the permission flag and image list
 * are refreshed.
 */
private const val RESULT_CODE_START_STORAGE_SETTING = 65501
private const val REQUEST_CODE_OPEN_DOCUMENT_UI = 65502

class PhotoPickerActivity : RcActivity(),
    DefinitiveSignUpCompletedBroadcastReceiver.OnDefinitiveSignUpCompletedListener {

    companion object {
        fun openForProfile(): OpenAction =
            OpenAction.of(PhotoPickerActivity::class.java, Bundle())
    }

    private val vm by rcViewModels<PhotoPickerViewModel>()

    private lateinit var binding: PhotoPickerActivityBinding

    /**
     * True when the screen is paused for a provisional user without finishing, so detaching the
     * sign-up guidance then does not close it.
     */
    private var isSignUpViewOpened: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.photo_picker_activity)

        val photoPickerTracker = PhotoPickerPageTracker(pageTypes.mainPage())
        val adapter = Adapter(this, photoPickerTracker)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.initAsImageList { it }

        // Starts from the current directory list, or empty if none is loaded yet; the observer
        // below replaces the contents on every change.
        val directorySpinnerAdapter = ArrayAdapter<String>(
            this,
            android.R.layout.simple_spinner_item,
            vm.directoryList.value?.toMutableList() ?: mutableListOf()
        )
        directorySpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = directorySpinnerAdapter
        binding.spinner.onItemSelectedListener = createDirectorySelectedListener(photoPickerTracker)
        vm.directoryList.observe(this) {
            // Clearing before adding keeps the spinner an exact copy of the latest list rather
            // than an accumulation.
            directorySpinnerAdapter.clear()
            directorySpinnerAdapter.addAll(it.toMutableList())
        }
        vm.images.observe(this) {
            adapter.refreshImages(it.orEmpty())
        }
        binding.loadingLayout.bind(vm.initialLoad, this)
        binding.refreshLayout.bind(vm.refreshLoad, this)

        val isGrantedPermission = RcPermission.STORAGE.isGranted(this)
        binding.isGrantedPermission = isGrantedPermission

        // When the provisional-user dialog shows, the permission request is deferred to
        // onDefinitiveSignUpCompleted instead of being made here.
        if (showProvisionalUserDialogIfNeeded()) {
            ApplicationBroadcastManager.getInstance()
                .registerDefinitiveSignUpCompletedBroadcastReceiver(this, this)
        } else if (!isGrantedPermission) {
            RcPermission.STORAGE.request(this, 0)
        }

        binding.requestPermission.setOnClickSetting(
            photoPickerTracker.openAppSettingButton.onClick {
                RcPermission.openAppSetting(this, RESULT_CODE_START_STORAGE_SETTING)
            }
        )
    }

    override fun onDestroy() {
        // Drops the sign-up receiver registered in onCreate so it stops calling back into a
        // destroyed activity.
        ApplicationBroadcastManager.getInstance().unregisterReceivers(this)
        super.onDestroy()
    }

    override fun onDefinitiveSignUpCompleted() {
        if (!RcPermission.STORAGE.isGranted(this)) {
            RcPermission.STORAGE.request(this, 0)
        }
    }

    override fun onPause() {
        // Only a pause that does not end the activity counts as another screen covering this one.
        if (!isFinishing && UserDefault.isProvisionalUser(this)) {
            isSignUpViewOpened = true
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val isGrantedPermission = RcPermission.STORAGE.isGranted(this)
        binding.isGrantedPermission = isGrantedPermission
        binding.spinner.isEnabled = isGrantedPermission
        // Skips the refresh while the initial load is still running, so the two loads do not
        // overlap.
        if (vm.initialLoad.loadingState.value != InitialLoad.LoadingState.Progress) {
            vm.refreshLoad.refresh()
        }

        // A provisional user may only stay here while the sign-up guidance is shown
        if (UserDefault.isProvisionalUser(this)) {
            // Same tag the fragment-detach callback checks.
            val fragment = supportFragmentManager.findFragmentByTag("SignUpGuidance")
            if (fragment == null) {
                // A provisional user whose guidance dialog is gone has no reason to stay, so the
                // screen closes.
                finish()
            } else {
                isSignUpViewOpened = false
            }
        }
    }

    private fun openDocumentsUi() {
        // GET_CONTENT with the openable category and an image MIME type limits the chooser to
        // images that can be opened as streams.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }
        startActivityForResult(
            Intent.createChooser(
                intent,
                getString(R.string.PHOTO_PICKER_OPEN_DOCUMENT_UI_TITLE)
            ),
            REQUEST_CODE_OPEN_DOCUMENT_UI
        )
    }

    private fun createDirectorySelectedListener(photoPickerTracker: PhotoPickerPageTracker) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            // A null item ends the callback with no directory change.
            val text = parent.getItemAtPosition(position)?.toString() ?: return
            // The "all photos" entry does not filter the grid; it opens the system chooser
            // instead.
            if (text == getString(R.string.PHOTO_PICKER_ALL_PHOTOS)) {
                // Moves the spinner back to the previously chosen directory so the chooser entry
                // does not stay selected; for [A, all, B] with B chosen that is index 2, and if
                // the directory is missing (-1) it falls back to 0.
                parent.setSelection(vm.directoryList.value?.indexOf(vm.selectedDirectory)?.takeIf { it != -1 } ?: 0)
                photoPickerTracker.openDocumentsUiButton.sendLog(null)
                openDocumentsUi()
            } else {
                photoPickerTracker.selectDirectoryButton.sendLog(null)
                vm.changeDirectory(text)
            }
        }
        override fun onNothingSelected(parent: AdapterView<*>?) {
            // Null means no directory filter.
            vm.changeDirectory(null)
        }
    }

    private fun showProvisionalUserDialogIfNeeded(): Boolean {
        val configuration = ProvisionalUserDialogs.camera()
        val willShow = configuration.showDialogIfNeeded(this)
        if (willShow) {
            // Passing false watches only fragments of this manager, not nested child fragments.
            supportFragmentManager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentDetached(
                        fragmentManager: FragmentManager,
                        fragment: Fragment
                    ) {
                        super.onFragmentDetached(fragmentManager, fragment)
                        // Closes the picker when the guidance dialog is dismissed, unless a
                        // sign-up screen was opened from it.
                        if (!isSignUpViewOpened && fragment.tag == "SignUpGuidance") {
                            finish()
                        }
                    }
                },
                false
            )
        }
        return willShow
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A completed trim ends the picking flow, so the picker closes too.
                    finish()
                }
            }
            RESULT_CODE_START_STORAGE_SETTING -> {
                // Permission may have changed in settings, so it is re-read before reloading.
                binding.isGrantedPermission = RcPermission.STORAGE.isGranted(this)
                vm.refreshLoad.refresh()
            }
            REQUEST_CODE_OPEN_DOCUMENT_UI -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A result without a URI does nothing.
                    data?.data?.let {
                        PhotoTrimmingActivity.openForProfile(it, REQUEST_CODE).execute(this)
                    }
                } else {
                    // A cancelled or failed chooser is recorded with both codes and whether any
                    // data came back.
                    CrashReporting.recordException(PhotoSelectionCancellation(requestCode, resultCode, data != null))
                }
            }
        }
    }
}
