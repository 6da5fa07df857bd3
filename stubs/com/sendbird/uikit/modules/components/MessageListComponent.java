// Stand-in for com.sendbird.uikit.modules.components.MessageListComponent of the Sendbird UIKit,
// which no registry serves: the message list of a channel screen, oldest first, the user's own
// messages at the end side. A row shows the sender's nickname (others' messages, when profiles are
// on), the text or file name, and the time or the sending status; grouped, only the last message
// of a sender's run within one minute shows its time.
package com.sendbird.uikit.modules.components;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.FileMessage;
import com.sendbird.android.message.SendingStatus;
import com.sendbird.uikit.activities.viewholder.MessageViewHolderFactory;

import java.util.Date;
import java.util.List;

public class MessageListComponent {
    /** Told of a tap (or long tap) on a message row. */
    public interface OnMessageClickListener {
        void onMessageClick(View view, int position, BaseMessage message);
    }

    private final Params params = new Params();
    private OnMessageClickListener clickListener;
    private OnMessageClickListener longClickListener;
    private ScrollView scrollView;
    private LinearLayout rows;

    public Params getParams() {
        return params;
    }

    public void setOnMessageClickListener(OnMessageClickListener listener) {
        clickListener = listener;
    }

    public void setOnMessageLongClickListener(OnMessageClickListener listener) {
        longClickListener = listener;
    }

    /**
     * This stub lays the messages out as plain views in a ScrollView, and notifyDataSetChanged
     * removes and rebuilds every row on each call; the Sendbird UIKit's component shows them in a
     * RecyclerView list instead.
     */
    public View onCreateView(Context context) {
        scrollView = new ScrollView(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(rows);
        return scrollView;
    }

    public void notifyDataSetChanged(List<BaseMessage> messages) {
        rows.removeAllViews();
        Context context = rows.getContext();
        for (int i = 0; i < messages.size(); i++) {
            BaseMessage message = messages.get(i);
            boolean mine = MessageViewHolderFactory.getViewType(message).name().endsWith("_ME");
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setGravity(mine ? Gravity.END : Gravity.START);
            if (!mine && params.shouldUseUserProfile()) row.addView(text(context, message.getSenderNickname()));
            row.addView(text(context, message instanceof FileMessage ? ((FileMessage) message).getName() : message.getMessage()));
            String meta = message.getSendingStatus() == SendingStatus.FAILED ? "Failed"
                    : message.getSendingStatus() == SendingStatus.PENDING ? "Sending"
                    : endsGroup(messages, i) ? DateFormat.getTimeFormat(context).format(new Date(message.getCreatedAt())) : "";
            row.addView(text(context, meta));
            int position = i;
            row.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onMessageClick(v, position, message);
            });
            row.setOnLongClickListener(v -> {
                if (longClickListener != null) longClickListener.onMessageClick(v, position, message);
                return true;
            });
            rows.addView(row);
        }
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
    }

    private boolean endsGroup(List<BaseMessage> messages, int i) {
        if (!params.shouldUseMessageGroupUI() || i + 1 == messages.size()) return true;
        BaseMessage message = messages.get(i);
        BaseMessage next = messages.get(i + 1);
        return !next.getSenderId().equals(message.getSenderId())
                || next.getCreatedAt() / 60_000 != message.getCreatedAt() / 60_000;
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        return view;
    }

    public static class Params {
        private boolean useMessageGroupUI = true;
        private boolean useUserProfile = true;

        public boolean shouldUseMessageGroupUI() {
            return useMessageGroupUI;
        }

        public void setUseMessageGroupUI(boolean use) {
            useMessageGroupUI = use;
        }

        public boolean shouldUseUserProfile() {
            return useUserProfile;
        }

        public void setUseUserProfile(boolean use) {
            useUserProfile = use;
        }
    }
}
