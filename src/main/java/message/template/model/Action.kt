/*
 * Serializable action with a type that defaults to Web, its data and optional extras, able to
 * route view clicks to a callback.
 */
package message.template.model

import android.view.View
import app.message2.BaseMessage
import kotlinx.serialization.Serializable
import message.template.callback.ActionCallback
import message.template.enums.ActionType

@Serializable
internal data class Action(
    val type: ActionType = ActionType.Web,
    val data: String,
    val alterData: String? = null,
    val internalData: InternalData? = null,
) {
    fun bindClickListener(view: View, message: BaseMessage, callback: ActionCallback?) {
        // With a null callback no listener is set, so any listener already on the view stays.
        callback?.let {
            view.setOnClickListener { callback.onViewClicked(it, this@Action, message) }
        }
    }

    companion object;
}
