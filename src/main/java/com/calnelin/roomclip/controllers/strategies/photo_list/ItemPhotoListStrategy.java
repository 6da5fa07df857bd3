/*
 * Configures the photo list screen to show a user's registered items, paged by creation time.
 * saveArguments stores the user id, or null when it is absent, and that id later feeds the
 * request, the editability check and getUserId. Results come back as a list plus a last-page flag,
 * and delete taps are handed to the hosting PhotoListActivity.
 */
package com.calnelin.roomclip.controllers.strategies.photo_list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.calnelin.roomclip.controllers.activities.PhotoListActivity;
import com.calnelin.roomclip.controllers.adapters.photo_list.ItemListGridAdapter;
import com.calnelin.roomclip.controllers.adapters.photo_list.PhotoGridAdapter;
import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.UsersItemsHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.UsersItemsHttpResultDto;
import com.calnelin.roomclip.models.entities.ItemEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.UsersItemsHttpAsyncTask;
import com.calnelin.roomclip.utils.UserDefault;

import java.util.ArrayList;
import java.util.List;

public class ItemPhotoListStrategy extends StrategyPhotoList<ItemEntity> {
    /**
     * Null when the intent had no user id; see saveArguments.
     */
    private Integer userId;

    public ItemPhotoListStrategy() {
        super(PhotoListActivity.PhotoListType.ITEM);
    }

    @Override
    public BaseHttpAsyncTask prepareLoadingAsyncTask(Context activity) {
        return new UsersItemsHttpAsyncTask(activity);
    }

    @Override
    public BaseHttpRequestDto prepareRequestParam(Context context, PhotoGridAdapter<ItemEntity> photoGridAdapter, boolean initUseAnchor) {
        UsersItemsHttpRequestDto param = new UsersItemsHttpRequestDto();
        param.setUserId(userId);
        // Paging here anchors on the last item's related-created time, not on a photo id. A first
        // load or an empty adapter sends no anchor.
        if (false == initUseAnchor && false == photoGridAdapter.isEmpty()) {
            ItemEntity lastItem = photoGridAdapter.getLastItem();
            param.setAnchorTime(lastItem.getRelatedCreated());
        }

        return param;
    }

    @Override
    public void saveArguments(Intent intent) {
        userId = intent.getIntExtra("user_id", -1);
        // -1 is the default for a missing extra. It is mapped to null so that isEditable returns
        // false before comparing ids.
        if (userId == -1) userId = null;
    }

    @Override
    public Object[] extractResultObject(HttpResultContainer<BaseHttpResultDto> resultContainer, PhotoListActivity activity) {
        // Slot 0 is the item list and slot 1 the last-page flag. On failure they are an empty list
        // and true.
        Object[] arrayWithItems = new Object[2];
        UsersItemsHttpResultDto result = (UsersItemsHttpResultDto) resultContainer.getResultDto();
        if (result.isSucceeded()) {
            List<ItemEntity> itemList = result.getItems();
            boolean isLastPage = result.getIsLast();
            arrayWithItems[0] = itemList;
            arrayWithItems[1] = isLastPage;
        } else {
            // error!
            arrayWithItems[0] = new ArrayList<ItemEntity>();
            arrayWithItems[1] = true;
        }
        return arrayWithItems;
    }

    @Override
    public boolean isEditable(Context context) {
        // Compares Integer to int, which unboxes userId, so a null userId is not
        // editable and is checked first. A non-numeric stored id makes parseInt throw.
        return userId != null && userId == Integer.parseInt(UserDefault.getUserId(context));
    }

    @Override
    public PhotoGridAdapter<ItemEntity> prepareRecyclerAdapter(Activity activity) {
        return new ItemListGridAdapter(activity);
    }

    @Override
    public void onDeleteClick(Context context, int position, PhotoGridAdapter<?> adapter) {
        // Only a PhotoListActivity context can confirm the removal; any other context turns the
        // tap into a no-op. The position is passed through unchanged.
        PhotoListActivity castedActivity;
        if (context instanceof PhotoListActivity) {
            castedActivity = ((PhotoListActivity) context);
            castedActivity.confirmUnregisteringItem(position);
        }
    }

    public Integer getUserId() {
        return userId;
    }
}
