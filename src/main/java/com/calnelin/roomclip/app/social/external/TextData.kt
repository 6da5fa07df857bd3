/*
 * Builds the localized texts for the block and unblock confirmation dialog and for the success
 * message shown afterwards.
 */
package com.calnelin.roomclip.app.social.external

import android.content.Context
import com.calnelin.roomclip.R

internal data class TextData(
    val dialogTitle: String,
    val dialogMessage: String,
    val dialogButton: String,
    val successMessage: String
) {
    companion object {
        /**
         * isBlock chooses between the block and unblock string sets; userName is put into the
         * strings that take it.
         */
        fun create(isBlock: Boolean, userName: String, context: Context): TextData {
            val dialogTitle: String
            val dialogMessage: String
            val dialogButton: String
            val successText: String

            if (isBlock) {
                // When blocking, the user name appears in the dialog title and the success
                // message.
                dialogTitle = context.getString(R.string.BLOCK_USER_BLOCK_DIALOG_TITLE, userName)
                dialogMessage = context.getString(R.string.BLOCK_USER_BLOCK_DIALOG_TEXT)
                dialogButton = context.getString(R.string.BLOCK_USER_BLOCK_DIALOG_BUTTON)
                successText = context.getString(R.string.BLOCK_USER_BLOCK_SUCCESS_MESSAGE, userName)
            } else {
                // The unblock dialog has an empty title; the user name moves into its message
                // instead.
                dialogTitle = ""
                dialogMessage = context.getString(R.string.BLOCK_USER_UNBLOCK_DIALOG_TEXT, userName)
                dialogButton = context.getString(R.string.BLOCK_USER_UNBLOCK_DIALOG_BUTTON)
                successText = context.getString(R.string.BLOCK_USER_UNBLOCK_SUCCESS_MESSAGE, userName)
            }

            return TextData(
                dialogTitle = dialogTitle,
                dialogMessage = dialogMessage,
                dialogButton = dialogButton,
                successMessage = successText,
            )
        }
    }
}
