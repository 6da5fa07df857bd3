/*
 * Holds the views of one visit-user grid cell, looked up once by resource id in the constructor.
 * Binding code can then set the avatar, name, main photo, three sub photos, follow button and like
 * button without searching again on each bind.
 */
package com.calnelin.roomclip.controllers.adapters.view_holders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.SizeSpecifiedFrameLayout;
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public class VisitUserViewHolder extends RecyclerView.ViewHolder {
    public CycleImageLoadingView userImage;
    public TextView userNameText;

    public ImageLoadingView photoImage;
    public LinearLayout subImageContainer;
    public ImageLoadingView[] subPhotoImages;

    public LinearLayout followButton;
    public SizeSpecifiedFrameLayout mainImageContainer;
    public ImageView photoLikeButton;

    public VisitUserViewHolder(View itemView) {
        super(itemView);
        // Each cast throws ClassCastException if the inflated layout uses a different view type
        // for that id, and findViewById gives null if the id is absent from the layout.
        userImage = (CycleImageLoadingView)itemView.findViewById(R.id.account_celllayout_imageview);
        userNameText = (TextView)itemView.findViewById(R.id.account_celllayout_nametext);

        photoImage = (ImageLoadingView)itemView.findViewById(R.id.item_visit_user_photoview);
        subImageContainer = (LinearLayout)itemView.findViewById(R.id.item_visit_user_sub_image_container);
        // There are exactly three slots, indexes 0 to 2, matching photo1 to photo3, so a binder
        // indexing past 2 throws.
        subPhotoImages = new ImageLoadingView[3];
        subPhotoImages[0] = (ImageLoadingView)itemView.findViewById(R.id.photo1_imageview);
        subPhotoImages[1] = (ImageLoadingView)itemView.findViewById(R.id.photo2_imageview);
        subPhotoImages[2] = (ImageLoadingView)itemView.findViewById(R.id.photo3_imageview);

        // setFollowedButtonView in the fragment reads child 0 of this container as an ImageView
        // and child 1 as a TextView.
        followButton = (LinearLayout)itemView.findViewById(R.id.celllayout_followbutton_container);

        mainImageContainer = (SizeSpecifiedFrameLayout)itemView.findViewById(R.id.celllayout_sizespecifiedframelayout);
        photoLikeButton = (ImageView)itemView.findViewById(R.id.celllayout_imageview_roomphoto_like);
    }
}
