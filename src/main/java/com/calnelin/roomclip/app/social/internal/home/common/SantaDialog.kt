/*
 * Shows an animated dialog within a fixed calendar window, then hands control back through a
 * serializable callback. The companion show decides whether to display at all, waits two seconds
 * and adds the fragment only if the activity is resumed. onCreateDialog restores the callback from
 * the arguments, plays the animation once the window attaches and dismisses when it ends, which
 * makes onDismiss call onClose.
 */
package com.calnelin.roomclip.app.social.internal.home.common

import android.animation.Animator
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.calnelin.roomclip.R
import com.calnelin.roomclip.databinding.HomeSantaDialogBinding
import java.io.Serializable
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class SantaDialog : DialogFragment() {

  /**
   * Serializable so it can travel in the fragment's arguments Bundle and be restored with the
   * fragment.
   */
  interface Callback<A : FragmentActivity> : Serializable {

    fun onClose(activity: A)
  }

  private lateinit var callback: Callback<in FragmentActivity>

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

    callback = arguments?.getSerializable("onClose") as Callback<FragmentActivity>

    val context = requireContext()

    // Nullable and declared first because the dialog's onAttachedToWindow refers to it, while
    // inflation needs the dialog's layoutInflater; it is assigned before setContentView, so it is
    // set when the window attaches.
    var binding: HomeSantaDialogBinding? = null

    val dialog = object : Dialog(context, R.style.Santa_DialogTheme) {
      override fun onAttachedToWindow() {
        binding?.xmasAnimationView?.playAnimation()
      }

      // Back is swallowed, so the dialog closes only when the animation ends.
      override fun onBackPressed() {
        //do nothing
      }
    }

    binding = HomeSantaDialogBinding.inflate(dialog.layoutInflater)

    binding.xmasAnimationView.addAnimatorListener(
      object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        // Both the success and the error handler dismiss, so the dialog closes either way.
        override fun onAnimationEnd(animation: Animator) {
          // Ensure dismissal happens on mainThread
          Observable.timer(0, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .toCompletable()
            .subscribe(
              { dialog.dismiss() },
              { dialog.dismiss() }
            )
        }

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationRepeat(animation: Animator) = Unit
      }
    )

    dialog.setContentView(binding.root)

    return dialog
  }

  /**
   * Runs on every dismissal; the activity check skips the callback once the fragment is detached.
   */
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    activity?.let { callback.onClose(it) }
  }

  companion object {

    fun <A : FragmentActivity> show(
      activity: A,
      validResult: Boolean, // if false, callback is called immediately
      callback: Callback<in A>
    ) {
      // GregorianCalendar months are zero-based; the start day counts from midnight, and the end
      // day is excluded.
      val startDate = GregorianCalendar(2021, 11, 13)
      val endDate = GregorianCalendar(2021, 11, 26)
      val today = Calendar.getInstance(Locale.US)
      // With validResult true and today inside the window the dialog is scheduled; with
      // validResult false, or today outside the window, onClose runs at once and no dialog is
      // made.
      val show = validResult && startDate <= today && today < endDate

      if (!show) {
        callback.onClose(activity)
        return
      }

      val dialog = SantaDialog()
      dialog.arguments = Bundle().apply {
        this.putSerializable("onClose", callback)
      }

      // After two seconds on the main thread the dialog is added only if the activity is resumed;
      // otherwise nothing is shown and onClose is not called from this path.
      Observable.timer(2000L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return@subscribe
          }

          dialog.show(activity.supportFragmentManager, null)
        }
    }
  }
}
