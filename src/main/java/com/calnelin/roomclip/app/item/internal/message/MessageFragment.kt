package com.calnelin.roomclip.app.item.internal.message

import J7.P_2
import a9.N0_2
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.uikit.vm.L_2
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.ZoomDialogFragment
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.design.ConfirmationDialog
import com.calnelin.roomclip.common.misc.RcPermission
import com.calnelin.roomclip.generated.tracking.MessagePageTracker
import app.message2.O_2
import app.message2.j_2
import app.message2.s_2
import z9.V_2

class MessageFragment : N0_2() {

    private var tracker: MessagePageTracker? = null

    /**
     * Dialog items map by index: 0 resends, 1 deletes, 2 cancels; reordering the items array must
     * keep the handler in step.
     */
    private fun confirmResend(message: j_2) {
        val handler = { d: DialogInterface, which: Int ->
            when (which) {
                0 -> resendMessage(message)
                1 -> deleteMessage(message)
                2 -> d.cancel()
            }
        }

        val items = arrayOf<CharSequence>(
            getString(R.string.MESSAGE_RESEND),
            getString(R.string.MESSAGE_DELETE),
            getString(R.string.CANCEL),
        )

        AlertDialog.Builder(context)
            .setItems(items, handler)
            .show()
    }

    private fun sendPicture(uri: Uri?) {
        if (uri != null) sendFileMessage(uri)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 100 is the image picker started by the attach button; a null data URI is passed
        // through and dropped in sendPicture.
        if (100 == requestCode && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.getData()

            val title = getString(R.string.MESSAGE_BEFORE_SEND_FILE_TITLE)
            val message = getString(R.string.MESSAGE_BEFORE_SEND_FILE_MESSAGE)
            val positiveLabel = getString(R.string.MESSAGE_SEND_OK)

            ConfirmationDialog
                .create(title, message, positiveLabel)
                .setOnPositiveClickListener { sendPicture(uri) }
                .show(requireActivity())
        }
    }

    override fun onBindMessageInputComponent(inputComponent: V_2, viewModel: L_2, channel: P_2?) {
        super.onBindMessageInputComponent(inputComponent, viewModel, channel);

        inputComponent.B {
            // Without storage permission the picker is not opened; the denial is handled by
            // MessageActivity under request code 101.
            if (!RcPermission.STORAGE.isGranted(requireContext())) {
                RcPermission.STORAGE.request(requireActivity(), 101)
            } else {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.setType("image/*")
                startActivityForResult(intent, 100)
            }
        }

        inputComponent.f().s(getString(R.string.MESSAGE_INPUT_HINT))
    }

    override fun onMessageClicked(view: View, position: Int, message: j_2) {
        val sendingStatus = message.g0()

        // Resendable messages take priority, so a failed message opens the resend dialog even if
        // it is an image.
        if (message.w0()) {
            tracker?.resendableMessageButton?.sendLog(null)

            confirmResend(message)
        } else if (sendingStatus == O_2.SUCCEEDED) {
            when (W8.e_2.c(message)) {
                W8.c_2.VIEW_TYPE_FILE_MESSAGE_IMAGE_ME,
                W8.c_2.VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER
                -> {
                    if (message is s_2) {
                        tracker?.imagePreviewButton?.sendLog(null)

                        val images = listOf(Image.Location(message.t1(), null))
                        val action = ZoomDialogFragment.open(Image(images))

                        // Assumes the host context is a FragmentActivity; the cast throws
                        // otherwise.
                        action.execute(context as FragmentActivity)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Left empty to override the base long-click behaviour.
     */
    override fun onMessageLongClicked(view: View, position: Int, message: j_2) {}

    override fun sendUserMessage(params: UserMessageCreateParams) {
        super.sendUserMessage(params);

        // The send is logged after handing the message to the base class, whether or not delivery
        // later succeeds.
        tracker?.messageSendButton?.sendLog(null)
    }

    /**
     * Must be called before messages are clicked or sent; until then tracker is null and no logs
     * are sent.
     */
    fun setTracker(tracker: MessagePageTracker) {
        this.tracker = tracker
    }

    override fun onConfigureParams(module: y9.e_2, args: Bundle) {
        super.onConfigureParams(module, args);

        val params = module.j().a()
        params.q(false)
        params.p(true)

        val trackerParams = module.e().a()
        trackerParams.h(getString(R.string.MESSAGE_EMPTY))

        val inputParams = module.b().f()
        inputParams.p().A(false)
    }
}
