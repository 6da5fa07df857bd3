/*
 * Shows the question guidance dialog and records whether it should appear again. It builds a plain
 * Dialog with its own style and inflates a data-bound layout into a FrameLayout that becomes the
 * content view. The OK tap writes the "should show" preference from the binding's don't-show-again
 * flag and then dismisses. Both button listeners are wrapped by a page tracker named
 * QuestionGuidanceView so each tap is also recorded.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.question

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.UserActionSharedPreferences
import com.calnelin.roomclip.common.design.image.CornerDirection
import com.calnelin.roomclip.common.design.image.roundCorners
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.fragmentPage
import com.calnelin.roomclip.databinding.QuestionGuidanceDialogBinding
import com.calnelin.roomclip.infrastructure.android.UnitUtils
import com.calnelin.roomclip.utils.IBaseActivity

class QuestionGuidanceDialogFragment : DialogFragment() {
    private class PageActionTracker(delegate: AbstractActionTracker.Delegate) :
        AbstractActionTracker("QuestionGuidanceView", delegate) {
        val dontShowAgain = view("dont_show_again")
        val okButton = view("ok_button")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val actionTracker = PageActionTracker(fragmentPage)

        // super.onBackPressed dismisses the dialog, and the back press is then also passed to the
        // host activity's page types when it implements IBaseActivity; other hosts only see the
        // dismissal.
        val dialog = object : Dialog(requireActivity(), R.style.QuestionGuidanceDialog) {
            override fun onBackPressed() {
                super.onBackPressed()
                (activity as? IBaseActivity)?.pageTypes?.onBackPressed()
            }
        }
        val base = FrameLayout(requireContext())
        val binding = QuestionGuidanceDialogBinding.inflate(LayoutInflater.from(requireContext()), base, true)
        binding.setOnClickButton(actionTracker.okButton.onClick(View.OnClickListener {
            UserActionSharedPreferences(requireContext())
                .setBooleanValue(UserActionSharedPreferences.Key.QUESTION_GUIDANCE_SHOULD_SHOW, !binding.dontShowAgain)
            dialog.dismiss()
        }))
        // The listener does nothing itself, so wrapping it only adds the tracker's click event.
        binding.setOnClickDontShowAgain(actionTracker.dontShowAgain.onClick(View.OnClickListener { }))
        // The flag starts false on every creation, so tapping OK without touching it saves true.
        binding.dontShowAgain = false
        // 8dp is converted to pixels for the current density, and only the top corners of the
        // image are rounded.
        binding.questionImage.roundCorners(
            UnitUtils.convertDpToPx(8f, requireContext()),
            CornerDirection.TOP
        )
        dialog.setContentView(base)
        return dialog
    }
}
