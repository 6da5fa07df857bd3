/*
 * Customizes the Sendbird UIKit channel fragment: it configures the message list, sets the
 * empty-state text and turns off voice messages. It also turns the input's left button into an
 * image picker that first checks the storage permission. A picked image comes back through
 * onActivityResult with request code 100 and is sent only after a confirmation dialog, while a
 * denial of request 101 is handled by the hosting MessageActivity. Tapping a resendable message
 * opens a resend, delete or cancel menu, and tapping a sent image opens a zoom dialog. The tracker
 * is injected by the activity through setTracker, and every log call is skipped while it is null.
 */
package com.calnelin.roomclip.app.item.internal.message

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.uikit.activities.viewholder.MessageType
import com.sendbird.uikit.activities.viewholder.MessageViewHolderFactory
import com.sendbird.uikit.fragments.ChannelFragment
import com.sendbird.uikit.modules.ChannelModule
import com.sendbird.uikit.modules.components.MessageInputComponent
import com.sendbird.uikit.vm.ChannelViewModel
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.ZoomDialogFragment
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.design.ConfirmationDialog
import com.calnelin.roomclip.common.misc.RcPermission
import com.calnelin.roomclip.generated.tracking.MessagePageTracker

class MessageFragment : ChannelFragment() {

    private var tracker: MessagePageTracker? = null

    private fun confirmResend(message: BaseMessage) {
        // The value of which is the index of the tapped entry, so these cases must stay in the
        // same order as the items array below.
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
        // A result without a URI is silently ignored.
        if (uri != null) sendFileMessage(uri)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result intent may still carry no data URI; sendPicture then does nothing.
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

    override fun onBindMessageInputComponent(inputComponent: MessageInputComponent, viewModel: ChannelViewModel, channel: GroupChannel?) {
        super.onBindMessageInputComponent(inputComponent, viewModel, channel);

        inputComponent.setOnInputLeftButtonClickListener {
            // Request code 101 has to match the one MessageActivity checks for a denial; once the
            // permission is granted, the button opens the picker on the next tap.
            if (!RcPermission.STORAGE.isGranted(requireContext())) {
                RcPermission.STORAGE.request(requireActivity(), 101)
            } else {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.setType("image/*")
                // Request code 100 has to match the check in onActivityResult.
                startActivityForResult(intent, 100)
            }
        }

        // Set after super so that this hint takes effect over the one applied by the base binding.
        inputComponent.params.inputHint = getString(R.string.MESSAGE_INPUT_HINT)
    }

    override fun onMessageClicked(view: View, position: Int, message: BaseMessage) {
        val sendingStatus = message.sendingStatus

        // Resendable messages are handled first. Messages that are neither resendable nor
        // succeeded, such as pending ones, fall through and do nothing.
        if (message.isResendable) {
            tracker?.resendableMessageButton?.sendLog(null)

            confirmResend(message)
        } else if (sendingStatus == SendingStatus.SUCCEEDED) {
            when (MessageViewHolderFactory.getViewType(message)) {
                MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_ME,
                MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER
                -> {
                    // The view type alone does not give a FileMessage type in Kotlin, so this
                    // check is what makes message.url available.
                    if (message is FileMessage) {
                        tracker?.imagePreviewButton?.sendLog(null)

                        val images = listOf(Image.Location(message.url, null))
                        val action = ZoomDialogFragment.open(Image(images))

                        // Assumes that the host context is a FragmentActivity; the cast throws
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
     * Long clicks are swallowed: the base implementation is not called.
     */
    override fun onMessageLongClicked(view: View, position: Int, message: BaseMessage) {}

    override fun sendUserMessage(params: UserMessageCreateParams) {
        super.sendUserMessage(params);

        // The log is sent after the send call returns, whatever the outcome of the send.
        tracker?.messageSendButton?.sendLog(null)
    }

    fun setTracker(tracker: MessagePageTracker) {
        this.tracker = tracker
    }

    override fun onConfigureParams(module: ChannelModule, args: Bundle) {
        super.onConfigureParams(module, args);

        val params = module.messageListComponent.params
        params.setUseUserProfile(false)
        params.setUseMessageGroupUI(true)

        // These are the status component's params, even though the local is named after the
        // tracker.
        val trackerParams = module.statusComponent.params
        trackerParams.emptyText = getString(R.string.MESSAGE_EMPTY)

        val inputParams = module.messageInputComponent.params
        inputParams.channelConfig.enableVoiceMessage = false
    }
}
