/*
 * Grid adapter over want entities. A tap logs a want transition when the strategy is a
 * WantPhotoListStrategy and then opens the item detail screen. Binding loads the medium image URL
 * after the same character and "_SL160_" to "_SL320_" rewrite as the item list, and falls back to
 * a blank 320 image.
 */
package com.calnelin.roomclip.controllers.adapters.photo_list;

import android.content.Context;
import android.view.View;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.controllers.adapters.view_holders.PhotoListImageViewHolder;
import com.calnelin.roomclip.controllers.strategies.photo_list.WantPhotoListStrategy;
import com.calnelin.roomclip.models.entities.WantEntity;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.ItemTransitionLogger;

public class WantListGridAdapter extends PhotoGridAdapter<WantEntity> {
    public WantListGridAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onImageClick(int position) {
        WantEntity item = getItem(position);

        // Any other strategy, or none, skips the log but still navigates.
        if(strategy instanceof WantPhotoListStrategy){
            ItemTransitionLogger.sendLogUsersWants(
                    context,
                    ((WantPhotoListStrategy) strategy).getUserId(),
                    item.getItemId()
            );
        }

        EventUtils.moveToItemDetailNative(item.getItemId(), context);
    }

    @Override
    public void onBindVh(PhotoListImageViewHolder vh, int position) {
        if (isFooter(position)) {
            return;
        }

        // Hidden on every bind, so a recycled holder never shows a delete frame in this list.
        vh.deleteFrame.setVisibility(View.GONE);

        WantEntity entity = getItem(position);

        vh.image.setBackgroundColor(context.getResources().getColor(R.color.base_00_white));
        // A null or empty medium image leads to the blank image branch below.
        String url = (entity.getImageMedium() == null) ? "" : entity.getImageMedium().replace('＿', '_').replace('？','?').replace("_SL160_", "_SL320_") ;
        if(!url.equals("")){
            vh.image.setImageUrl(url);
        }else {
            vh.image.setBlankImageResourse(
                    R.drawable.no_image_320_size, R.color.rc_image_background, 0
            );
        }
    }
}
