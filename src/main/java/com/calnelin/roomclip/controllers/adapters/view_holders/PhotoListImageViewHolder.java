/*
 * Holds one photo grid cell's image and delete-frame views for a RecyclerView. Both fields stay
 * null when the holder is built for a single-span layout or through the one-argument constructor.
 */
package com.calnelin.roomclip.controllers.adapters.view_holders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public class PhotoListImageViewHolder extends RecyclerView.ViewHolder {
    public ImageLoadingView image;
    public ImageView deleteFrame;

    public PhotoListImageViewHolder(View v, int numOfSpan) {
        super(v);
        // a single span layout has no grid image views to bind
        if (numOfSpan == 1) {
            return;
        }
        image = (ImageLoadingView) v.findViewById(R.id.photo_grid_image);
        deleteFrame = (ImageView) v.findViewById(R.id.photo_grid_image_delete_frame);
    }

    /**
     * Binds no views, so image and deleteFrame stay null; callers must not read them from a holder
     * built this way.
     */
    public PhotoListImageViewHolder(View v) {
        super(v);
    }
}
