/*
 * Drives the tag-editing screen for one activity. initViews stores the shared state and wires the
 * event and common sections, passing callbacks that open the add-tag screen or the reference photo
 * picker. The host activity forwards onActivityResult here, and the results are folded back into
 * the same state. initViews must therefore run before any result arrives, or reading the lateinit
 * state throws. progressDialog wraps a Single with a non-cancelable dialog, and validateForPosting
 * checks the number of selected tags before posting.
 */
package com.calnelin.roomclip.app.photo.internal.post.edittag

import android.app.Activity.RESULT_OK
import android.app.ProgressDialog
import android.content.Context.INPUT_METHOD_SERVICE
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoInfo
import com.calnelin.roomclip.app.photo.internal.post.PhotoReferenceSelectionActivity
import com.calnelin.roomclip.app.photo.internal.post.PlaceTags
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.common.api.ProgressMonitor
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog
import com.calnelin.roomclip.common.network.RxSupport
import com.calnelin.roomclip.generated.api.PhotoEditScreenBody
import com.calnelin.roomclip.infrastructure.android.hideKeyboard
import rx.Single

class EditTagViewController(
    private val activity: RcActivity,
    private val pageActionTracker: EditTagCommonPageTracker
) {
    val progressMonitor = ProgressMonitor()

    private lateinit var state: EditTagCommonState

    /**
     * If a returned tag's name matches a known place tag, the place-tag selection is replaced with
     * that one tag, so when several tags match, the last match wins. Any other tag is selected as
     * a normal tag, and its id must be non-null or the !! throws.
     */
    private fun onAddTagViewActivityResult(resultCode: Int, intent: Intent?) {
        if (resultCode == RESULT_OK && intent != null) {
            for (tag in AddTagViewActivity.tags(intent)) {
                val found = PlaceTags(activity).findWithName(tag.name)
                if (found != null) {
                    state.placeTagsState.allSelected = listOf(found)
                } else {
                    state.normalTagsState.select(tag.id!!, tag.name)
                }
            }
        }
    }

    /**
     * The picker returns the slot index passed to openForPost. A missing index throws, while a
     * missing id or image leaves that slot unchanged.
     */
    private fun onReferenceAddActivityResult(resultCode: Int, intent: Intent?) {
        if (resultCode == RESULT_OK && intent != null) {
            val index = PhotoReferenceSelectionActivity.userInfo(intent) as Int? ?: error("unexpected null")
            val id = PhotoReferenceSelectionActivity.photoId(intent)
            val image = PhotoReferenceSelectionActivity.photoImage(intent)
            if (id != null && image != null) {
                state.referencesState.setPhoto(index, PhotoInfo(id, image))
            }
        }
    }

    fun initViews(state: EditTagCommonState, body: PhotoEditScreenBody) {
        this.state = state
        initEventSection(activity) { body.event }
        // The first callback launches AddTagViewActivity with request code 1000, which
        // onActivityResult routes back to onAddTagViewActivityResult. The second callback opens
        // the reference picker for the tapped slot index.
        initCommonSections(activity, state, {
            activity.hideKeyboard()
            activity.startActivityForResult(
                Intent(activity, AddTagViewActivity::class.java),
                1000
            )
        }, { index ->
            activity.hideKeyboard()
            PhotoReferenceSelectionActivity.openForPost(index).execute(activity)
        }, pageActionTracker)
    }

    /**
     * Returns true when the request code is one this controller handles, and false so the caller
     * can process other codes itself.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
        return when (requestCode) {
            1000 -> {
                onAddTagViewActivityResult(resultCode, intent)
                true
            }
            // reference photo selection
            30738 -> {
                onReferenceAddActivityResult(resultCode, intent)
                true
            }
            else -> false
        }
    }

    /**
     * The second lambda given to RxSupport.using creates and shows the dialog, and the third
     * dismisses it. Success and error also dismiss it and null the reference, so any later dismiss
     * call sees null and does nothing.
     */
    fun <T> progressDialog(): Single.Transformer<T, T> = Single.Transformer {
        var dialog: ProgressDialog? = null
        RxSupport.using(
            it.toObservable(),
            {
                dialog = ProgressDialog(activity).apply {
                    setMessage(activity.getString(R.string.SENDING))
                    setCancelable(false)
                }
                dialog?.show()
            },
            {
                dialog?.dismiss()
                dialog = null
            }).toSingle()
            .doOnSuccess { dialog?.dismiss(); dialog = null }
            .doOnError { dialog?.dismiss(); dialog = null }
    }

    /**
     * Hides the keyboard for v's window first, then shows an alert for an empty selection or for
     * more than 30 IDs. For example, 30 normal tags plus a place tag gives 31 IDs and fails. The
     * method returns true only for 1 to 30 selected tags.
     */
    fun validateForPosting(v: View): Boolean {
        val manager = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        val selectedTags = state.selectedTagIds
        if (selectedTags == null) {
            SingleOptionAlertDialog.show(
                activity,
                "",
                activity.getString(R.string.CHOOSE_MORE_THAN_ONE)
            )
            return false
        }
        if (selectedTags.size > 30) {
            SingleOptionAlertDialog.show(
                activity,
                "",
                activity.getString(R.string.PHOTO_POST_ERROR_INPUT_WITHIN_30_TAGS)
            )
            return false
        }
        return true
    }
}
