/*
 * Fills grid cells with photo images through an image loader, showing the delete frame only in
 * edit mode. Image taps open the photo detail screen unless the login request dialog is shown, and
 * delete taps are handed to the strategy.
 */
package com.calnelin.roomclip.controllers.adapters.photo_list;

import android.app.Activity;
import android.view.View;

import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction;
import com.calnelin.roomclip.common.image.ImageLoader;
import com.calnelin.roomclip.common.image.ImageLoaderKt;
import com.calnelin.roomclip.controllers.adapters.view_holders.PhotoListImageViewHolder;
import com.calnelin.roomclip.generated.api.PhotoId;
import com.calnelin.roomclip.models.entities.PhotoBasicInfoEntity;
import com.calnelin.roomclip.utils.EventUtils;

public class PhotoListGridAdapter extends PhotoGridAdapter<PhotoBasicInfoEntity> {
    private final ImageLoader.Factory imageLoaderFactory;

    public PhotoListGridAdapter(Activity activity) {
        super(activity);
        // The loader factory is created once per adapter and reused for every cell.
        imageLoaderFactory = ImageLoaderKt.getImageLoader(activity);
    }

    @Override
    public void onBindVh(final PhotoListImageViewHolder photoListImageViewHolder, int i) {
        if (isFooter(i)) return;

        // Visibility follows mIsEditMode, and changeMode rebinds all cells so this is reapplied.
        if (mIsEditMode) {
            photoListImageViewHolder.deleteFrame.setVisibility(View.VISIBLE);
        } else {
            photoListImageViewHolder.deleteFrame.setVisibility(View.GONE);
        }
        PhotoBasicInfoEntity item = getItem(i);
        photoListImageViewHolder.image.setImage(imageLoaderFactory.from(item.toImageLoadInfo(), 320));
        // This empty listener is replaced by the base class's listener as soon as onBindVh
        // returns.
        photoListImageViewHolder.image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    protected void onDeleteClick(int viewPosition) {
        // The strategy must be set through setStrategy before any delete tap, otherwise this call
        // throws NullPointerException.
        strategy.onDeleteClick(context, viewPosition, this);
    }

    @Override
    protected void onImageClick(int adapterPosition) {
        // Stops when showLoginRequestDialog returns true.
        if (EventUtils.showLoginRequestDialog(context)) return;
        // Opens the detail screen only when the context is an Activity; any other context ignores
        // the tap.
        if (context instanceof Activity) {
            Activity activity = (Activity) this.context;
            PhotoDetailOpenAction.INSTANCE.single(new PhotoId(getItem(adapterPosition).getPhotoId()))
                    .execute(activity);
        }
    }


}
