/*
 * RecyclerView holder whose whole view is a full-width progress bar for a loading row. needsPaging
 * reports whether the last attached child of a list is such a holder. updatePaging, on a later
 * turn of the looper, asks the adapter to rebind that row. setOnLoad shows the spinner or removes
 * it from layout.
 */
package com.calnelin.roomclip.common.design;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.infrastructure.android.UnitUtils;

public class PagingViewHolder extends RecyclerView.ViewHolder {

    private final ProgressBar progressBar;

    private PagingViewHolder(ProgressBar view) {
        super(view);
        this.progressBar = view;
    }

    public static RecyclerView.ViewHolder create(Context context) {
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Gives 16dp of vertical padding on each side, converted to pixels for the current
        // display.
        int padding = (int) UnitUtils.convertDpToPx(16, context);
        progressBar.setPadding(0, padding, 0, padding);
        return new PagingViewHolder(progressBar);
    }

    public static boolean needsPaging(RecyclerView list) {
        int childCount = list.getChildCount();
        // A list with no laid-out children never reports that it needs paging.
        if (childCount == 0) {
            return false;
        }
        // Only the last child in the RecyclerView's child order is examined.
        View view = list.getChildAt(childCount - 1);
        RecyclerView.ViewHolder viewHolder = list.getChildViewHolder(view);
        return viewHolder instanceof PagingViewHolder;
    }

    public static void updatePaging(RecyclerView recyclerView) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the main thread.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The check is repeated inside the posted task because the children may have
                // changed between the call and the run.
                if (needsPaging(recyclerView)) {
                    int childCount = recyclerView.getChildCount();
                    View view = recyclerView.getChildAt(childCount - 1);
                    int childPosition = recyclerView.getChildAdapterPosition(view);
                    // getChildAdapterPosition returns NO_POSITION for a view whose adapter
                    // position is unknown, for example one being removed; then nothing is
                    // notified.
                    if (childPosition != RecyclerView.NO_POSITION && recyclerView.getAdapter() != null) {
                        recyclerView.getAdapter().notifyItemChanged(childPosition);
                    }
                }
            }
        });
    }

    public void setOnLoad(boolean on) {
        progressBar.setVisibility(on ? View.VISIBLE : View.GONE);
    }
}
