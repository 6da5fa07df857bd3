/*
 * Base class for collections that listen to chat activity and keep a guarded lifecycle.
 * registerChannelHandlers subscribes one command handler and two channel handlers. Those handlers
 * turn connection, sync and refresh commands and channel callbacks into calls on the abstract and
 * open hooks that subclasses implement. Each hook call carries an event source tag and, for
 * channel events, a detail value. The lifecycle is read and written under a shared lock. DISPOSED
 * is a final state that dispose2 sets before it removes all three registrations and detaches the
 * collection from the channel manager.
 */
package collection

import app.user.ChipData
import app.user.MuteInfo
import app.user.MutedUser
import app.lifecycle.Lifecycle
import app.log.Logger
import app.context.AppContext
import app.channel.BaseChannel
import app.channel.ChannelType
import app.channel.FeedChannel
import app.channel.GroupChannel
import app.channel.OpenChannel
import app.channel.manager.ChannelManager
import app.channel.manager.DelegatingChannelHandler
import app.channel.manager.DelegatingChannelHandlerBase
import app.message2.BaseMessage
import app.util.randomAlphanumeric
import com.sendbird.android.auth.stat.StatManager
import com.sendbird.android.exception.SendbirdException
import app.command.CommandDispatcher
import app.command.CommandHandler
import app.command.core.Command
import sdk.chat.ChatEntry
import app.command.event.ConnectedCommand
import app.command.event.ConnectionLostCommand
import app.command.event.DisconnectedCommand
import app.command.event.RefreshCommand
import app.command.event.SyncEndedCommand
import app.command.event.SyncStartedCommand

internal abstract class BaseCollection protected constructor(
    internal val context: AppContext,
    internal val channelManager: ChannelManager,
    internal val statistics: StatManager,
    private val dispatchAction: (CommandDispatcher) -> Unit,
    internal val userId: String
) {

    /**
     * Random per instance; it tells collections apart in the logs and makes the two handler ids
     * below unique, so removing one collection's handlers leaves other collections' handlers
     * registered.
     */
    internal val instanceId: String = randomAlphanumeric()

    /**
     * Used both when adding and when removing the handler, so the two ids must be built the same
     * way for unregisterHandlers to remove what registerChannelHandlers added.
     */
    private val channelHandlerId = "COLLECTION_CHANNEL_HANDLER_ID_$instanceId"
    private val feedChannelHandlerId = "COLLECTION_FEED_CHANNEL_HANDLER_ID_$instanceId"

    /**
     * Starts as CREATED and is only read or written inside synchronized(lock), through
     * getLifecycle and setLifecycle.
     */
    private var lifecycle: Lifecycle = Lifecycle.CREATED

    /**
     * Protected monitor that guards lifecycle; subclasses can synchronize on the same object to
     * keep their own state consistent with lifecycle changes.
     */
    protected val lock = Object()

    init {
        Logger.log("Creating collection(${this.javaClass.simpleName}) for user: $userId. InstanceId: $instanceId")
    }

    /**
     * Returns normally only when the lifecycle is INITIALIZED or a value not matched below.
     * DISPOSED throws a "disposed" exception, and CREATED or INITIALIZED_CACHE throw a "not
     * initialized" one, each with its own error code.
     */
    @Throws(SendbirdException::class)
    protected fun ensureInitialized() {
        if (!isInitialized()) {
            // Reads the lifecycle again after isInitialized already read it, so a concurrent
            // change between the two reads decides which branch runs.
            when(getLifecycle()) {
                Lifecycle.DISPOSED -> throw SendbirdException("Collection has been disposed.", 800600)
                Lifecycle.CREATED, Lifecycle.INITIALIZED_CACHE -> throw SendbirdException("Collection has not been initialized.", 800100)
                else -> { /* no-op */ }
            }
        }
    }

    internal abstract fun setSyncing(syncing: Boolean)
    internal abstract fun setConnected(connected: Boolean)
    internal abstract fun refresh()

    protected abstract fun onChannelEvent(source: CollectionEventSource, detail: EventDetail2, channel: BaseChannel)

    // Routes the event to onChannelLeft when the leaving user is the current user.
    private fun onLeaveChannel(source: CollectionEventSource, detail: EventDetail2, channel: BaseChannel, user: ChipData) {
        // Both the ban path and the leave or decline paths come through here, so one current-user
        // check serves all three.
        Logger.log("onLeaveChannel() source: $source, detail: $detail, channel: ${channel.url}, user: ${user.userId}")
        val currentUser = ChatEntry.currentUser
        // With no logged-in user the comparison is skipped and the event is treated as an ordinary
        // channel event.
        if (currentUser != null && currentUser.userId == user.userId) {
            onChannelLeft(source, detail, channel)
            return
        }
        // Another member leaving only changes the channel, so it goes to the generic hook instead
        // of onChannelLeft.
        onChannelEvent(source, detail, channel)
    }

    protected abstract fun onChannelLeft(source: CollectionEventSource, detail: EventDetail2, channel: BaseChannel)
    protected abstract fun onChannelDeleted2(source: CollectionEventSource, detail: EventDetail2, channelUrl: String, channelType: ChannelType)
    protected abstract fun onGroupChannelsEvent(source: CollectionEventSource, detail: EventDetail2, groupChannels: List<GroupChannel>)

    /**
     * Receives the current user's new MuteInfo on mute, or null on unmute; the default body
     * ignores it.
     */
    protected open fun onCurrentUserMuteChanged(muteInfo: MuteInfo?) { }
    protected open fun onMessagesUpdated(source: CollectionEventSource, channel: BaseChannel, messages: List<BaseMessage>) { }
    protected open fun onMessageDeleted2(source: CollectionEventSource, channel: BaseChannel, messageId: Long) { }
    protected open fun onMessageReceived(source: CollectionEventSource, channel: BaseChannel, message: BaseMessage) { }

    /**
     * Once DISPOSED is stored, every later call is logged and dropped. For example, an INITIALIZED
     * set arriving after dispose2 leaves the state DISPOSED, so a disposed collection cannot be
     * revived.
     */
    internal fun setLifecycle(collectionLifecycle: Lifecycle) {
        synchronized(lock) {
            Logger.log("set lifeCycle: $collectionLifecycle")
            if (lifecycle != Lifecycle.DISPOSED) {
                this.lifecycle = collectionLifecycle
            } else {
                Logger.log("already disposed when trying to set $collectionLifecycle")
            }
        }
    }

    /**
     * Removes the command handler and both channel handlers by the same ids and handler object
     * used in registerChannelHandlers.
     */
    internal open fun unregisterHandlers() {
        Logger.log("unregister")
        this.dispatchAction { it.unregisterCommandHandler(commandHandler) }
        channelManager.removeHandler(true, channelHandlerId)
        channelManager.removeHandler(true, feedChannelHandlerId)
    }

    /**
     * Started and ended sync commands map to setSyncing(true) and setSyncing(false). Disconnected
     * and connection-lost both map to setConnected(false). Commands of any other type fall through
     * the when with no effect.
     */
    internal open fun dispatchCommand(command: Command) {
        when (command) {
            is RefreshCommand -> this.refresh()
            is ConnectedCommand -> setConnected(true)

            is DisconnectedCommand, is ConnectionLostCommand -> setConnected(false)

            is SyncEndedCommand, is SyncStartedCommand -> setSyncing(command is SyncStartedCommand)
        }
    }

    /**
     * Handles the command through dispatchCommand first and only then calls processIt, so the
     * collection's state is updated before the dispatcher continues.
     */
    private val commandHandler = CommandHandler { command, processIt ->
        dispatchCommand(command)
        processIt()
    }

    /**
     * Registers with the command dispatcher through dispatchAction and adds two channel handlers.
     * Calling it twice adds the same handler ids again, and unregisterHandlers undoes it.
     */
    internal open fun registerChannelHandlers() {
        this.dispatchAction { it.registerCommandHandler(commandHandler) }
        channelManager.addConnectionHandler(
            channelHandlerId,
            object : DelegatingChannelHandlerBase() {
                override fun onChannelHidden(channel: GroupChannel) {
                    onChannelEvent(CollectionEventSource.EVENT_CHANNEL_HIDDEN, EventDetail2.ChannelHidden, channel)
                }
                // Member counts arrive as a batch of channels and are forwarded as one list, not
                // as one event per channel.
                override fun onChannelMemberCountChanged(groupChannels: MutableList<GroupChannel>) {
                    onGroupChannelsEvent(CollectionEventSource.EVENT_CHANNEL_MEMBER_COUNT_CHANGED, EventDetail2.MemberCountChanged, groupChannels)
                }
                override fun onDeliveryStatusUpdated(channel: GroupChannel) {
                    onChannelEvent(CollectionEventSource.EVENT_DELIVERY_STATUS_UPDATED, EventDetail2.DeliveryStatusUpdated, channel)
                }
                override fun onPinnedMessageUpdated(channel: GroupChannel) {
                    onChannelEvent(CollectionEventSource.EVENT_PINNED_MESSAGE_UPDATED, EventDetail2.PinnedMessageUpdated, channel)
                }
                override fun onTypingStatusUpdated(channel: GroupChannel) {
                    onChannelEvent(CollectionEventSource.EVENT_TYPING_STATUS_UPDATED, EventDetail2.TypingStatusUpdated, channel)
                }
                override fun onUserDeclinedInvitation(channel: GroupChannel, inviter: ChipData?, invitee: ChipData) {
                    // Declining an invitation is routed like a leave, keyed on the invitee, so the
                    // current user declining reaches onChannelLeft.
                    onLeaveChannel(CollectionEventSource.EVENT_USER_DECLINED_INVITATION, EventDetail2.UserDeclinedInvitation(inviter, invitee), channel, invitee)
                }
                override fun onUserJoined(channel: GroupChannel, user: ChipData) {
                    onChannelEvent(CollectionEventSource.EVENT_USER_JOINED, EventDetail2.UserJoined(user), channel)
                }
                override fun onUserLeft(channel: GroupChannel, user: ChipData) {
                    onLeaveChannel(CollectionEventSource.EVENT_USER_LEFT, EventDetail2.UserLeft(user), channel, user)
                }
                // Raises two events in a fixed order: the specific marked-read event with the user
                // ids, then the generic read-status event.
                override fun onUserMarkedRead(channel: GroupChannel, userIds: MutableList<String>) {
                    onChannelEvent(CollectionEventSource.EVENT_USER_MARKED_READ, EventDetail2.UserMarkedRead(userIds), channel)
                    onChannelEvent(CollectionEventSource.EVENT_READ_STATUS_UPDATED, EventDetail2.ReadStatusUpdated, channel)
                }
                override fun onUserMarkedUnread(channel: GroupChannel, userIds: MutableList<String>) {
                    onChannelEvent(CollectionEventSource.EVENT_USER_MARKED_UNREAD, EventDetail2.UserMarkedUnread(userIds), channel)
                    onChannelEvent(CollectionEventSource.EVENT_READ_STATUS_UPDATED, EventDetail2.ReadStatusUpdated, channel)
                }
                override fun onUserReceivedInvitation(channel: GroupChannel, inviter: ChipData?, invitees: MutableList<ChipData>) {
                    onChannelEvent(CollectionEventSource.EVENT_USER_RECEIVED_INVITATION, EventDetail2.UserReceivedInvitation(inviter, invitees), channel)
                }

                // Callbacks typed on BaseChannel can carry open channels; from here on each one
                // drops OpenChannel events so only other channel types reach the hooks.
                override fun onChannelChanged(channel: BaseChannel) {
                    if (channel !is OpenChannel) {
                        onChannelEvent(CollectionEventSource.EVENT_CHANNEL_CHANGED, EventDetail2.ChannelChanged, channel)
                    }
                }
                // Only the URL and type are known after deletion, so the open-channel filter
                // compares channelType instead of checking the channel object.
                override fun onChannelDeleted(channelUrl: String, channelType: ChannelType) {
                    if (channelType != ChannelType.OPEN) {
                        onChannelDeleted2(CollectionEventSource.EVENT_CHANNEL_DELETED, EventDetail2.ChannelDeleted, channelUrl, channelType)
                    }
                }
                override fun onChannelFrozen(channel: BaseChannel) {
                    if (channel !is OpenChannel) {
                        onChannelEvent(CollectionEventSource.EVENT_CHANNEL_FROZEN, EventDetail2.ChannelFrozen, channel)
                    }
                }
                override fun onChannelUnfrozen(channel: BaseChannel) {
                    if (channel !is OpenChannel) {
                        onChannelEvent(CollectionEventSource.EVENT_CHANNEL_UNFROZEN, EventDetail2.ChannelUnfrozen, channel)
                    }
                }
                override fun onMention(channel: BaseChannel, message: BaseMessage) {
                    if (channel !is OpenChannel) {
                        onChannelEvent(CollectionEventSource.EVENT_MENTION, EventDetail2.Mention(message), channel)
                    }
                }
                override fun onMessageDeleted(channel: BaseChannel, messageId: Long) {
                    if (channel !is OpenChannel) {
                        onMessageDeleted2(CollectionEventSource.EVENT_MESSAGE_DELETED, channel, messageId)
                    }
                }
                override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                    if (channel !is OpenChannel) {
                        // A message for which asSupportedOrNull returns null is dropped without
                        // calling the hook.
                        message.asSupportedOrNull()?.let {
                            this@BaseCollection.onMessageReceived(CollectionEventSource.EVENT_MESSAGE_RECEIVED, channel, it)
                        }
                    }
                }
                override fun onMessageUpdated(channel: BaseChannel, message: BaseMessage) {
                    if (channel !is OpenChannel) {
                        message.asSupportedOrNull()?.let {
                            // Wrapped in a one-element list because the hook takes a batch of
                            // updated messages.
                            onMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_UPDATED, channel, listOf(it))
                        }
                    }
                }
                override fun onMetaCounterCreated(channel: BaseChannel, metaCounterMap: MutableMap<String, Int>) {
                    if (channel !is OpenChannel) {
                        onChannelEvent(CollectionEventSource.EVENT_CHANNEL_METACOUNTER_CREATED, EventDetail2.MetaCounterCreated(metaCounterMap), channel)
                    }
                }
                override fun onMetaCounterDeleted(channel: BaseChannel, keys: MutableList<String>) {
                    if (channel !is OpenChannel) {
                        onChannelEvent(CollectionEventSource.EVENT_CHANNEL_METACOUNTER_DELETED, EventDetail2.MetaCounterDeleted(keys), channel)
                    }
                }
                override fun onMetaCounterUpdated(channel: BaseChannel, metaCounterMap: MutableMap<String, Int>) {
                    if (channel !is OpenChannel) {
                        onChannelEvent(CollectionEventSource.EVENT_CHANNEL_METACOUNTER_UPDATED, EventDetail2.MetaCounterUpdated(metaCounterMap), channel)
                    }
                }
                override fun onMetaDataCreated(channel: BaseChannel, metaDataMap: MutableMap<String, String>) {
                    if (channel !is OpenChannel) {
                        onChannelEvent(CollectionEventSource.EVENT_CHANNEL_METADATA_CREATED, EventDetail2.MetaDataCreated(metaDataMap), channel)
                    }
                }
                override fun onMetaDataDeleted(channel: BaseChannel, keys: MutableList<String>) {
                    if (channel !is OpenChannel) {
                        onChannelEvent(CollectionEventSource.EVENT_CHANNEL_METADATA_DELETED, EventDetail2.MetaDataDeleted(keys), channel)
                    }
                }
                override fun onMetaDataUpdated(channel: BaseChannel, metaDataMap: MutableMap<String, String>) {
                    if (channel !is OpenChannel) {
                        onChannelEvent(CollectionEventSource.EVENT_CHANNEL_METADATA_UPDATED, EventDetail2.MetaDataUpdated(metaDataMap), channel)
                    }
                }
                override fun onOperatorUpdated(channel: BaseChannel) {
                    if (channel !is OpenChannel) {
                        onChannelEvent(CollectionEventSource.EVENT_OPERATOR_UPDATED, EventDetail2.OperatorUpdated, channel)
                    }
                }
                override fun onUserBanned(channel: BaseChannel, restrictedUser: MutedUser) {
                    if (channel !is OpenChannel) {
                        // A ban goes through the leave routing, so banning the current user
                        // reaches onChannelLeft, while banning anyone else is a plain channel
                        // event.
                        onLeaveChannel(CollectionEventSource.EVENT_USER_BANNED, EventDetail2.UserBanned(restrictedUser), channel, restrictedUser)
                    }
                }
                override fun onUserMuted(channel: BaseChannel, restrictedUser: MutedUser) {
                    if (channel !is OpenChannel) {
                        // This check reads context.currentUser, while onLeaveChannel reads
                        // ChatEntry.currentUser. The mute hook runs before the channel event, so a
                        // subclass sees the new mute state when it handles EVENT_USER_MUTED.
                        if (restrictedUser.userId == context.currentUser?.userId) {
                            this@BaseCollection.onCurrentUserMuteChanged(restrictedUser.muteInfo)
                        }
                        onChannelEvent(CollectionEventSource.EVENT_USER_MUTED, EventDetail2.UserMuted(restrictedUser), channel)
                    }
                }
                override fun onUserUnbanned(channel: BaseChannel, user: ChipData) {
                    if (channel !is OpenChannel) {
                        onChannelEvent(CollectionEventSource.EVENT_USER_UNBANNED, EventDetail2.UserUnbanned(user), channel)
                    }
                }
                override fun onUserUnmuted(channel: BaseChannel, user: ChipData) {
                    if (channel !is OpenChannel) {
                        if (user.userId == context.currentUser?.userId) {
                            // Null signals that the current user is no longer muted.
                            this@BaseCollection.onCurrentUserMuteChanged(null)
                        }
                        onChannelEvent(CollectionEventSource.EVENT_USER_UNMUTED, EventDetail2.UserUnmuted(user), channel)
                    }
                }
            })
        // Second handler, limited to feed channels. Its empty onMessageReceived means this handler
        // forwards nothing for received messages. Feed read-status changes are reported with the
        // same source and detail as group read-status changes.
        channelManager.addConnectionHandler(
            feedChannelHandlerId,
            object : DelegatingChannelHandler() {
                override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) { }
                override fun onFeedChannelReadStatusUpdated(channel: FeedChannel) {
                    onChannelEvent(CollectionEventSource.EVENT_READ_STATUS_UPDATED, EventDetail2.ReadStatusUpdated, channel)
                }
            })
    }

    /**
     * Marks the collection DISPOSED before removing handlers, so later setLifecycle calls are
     * ignored and ensureInitialized already throws. After that it detaches the collection from the
     * channel manager. force is not read here.
     */
    internal open fun dispose2(force: Boolean) {
        setLifecycle(Lifecycle.DISPOSED)
        unregisterHandlers()
        channelManager.removeCollection(this)
    }

    internal fun getLifecycle(): Lifecycle {
        synchronized(lock) { return lifecycle }
    }

    /**
     * Takes the lock once for the read; the answer can be stale by the time the caller acts on it.
     */
    protected fun isDisposed(): Boolean {
        return getLifecycle() == Lifecycle.DISPOSED
    }

    /**
     * Reads the lifecycle twice, once for the log and once for the comparison; only the second
     * read decides the result. Only INITIALIZED counts, so INITIALIZED_CACHE returns false.
     */
    protected fun isInitialized(): Boolean {
        Logger.log("BaseCollection lifecycle: ${getLifecycle()}")
        return getLifecycle() == Lifecycle.INITIALIZED
    }
}
