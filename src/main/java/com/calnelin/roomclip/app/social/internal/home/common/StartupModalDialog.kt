/*
 * Shows a startup modal whose content comes from a GET request and records each showing with a
 * POST request. getData fetches the modal body, and open packs its fields into a Bundle for a
 * DialogOpenAction. onCreateDialog reads the same keys back, so the keys in open and
 * onCreateDialog must stay identical. The dialog shows the title, body, link text and thumbnail.
 * Its detail button opens the link, either as a home-tab selection or through the general URI
 * handler, and then dismisses the dialog.
 */
package com.calnelin.roomclip.app.social.internal.home.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast

import androidx.fragment.app.d_2

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.social.external.HomeTabSelectAction
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.network.RxSupport
import com.calnelin.roomclip.common.tracking.CrashReporting
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.DialogOpenAction
import com.calnelin.roomclip.common.tracking.firebase.mainPage
import com.calnelin.roomclip.controllers.activities.LandingActivity
import com.calnelin.roomclip.databinding.StartupModalDialogBinding
import com.calnelin.roomclip.generated.api.GetStartupModal
import com.calnelin.roomclip.generated.api.ImageUrl
import com.calnelin.roomclip.generated.api.PostStartupModalViewed
import com.calnelin.roomclip.generated.api.StartupModalId
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import com.calnelin.roomclip.utils.IBaseActivity

import java.net.URI

import rx.Single

class StartupModalDialog : d_2() {
    companion object {
        /**
         * The request lambda runs the API call and decodes the response; the resulting Single
         * emits only the decoded body.
         */
        fun getData(landingActivity: LandingActivity): Single<GetStartupModal.Body> {
            val param = GetStartupModal.Param {
                ApiService.from(landingActivity)
                    .request("GET", "/v1/2004/components/startup_modal", it)
                    .map { o -> Decodable.decode(GetStartupModal.Response.DECODE_INFO, o) }
            }
            return param.build().map { it.body }
        }

        /**
         * Ids and image URLs go in as serializables and the text fields as strings, matching how
         * onCreateDialog reads them.
         */
        fun open(startupModalData: GetStartupModal.Body): DialogOpenAction = DialogOpenAction(
            StartupModalDialog::class.java,
            Bundle().apply {
                putSerializable("startup_modal_id", startupModalData.startupModalId)
                putSerializable("thumbnail_url", startupModalData.thumbnailUrl)
                putString("title", startupModalData.title)
                putString("body", startupModalData.body)
                putString("link_text", startupModalData.linkText)
                putString("link_url", startupModalData.linkUrl)
            }
        )
    }

    private lateinit var binding: StartupModalDialogBinding

    private class ActionTracker(delegate: AbstractActionTracker.Delegate, startupModalId: StartupModalId) :
        AbstractActionTracker("StartupModal", startupModalId, delegate) {
        val detailButton = view("detail_button")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val arguments = requireArguments()
        // The cast fails if the key is missing, so the dialog must be opened with arguments built
        // by open.
        val startupModalId = arguments.getSerializable("startup_modal_id") as StartupModalId
        val thumbnailUrl = arguments.getSerializable("thumbnail_url") as ImageUrl
        // Passing null as the default and then using !! throws if a key is absent or was stored as
        // null.
        val title = arguments.getString("title", null)!!
        val body = arguments.getString("body", null)!!
        val linkText = arguments.getString("link_text", null)!!
        val linkUrl = arguments.getString("link_url", null)!!

        val actionTracker = ActionTracker(mainPage, startupModalId)

        // After the default back handling, the back press is also passed to the host activity's
        // page-type handling; the activity must implement IBaseActivity or the cast throws.
        val dialog = object : Dialog(activity, R.style.StartupModal_Theme) {
            override fun onBackPressed() {
                super.onBackPressed()
                (activity as IBaseActivity)
                    .getPageTypes()
                    .onBackPressed()
            }
        }

        // Clicks that reach this wrapper frame dismiss the dialog.
        val parentView = FrameLayout(activity)
        parentView.setOnClickListener {
            dismiss()
        }

        // Because attachToParent is true, the inflated content is added inside parentView.
        binding = StartupModalDialogBinding.inflate(LayoutInflater.from(activity), parentView, true)

        dialog.setContentView(parentView)

        binding.apply {
            this.title = title
            this.body = body
            this.linkText = linkText
            this.thumbnailImage.setImage(this@StartupModalDialog.imageLoader.from(thumbnailUrl))

            // The click handler is created through the tracker's detail_button entry, and it
            // dismisses the dialog after the link action runs.
            this.onClickButton = actionTracker.detailButton.onClick {
                executeNextAction(linkUrl)
                dismiss()
            }
        }

        // Runs every time onCreateDialog builds the dialog.
        postDialogViewed(activity, startupModalId)
        return dialog
    }

    private fun executeNextAction(linkUrl: String) {
        val activity = requireActivity()
        // A malformed URL shows an error toast, records the exception and opens nothing; the
        // caller still dismisses the dialog afterwards.
        val uri = try {
            URI.create(linkUrl)
        } catch (e: Exception) {
            Toast.makeText(activity, R.string.ERROR_MESSAGE_OPEN_LINK, Toast.LENGTH_LONG).show()
            CrashReporting.recordException(e)
            return
        }

        val homeTabSelectAction = HomeTabSelectAction.select(uri)
        val openAction = URIHandler.handle(uri)

        // A home-tab action is used only when the host is LandingActivity and the URI maps to a
        // tab; in every other case the URIHandler action runs. Both are computed up front either
        // way.
        when {
            activity is LandingActivity && homeTabSelectAction != null -> homeTabSelectAction.execute(activity)
            else -> openAction.openAction().execute(activity)
        }
    }

    private fun postDialogViewed(context: Context, startupModalId: StartupModalId) {
        // The POST is sent with the given id, and its result is consumed by a background
        // subscriber, so nothing here reacts to success or failure.
        PostStartupModalViewed.Param {
            ApiService.from(context)
                .request("POST", "/v1/2004/components/startup_modal/viewed/{startup_modal_id}", it)
                .map { o -> Decodable.decode(PostStartupModalViewed.Response.DECODE_INFO, o) }
        }.startupModalId(startupModalId)
            .build()
            .subscribe(RxSupport.backgroundSubscriber())
    }
}
