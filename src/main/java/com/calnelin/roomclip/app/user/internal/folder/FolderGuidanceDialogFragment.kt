/*
 * Shows a folder guidance dialog to Japanese-locale users until it has been closed three times or
 * dismissed for good. The close count is kept in shared preferences. openIfPreferred reads this
 * count to decide whether to return an open action. The fragment raises the count on OK or cancel,
 * or writes a never-show value when the checkbox is set.
 */
package com.calnelin.roomclip.app.user.internal.folder

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment

import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.misc.NSLocale
import com.calnelin.roomclip.common.tracking.firebase.DialogOpenAction
import com.calnelin.roomclip.databinding.FolderDialogGuidanceBinding
import com.calnelin.roomclip.utils.SharedPreferencesManager

class FolderGuidanceDialogFragment : DialogFragment() {
    /**
     * Assigned in onCreateDialog, and onCancel depends on that having run first.
     */
    private lateinit var settings: OpenGuidanceSettings

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel counts as one more display and never sets the never-show state.
        settings.recordDialogClosed(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = FrameLayout(requireContext())
        val binding = FolderDialogGuidanceBinding.inflate(requireActivity().layoutInflater, view, true)

        val dialog = Dialog(requireContext(), R.style.Rc_Theme_Dialog_R8).apply {
            setContentView(view)
        }
        settings = OpenGuidanceSettings(requireContext())

        with(binding) {
            // Flips the binding's flag, which the OK handler reads when it is pressed.
            setOnClickNeverShowAgain { isNeverShowAgain = !isNeverShowAgain }
            setOnClickOkButton {
                settings.recordDialogClosed(binding.isNeverShowAgain)
                dismiss()
            }
        }

        return dialog
    }

    private class OpenGuidanceSettings(context: Context) {
        private val prefs = context.let(::SharedPreferencesManager)

        /**
         * The stored value goes 0→1→2→3 across closes, and at 3 the dialog stops opening.
         */
        fun shouldOpen(): Boolean = prefs.showFolderPathGuidanceState < DID_DISPLAY

        fun recordDialogClosed(neverShowAgain: Boolean) {
            prefs.showFolderPathGuidanceState =
                if (neverShowAgain) NEVER_SHOW_AGAIN else prefs.showFolderPathGuidanceState + 1
        }

        companion object {
            private const val DID_DISPLAY = 3
            private const val NEVER_SHOW_AGAIN = 1073741823
        }
    }

    companion object {
        fun openIfPreferred(context: Context): DialogOpenAction? =
            if (NSLocale.lang() != "ja") {
                null
            } else {
                val settings = context.let(FolderGuidanceDialogFragment::OpenGuidanceSettings)
                // The dialog takes no arguments, so an empty Bundle is passed.
                if (settings.shouldOpen()) DialogOpenAction(FolderGuidanceDialogFragment::class.java, Bundle())
                else null
            }
    }
}
