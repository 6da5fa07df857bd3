/*
 * Shows a one-time guidance dialog with an image, a confirm button and a "don't show again"
 * toggle. The `companion` side decides whether to open it (`shouldOpen`) and builds the open
 * request (`open`). The fragment side builds the dialog and reports how it closed to the host
 * activity. Both closing paths, the button and a cancel, tell the activity whether the guidance
 * was confirmed. Both also store the inverse of the toggle into the same preference that
 * `shouldOpen` reads, so ticking the toggle suppresses later openings.
 */
package com.calnelin.roomclip.app.item.internal.itemadd

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.design.image.CornerDirection
import com.calnelin.roomclip.common.design.image.roundCorners
import com.calnelin.roomclip.common.tracking.firebase.DialogOpenAction
import com.calnelin.roomclip.common.tracking.firebase.mainPage
import com.calnelin.roomclip.databinding.ItemAddConfirmationDialogBinding
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.tracking.ItemAddConfirmationDialogPageTracker
import com.calnelin.roomclip.infrastructure.android.UnitUtils
import com.calnelin.roomclip.utils.IBaseActivity
import com.calnelin.roomclip.utils.SharedPreferencesManager

import java.io.Serializable

class ItemAddConfirmationDialog : DialogFragment() {
    /**
     * Assigned only in `onCreateDialog`. `onCancel` and the click listener read `dontShowAgain`
     * from it, so they rely on the dialog having been created first.
     */
    private lateinit var binding: ItemAddConfirmationDialogBinding
    /**
     * Stays null when the arguments carry no `PhotoId`. In that case the click listeners below are
     * used unwrapped and no tracking happens.
     */
    private var tracker: ItemAddConfirmationDialogPageTracker? = null

    interface ParentActivity {
        fun onCloseConfirmationDialog(isShown: Boolean)
    }

    /**
     * Unchecked cast: a host activity that does not implement `ParentActivity` fails here with a
     * `ClassCastException` on the first close.
     */
    private val parentActivity: ParentActivity
        get() = activity as ParentActivity

    /**
     * Reached for back presses and outside-touch cancels. It reports `false` because the user did
     * not press the button.
     */
    override fun onCancel(dialog: DialogInterface) {
        parentActivity.onCloseConfirmationDialog(false)

        val manager = SharedPreferencesManager(context)
        manager.shouldShowItemAddLocationGuidance = !binding.dontShowAgain
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = arguments
        val serializable: Serializable? = arguments?.getSerializable(ARG_TRACKING_VALUE)
        // A safe cast, so a missing argument or a value of another type yields null instead of
        // throwing.
        val trackingValue = serializable as? PhotoId

        tracker = trackingValue?.let {
            ItemAddConfirmationDialogPageTracker(it, mainPage)
        }

        val context = requireContext()
        val activity = requireActivity()

        // Back press first runs the default handling, which cancels the dialog and so triggers
        // `onCancel`. It then forwards the event to the activity's page-type tracking.
        val dialog = object : Dialog(activity, R.style.Rc_Theme_Dialog_R8) {
            override fun onBackPressed() {
                super.onBackPressed()
                (activity as IBaseActivity).pageTypes.onBackPressed()
            }
        }

        val root = FrameLayout(context)
        binding = ItemAddConfirmationDialogBinding.inflate(LayoutInflater.from(context), root, true)
        dialog.setContentView(root)
        // Uses `dismiss` rather than `cancel`, so `onCancel` does not also run. The preference is
        // therefore written once, and the activity is told `true` only once.
        val onClickButton = View.OnClickListener {
            parentActivity.onCloseConfirmationDialog(true)

            val manager = SharedPreferencesManager(context)
            manager.shouldShowItemAddLocationGuidance = !binding.dontShowAgain

            dialog.dismiss()
        }
        binding.setOnClickButton(tracker?.setAreaButton?.onClick(onClickButton) ?: onClickButton)

        // Starts every opening with the toggle off, so a plain close keeps the guidance enabled.
        binding.dontShowAgain = false
        // The click handler itself does nothing; the toggle state lives in the binding, and the
        // wrapper only exists so the tracker can record the tap.
        binding.setOnClickDontShowAgain(tracker?.dontShowAgainButton?.onClick(View.OnClickListener {
            // 何もしない
        }) ?: View.OnClickListener {
            // 何もしない
        })

        binding.itemAddConfirmationImage.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.item_add_location_guidance,
            )
        )
        // Rounds only the top corners by 8dp converted to pixels for the current density.
        binding.itemAddConfirmationImage.roundCorners(
            UnitUtils.convertDpToPx(
                8f,
                context
            ),
            CornerDirection.TOP
        )

        return dialog
    }

    companion object {
        private const val ARG_TRACKING_VALUE = "tracking_value"

        /**
         * The `PhotoId` travels as a `Serializable` argument and is read back in `onCreateDialog`
         * for tracking.
         */
        fun open(trackingValue: PhotoId): DialogOpenAction {
            return DialogOpenAction(
                ItemAddConfirmationDialog::class.java,
                Bundle().apply {
                    putSerializable(ARG_TRACKING_VALUE, trackingValue)
                }
            )
        }

        /**
         * Reads the flag that the close paths write as `!dontShowAgain`.
         */
        fun shouldOpen(context: Context): Boolean {
            val manager = SharedPreferencesManager(context)
            return manager.shouldShowItemAddLocationGuidance
        }
    }
}
