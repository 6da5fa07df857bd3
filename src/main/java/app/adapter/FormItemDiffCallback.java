/*
 * DiffUtil callback that decides which form items in a group channel need rebinding after a list
 * update. Items are matched by request id, falling back to message id. areContentsTheSame then
 * runs a chain of early-return checks over the item, the old and new channel state, options,
 * thread info, parent, metadata and group position. Several of these checks are switched on only
 * by flags in the shared ViewConfig. Any single difference reports the item as changed, and a null
 * old state reports every item as changed.
 */
package app.adapter;

import app.user.ChipData;

import app.channel.GroupChannel;

import app.consts.ThreadMode;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import app.style.FormItemKeys;

import app.style.FormItemUtils;

import java.util.List;
import java.util.Objects;

import app.params.TextItem;
import app.params.ViewConfig;

import app.utils.NeighborComparator;

import app.message2.BaseMessage;
import app.message2.CustomizableMessage;
import app.message2.ItemMetadata;
import app.message2.ItemOption;

class FormItemDiffCallback extends DiffUtil.Callback {

    private final List<BaseMessage> oldItems;
    private final List<BaseMessage> newItems;
    private final GroupChannel oldState;
    private final GroupChannel newState;
    /**
     * One config drives both the optional checks and the NeighborComparator grouping, so the same
     * settings apply to both lists.
     */
    private final ViewConfig config;

    public FormItemDiffCallback(
            GroupChannel oldState,
            GroupChannel newState,
            List<BaseMessage> oldItems,
            List<BaseMessage> newItems,
            ViewConfig config) {
        this.oldState = oldState;
        this.newState = newState;
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.config = config;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        BaseMessage oldItem = oldItems.get(oldItemPosition);
        BaseMessage newItem = newItems.get(newItemPosition);
        return getItemKey(oldItem).equals(getItemKey(newItem));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Without an old channel state the channel-dependent checks below cannot run, so every
        // pair is treated as changed. Keys are not checked again here, because DiffUtil calls this
        // only for pairs that areItemsTheSame already matched.
        if (oldState == null) {
            return false;
        }
        BaseMessage oldItem = oldItems.get(oldItemPosition);
        BaseMessage newItem = newItems.get(newItemPosition);
        if (oldItem.getSendingStatus() != newItem.getSendingStatus()) {
            return false;
        }
        if (oldItem.getUpdatedAt() != newItem.getUpdatedAt()) {
            return false;
        }
        // The display type is derived by FormItemUtils from the whole item, so a change in it
        // needs a different rendering even when the text is equal.
        if (FormItemUtils.getDisplayType(oldItem) != FormItemUtils.getDisplayType(newItem)) {
            return false;
        }
        // Text is compared only when both items have an active sender. If either one lacks an
        // active sender, a text edit alone does not mark the item as changed here.
        boolean oldHasSubject = oldItem.getSender() != null && oldItem.getSender().isActive();
        boolean newHasSubject = newItem.getSender() != null && newItem.getSender().isActive();
        if (oldHasSubject && newHasSubject && !oldItem.getText().equals(newItem.getText())) {
            return false;
        }

        if (FormItemUtils.getReplyType(oldItem) != FormItemUtils.getReplyType(newItem)) {
            return false;
        }
        if (!oldItem.getCustomType().equals(newItem.getCustomType())) {
            return false;
        }

        // Objects.equals treats two null keys as equal and a single null key as a difference.
        if (!Objects.equals(FormItemKeys.keyOf(oldItem), FormItemKeys.keyOf(newItem))) {
            return false;
        }

        // Both states are asked for counts about newItem, so the check is whether the channel's
        // counts for that same item moved. For example, 2 unread mentions in the old state and 0
        // in the new state means the item must be redrawn.
        if (config.isUnreadCountEnabled()) {
            if (oldState.countUnreadMentions(newItem) != newState.countUnreadMentions(newItem)) {
                return false;
            }
            if (oldState.countUnreadMessages(newItem) != newState.countUnreadMessages(newItem)) {
                return false;
            }
        }

        // The frozen flag and the current user's role apply to the whole channel, so a change in
        // either rebinds every matched item.
        if (oldState.isFrozen() != newState.isFrozen()) {
            return false;
        }
        if (oldState.getMyRole() != newState.getMyRole()) {
            return false;
        }
        List<ItemOption> oldOptions = oldItem.getOptions();
        List<ItemOption> newOptions = newItem.getOptions();
        // Options must match in count and in order, so the same options in a different order count
        // as changed.
        if (oldOptions.size() != newOptions.size()) {
            return false;
        }
        for (int i = 0; i < oldOptions.size(); i++) {
            ItemOption oldOpt = oldOptions.get(i);
            ItemOption newOpt = newOptions.get(i);
            if (!oldOpt.equals(newOpt)) {
                return false;
            }
            // Values are compared separately from equals, so a value change is caught whatever
            // ItemOption.equals compares.
            if (!oldOpt.getValue().equals(newOpt.getValue())) {
                return false;
            }
        }

        // Same thread info rule as above: appearing from null or no longer being equal counts as
        // changed, and both null counts as unchanged.
        if (oldItem.getThreadInfo() == null && newItem.getThreadInfo() != null) {
            return false;
        } else if ((oldItem.getThreadInfo() != null && !oldItem.getThreadInfo().equals(newItem.getThreadInfo()))) {
            return false;
        }

        if (oldItem.isSilent() != newItem.isSilent()) {
            return false;
        }
        if (oldItem.isOperatorMessage() != newItem.isOperatorMessage()) {
            return false;
        }

        // When both items are TextItem their preview data must also match, and the parent,
        // metadata and grouping checks below still apply to text items.
        if ((oldItem instanceof TextItem) && (newItem instanceof TextItem)) {
            if (!Objects.equals(((TextItem) oldItem).getPreviewData(), ((TextItem) newItem).getPreviewData())) {
                return false;
            }
        }

        // Parent update times are compared only when both parents exist. A parent that is only
        // added or only removed does not mark the item as changed here.
        if (config.isParentMessageEnabled()) {
            BaseMessage oldParent = oldItem.getParentMessage();
            BaseMessage newParent = newItem.getParentMessage();
            if (oldParent != null && newParent != null) {
                if (oldParent.getUpdatedAt() != newParent.getUpdatedAt()) {
                    return false;
                }
            }
        }

        // Metadata is checked only in THREAD reply mode and only when neither item is a
        // CustomizableMessage. The counts, the number of users, and then each user's id and
        // profile URL, in order, must all match.
        if (config.getReplyConfig().getThreadMode() == ThreadMode.THREAD
                && (!(oldItem instanceof CustomizableMessage) && !(newItem instanceof CustomizableMessage))) {
            ItemMetadata oldTags = oldItem.getMetadata();
            ItemMetadata newTags = newItem.getMetadata();
            if (oldTags.getCount() != newTags.getCount()) {
                return false;
            }
            if (oldTags.getUsers().size() != newTags.getUsers().size()) {
                return false;
            }
            for (int i = 0; i < oldTags.getUsers().size(); i++) {
                ChipData oldTag = oldTags.getUsers().get(i);
                ChipData newTag = newTags.getUsers().get(i);
                if (!oldTag.getUserId().equals(newTag.getUserId())) {
                    return false;
                }
                if (!oldTag.getProfileUrl().equals(newTag.getProfileUrl())) {
                    return false;
                }
            }
        }

        if (config.isGroupingEnabled()) {
            // Neighbours outside the list are null, so the first and last items are grouped
            // against a missing side.
            BaseMessage oldPrev = oldItemPosition - 1 < 0 ? null : oldItems.get(oldItemPosition - 1);
            BaseMessage newPrev = newItemPosition - 1 < 0 ? null : newItems.get(newItemPosition - 1);
            BaseMessage oldNext =
                    oldItemPosition + 1 >= oldItems.size() ? null : oldItems.get(oldItemPosition + 1);
            BaseMessage newNext =
                    newItemPosition + 1 < newItems.size() ? newItems.get(newItemPosition + 1) : null;
            // The shared config also tells NeighborComparator how to group, so positions in both
            // lists are worked out under identical rules.
            return NeighborComparator.getGroupPosition(oldPrev, oldItem, oldNext, config)
                    == NeighborComparator.getGroupPosition(newPrev, newItem, newNext, config);
        }
        return true;
    }

    private String getItemKey(BaseMessage item) {
        // A null or empty request id falls back to the message id as text.
        if (TextUtils.isEmpty(item.getRequestId())) {
            return String.valueOf(item.getMessageId());
        }
        return item.getRequestId();
    }
}
