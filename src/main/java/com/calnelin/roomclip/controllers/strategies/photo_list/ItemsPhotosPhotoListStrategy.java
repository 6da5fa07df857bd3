/*
 * Configures the photo list screen to show photos that contain one item, optionally narrowed to
 * one user. saveArguments reads both ids from the intent, with -1 as the missing value.
 * prepareRequestParam then builds the request, adding the user filter only when a user id was
 * given and anchoring on the last photo's related-created time. The item id is also forwarded to
 * the next screen.
 */
package com.calnelin.roomclip.controllers.strategies.photo_list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.calnelin.roomclip.controllers.activities.PhotoListActivity;
import com.calnelin.roomclip.controllers.adapters.photo_list.PhotoGridAdapter;
import com.calnelin.roomclip.controllers.adapters.photo_list.PhotoListGridAdapter;
import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.ItemsPhotosHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.ItemsPhotosHttpResultDto;
import com.calnelin.roomclip.models.entities.PhotoBasicInfoEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.ItemsPhotosHttpAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class ItemsPhotosPhotoListStrategy extends StrategyPhotoList<PhotoBasicInfoEntity> {
    private Integer userId;
    private Integer itemId;

    public ItemsPhotosPhotoListStrategy() {
        super(PhotoListActivity.PhotoListType.ITEMS_PHOTOS);
    }

    @Override
    public BaseHttpAsyncTask prepareLoadingAsyncTask(Context activity) {
        return new ItemsPhotosHttpAsyncTask(activity);
    }

    @Override
    public BaseHttpRequestDto prepareRequestParam(Context context, PhotoGridAdapter<PhotoBasicInfoEntity> photoGridAdapter, boolean initUseAnchor) {
        ItemsPhotosHttpRequestDto param = new ItemsPhotosHttpRequestDto();
        param.setItemId(itemId);
        // This unboxes userId, so saveArguments must have run first. A value of -1 means no user
        // filter is sent.
        if(userId != -1){
            param.setUserId(userId);
        }
        // Example: a second page, requested after photos are shown, anchors on the last photo's
        // related-created value. With initUseAnchor true or an empty grid, the first page is
        // fetched.
        if (false == initUseAnchor && false == photoGridAdapter.isEmpty()) {
            PhotoBasicInfoEntity lastItem = photoGridAdapter.getLastItem();
            param.setPageAnchor(lastItem.getRelatedCreated());
        }

        return param;
    }

    @Override
    public void saveArguments(Intent intent) {
        userId = intent.getIntExtra("user_id", -1);
        // Both keep -1 when the extra is missing, and itemId is sent as it is.
        itemId = intent.getIntExtra("item_id", -1);
    }

    @Override
    public void addInfoToMoveIntent(Intent nextIntent, List<PhotoBasicInfoEntity> photoInfoItemEntities) {
        // Only the item id is forwarded; the user filter is not.
        nextIntent.putExtra("item_id", itemId);
    }

    @Override
    public Object[] extractResultObject(HttpResultContainer<BaseHttpResultDto> resultContainer, PhotoListActivity activity) {
        Object[] arrayWithItems = new Object[2];
        ItemsPhotosHttpResultDto result = (ItemsPhotosHttpResultDto) resultContainer.getResultDto();
        if (result.isSucceeded()) {
            List<PhotoBasicInfoEntity> photoList = result.getPhotoList();
            boolean isLastPage = result.getIsLast();
            arrayWithItems[0] = photoList;
            arrayWithItems[1] = isLastPage;
        } else {
            // error!
            arrayWithItems[0] = new ArrayList<PhotoBasicInfoEntity>();
            // Failure is reported as an empty, final page.
            arrayWithItems[1] = true;
        }
        return arrayWithItems;
    }

    @Override
    public PhotoGridAdapter<PhotoBasicInfoEntity> prepareRecyclerAdapter(Activity activity) {
        return new PhotoListGridAdapter(activity);
    }

    public Integer getUserId() {
        return userId;
    }
}
