package app.channel.manager

import app.channel.BaseChannel
import app.channel.GroupChannel
import app.message2.BaseMessage
import app.cache.MessageCacheWriter
import app.api.ApiResult
import app.request.CachedMessagesResult
import app.user.BlockedUser
import app.user.MessageReference

internal class GroupChannelMessageSync(
    private val hidden: Boolean,
    private val message: BaseMessage,
    private val manager: ChannelManager,
    private val channel: BaseChannel
) : Function1<GroupChannel, Boolean> {

    private fun acceptResult(result: ApiResult) {
        // No action
    }

    fun syncGroupChannelMessage(groupChannel: GroupChannel): Boolean {
        var channelChanged: Boolean
        if (!hidden) {
            channelChanged =
                if (message.isFromOtherUser() && !BaseMessage.isSentBy(message, manager.context.currentUser)) {
                    false
                } else {
                    true
                }
            if (channel is GroupChannel && groupChannel.isEphemeral && channelChanged) {
                groupChannel.setLastMessageIfNewer(message)
                if (!BaseMessage.isSentBy(message, manager.context.currentUser)) {
                    groupChannel.unreadMessageCount = groupChannel.unreadMessageCount + 1
                }
                if (message.hasMention()) {
                    groupChannel.unreadMentionCount = groupChannel.unreadMentionCount + 1
                }
            }
        } else {
            val isMessageVisible: Boolean = groupChannel.isMessageVisible(message)
            val isMessageHidden: Boolean = groupChannel.isMessageHidden(message)
            channelChanged = if (!isMessageVisible && !isMessageHidden) {
                false
            } else {
                true
            }
            if (channelChanged) {
                if (isMessageVisible) {
                    groupChannel.setLastMessageIfNewer(message)
                }
                if (isMessageHidden) {
                    groupChannel.unreadMessageCount = groupChannel.unreadMessageCount + 1
                }
                if (message.hasMention()) {
                    groupChannel.unreadMentionCount = groupChannel.unreadMentionCount + 1
                }
                groupChannel.setHasBotFlag(true)
            }
        }
        if (message.isLastMessageCandidate && !channelChanged) {
            channelChanged = groupChannel.setLastMessageIfNewer(message)
        }
        val messageReference: MessageReference? = message.getMessageReference()
        val blockedUser: BlockedUser? = groupChannel.findMemberByUserId(messageReference?.id)
        if (messageReference != null && blockedUser != null) {
            blockedUser.setMessageReference(messageReference)
        }
        MessageCacheWriter.save(message)
        if (channelChanged) {
            manager.upsertChannel(channel)
        }
        manager.getCacheManager()
            .cacheMessage(channel, listOf(message))
        if (channel !is GroupChannel || !groupChannel.isSuperFlag || groupChannel.isHiddenFlag ||
            manager.context.appInfo?.isEnabled != true
        ) {
            if (manager.context.currentUser?.id != messageReference?.id) {
                manager.requestQueue.enqueue(
                    false,
                    CachedMessagesResult(message.getMessageId(), message.getCreatedAt())
                ) { result ->
                    acceptResult(result)
                    Unit
                }
            }
        }
        return channelChanged
    }

    override fun invoke(c: GroupChannel): Boolean {
        return syncGroupChannelMessage(c)
    }
}
