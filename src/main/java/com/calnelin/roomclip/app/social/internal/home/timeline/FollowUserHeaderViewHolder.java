/*
 * Builds the header row of the home timeline grid that leads to following other users. create
 * inflates the header layout, and the constructor stretches it across all grid columns and tints
 * the button's compound drawables. bind then makes a tap anywhere on the row open the user search
 * page from the given activity.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.controllers.activities.VisitViewRootActivity;
import com.calnelin.roomclip.infrastructure.android.DrawableColorConverter;

class FollowUserHeaderViewHolder extends RecyclerView.ViewHolder {

    private final View root;

    private FollowUserHeaderViewHolder(final View root) {
        super(root);
        this.root = root;
        final TextView button = (TextView) root.findViewById(R.id.home_timeline_follow_user_button);
        // The cast needs the layout params produced by inflating with a parent RecyclerView that
        // uses StaggeredGridLayoutManager; setFullSpan then makes the header cover every column.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) root.getLayoutParams();
        layoutParams.setFullSpan(true);

        DrawableColorConverter.convertCompoundDrawables(root.getContext(), button, R.color.base_06_black);
    }

    public static FollowUserHeaderViewHolder create(final ViewGroup parent, final LayoutInflater inflater) {
        return new FollowUserHeaderViewHolder(inflater.inflate(R.layout.home_timeline_follow_user_header, parent, false));
    }

    /**
     * The row has no click action until this is called; each call replaces the listener and
     * captures the given activity.
     */
    public void bind(final Activity activity) {
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                VisitViewRootActivity.openUsersSearchPage().execute(activity);
            }
        });
    }
}
