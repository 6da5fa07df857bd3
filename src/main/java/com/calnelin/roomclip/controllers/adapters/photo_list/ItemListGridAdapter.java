/*
 * Grid adapter over item entities. A tap logs an item transition when the strategy is an
 * ItemPhotoListStrategy, records a photo reaction and opens the item detail screen. Binding shows
 * or hides the delete frame by edit mode and loads the medium image URL after rewriting it. Delete
 * taps are passed to the shared strategy.
 */
package com.calnelin.roomclip.controllers.adapters.photo_list;

import android.content.Context;
import android.view.View;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.controllers.adapters.view_holders.PhotoListImageViewHolder;
import com.calnelin.roomclip.controllers.strategies.photo_list.ItemPhotoListStrategy;
import com.calnelin.roomclip.models.entities.ItemEntity;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.GAUtils;
import com.calnelin.roomclip.utils.ItemTransitionLogger;

public class ItemListGridAdapter extends PhotoGridAdapter<ItemEntity> {
    public ItemListGridAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onImageClick(int position) {
        ItemEntity item = getItem(position);
        sendLogItemTransition(item.getItemId());
        GAUtils.sendPhotoReactions(context, GAUtils.PhotoReaction.MOVE_ITEM_DETAILS);
        EventUtils.moveToItemDetailNative(item.getItemId(),context);

    }

    /**
     * Only an ItemPhotoListStrategy supplies a user id, so with any other strategy, or none,
     * nothing is logged and navigation still happens.
     */
    private void sendLogItemTransition(Integer itemId){
        if(strategy instanceof ItemPhotoListStrategy){
            int userId = ((ItemPhotoListStrategy) strategy).getUserId();
            ItemTransitionLogger.sendLogUsersItems(context, userId, itemId);
        }
    }

    @Override
    public void onBindVh(PhotoListImageViewHolder vh, int position) {
        if (isFooter(position)) {
            return;
        }

        // Both branches set visibility because holders are recycled; a holder last bound in edit
        // mode would otherwise keep its delete frame.
        if (mIsEditMode) {
            vh.deleteFrame.setVisibility(View.VISIBLE);
        } else {
            vh.deleteFrame.setVisibility(View.GONE);
        }

        ItemEntity entity = getItem(position);
        vh.image.setBackgroundColor(context.getResources().getColor(R.color.base_00_white));

        // Full-width underscore and question mark become ASCII ones first, then "_SL160_" becomes
        // "_SL320_". For example, "a＿SL160＿.jpg" turns into "a_SL160_.jpg" and then
        // "a_SL320_.jpg". A null medium image gives "", so it takes the blank image branch, and so
        // does an empty one.
        String url = (entity.getImageMedium() == null) ? "" : entity.getImageMedium().replace('＿', '_').replace('？','?').replace("_SL160_", "_SL320_");
        if(!url.equals("")){
            vh.image.setImageUrl(url);
        }else {
            vh.image.setBlankImageResourse(
                    R.drawable.no_image_320_size, R.color.rc_image_background, 0
            );
        }
    }

    @Override
    protected void onDeleteClick(int position) {
        // The strategy receives the context, the position and this adapter, and decides there what
        // a delete does.
        strategy.onDeleteClick(context, position, this);
    }
}
