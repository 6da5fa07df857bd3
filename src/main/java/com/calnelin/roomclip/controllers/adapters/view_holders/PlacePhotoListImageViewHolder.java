/*
 * Holds the views of one place-photo grid cell, looked up by id once when the holder is built;
 * footer holders skip the lookups.
 */
package com.calnelin.roomclip.controllers.adapters.view_holders;

import android.view.View;
import android.widget.ImageView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public class PlacePhotoListImageViewHolder extends PhotoListImageViewHolder {
    public ImageLoadingView placePhotoImage;
    public View placePhotoGridImageFrame;
    public ImageView placePhotoCheck;
    public ImageView placePhotoCircleCheck;
    public ImageView placePhotoMasking;

    public PlacePhotoListImageViewHolder(View itemView, int viewType) {
        super(itemView);

        // view type 1 is the footer, which has none of these views
        if(viewType == 1) {
            // Returning here leaves every field null, so callers must check for the footer row
            // before touching them.
            return;
        }

        // Each lookup is cast to the field's type, so a view with one of these ids but another
        // type fails construction with ClassCastException.
        placePhotoImage = (ImageLoadingView) itemView.findViewById(R.id.place_photo_image);
        placePhotoGridImageFrame = itemView.findViewById(R.id.place_photo_grid_image_frame);
        placePhotoCheck = (ImageView) itemView.findViewById(R.id.place_photo_check);
        placePhotoCircleCheck = (ImageView) itemView.findViewById(R.id.place_photo_circle_check);
        placePhotoMasking = (ImageView) itemView.findViewById(R.id.place_photo_masking);
    }
}
