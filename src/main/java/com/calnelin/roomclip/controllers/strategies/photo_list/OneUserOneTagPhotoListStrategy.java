/*
 * Configures the photo list screen for the photos that one user filed under one place tag.
 * saveArguments reads the user, tag and cover photo ids, each -1 if absent. The tag and user feed
 * the request and the next screen's intent, while the cover photo and tag go to the grid adapter.
 * Both editing and the camera are offered only when the list's user is the logged-in user.
 */
package com.calnelin.roomclip.controllers.strategies.photo_list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.calnelin.roomclip.controllers.activities.PhotoListActivity;
import com.calnelin.roomclip.controllers.adapters.photo_list.PhotoGridAdapter;
import com.calnelin.roomclip.controllers.adapters.photo_list.PlaceTagPhotoListGridAdapter;
import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.PlaceTagPhotoListHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.PlaceTagPhotoListHttpResultDto;
import com.calnelin.roomclip.models.entities.PhotoBasicInfoEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.PlaceTagPhotoListHttpAsyncTask;
import com.calnelin.roomclip.utils.UserDefault;

import java.util.ArrayList;
import java.util.List;

public class OneUserOneTagPhotoListStrategy extends StrategyPhotoList<PhotoBasicInfoEntity> {
    /**
     * Given only to the grid adapter and never sent in requests.
     */
    private Integer coverPhotoId;
    private Integer userId;
    private Integer tagId;

    public OneUserOneTagPhotoListStrategy() {
        super(PhotoListActivity.PhotoListType.ONE_USER_ONE_TAG);
    }

    @Override
    public BaseHttpAsyncTask prepareLoadingAsyncTask(Context activity) {
        return new PlaceTagPhotoListHttpAsyncTask(activity);
    }

    @Override
    public BaseHttpRequestDto prepareRequestParam(Context context, PhotoGridAdapter<PhotoBasicInfoEntity> photoGridAdapter, boolean initUseAnchor) {
        PlaceTagPhotoListHttpRequestDto param = new PlaceTagPhotoListHttpRequestDto();
        param.setTagId(tagId);
        param.setUserId(userId);
        // Pages by the last shown photo's id. A first load or an empty grid sends no anchor.
        if (false == initUseAnchor && false == photoGridAdapter.isEmpty()) {
            PhotoBasicInfoEntity lastItem = photoGridAdapter.getLastItem();
            param.setPageAnchor(lastItem.getPhotoId());
        }
        return param;
    }

    @Override
    public void saveArguments(Intent intent) {
        userId = intent.getIntExtra("user_id", -1);
        tagId = intent.getIntExtra("tag_id", -1);
        coverPhotoId = intent.getIntExtra("cover_photo_id", -1);
    }

    @Override
    public Object[] extractResultObject(HttpResultContainer<BaseHttpResultDto> resultContainer, PhotoListActivity activity) {
        Object[] arrayWithItems = new Object[2];
        PlaceTagPhotoListHttpResultDto result = (PlaceTagPhotoListHttpResultDto) resultContainer.getResultDto();
        if (result.isSucceeded()) {
            List<PhotoBasicInfoEntity> photoInfoItemEntityList = result.getPhotoEntityList();
            // This result type exposes isLast() rather than getIsLast().
            boolean isLastPage = result.isLast();
            arrayWithItems[0] = photoInfoItemEntityList;
            arrayWithItems[1] = isLastPage;
        } else {
            // error!
            arrayWithItems[0] = new ArrayList<PhotoBasicInfoEntity>();
            // On failure the list is empty and marked as the last page.
            arrayWithItems[1] = true;
        }
        return arrayWithItems;
    }


    @Override
    public void addInfoToMoveIntent(Intent nextIntent, List<PhotoBasicInfoEntity> photoInfoItemEntities) {
        // Carries the filter to the next screen; the cover photo id is not forwarded.
        nextIntent.putExtra("tag_id", tagId);
        nextIntent.putExtra("user_id", userId);
    }

    @Override
    public PhotoGridAdapter<PhotoBasicInfoEntity> prepareRecyclerAdapter(Activity activity) {
        return new PlaceTagPhotoListGridAdapter(activity, coverPhotoId, tagId);
    }

    @Override
    public boolean isEditable(Context context) {
        // Unboxes userId and parses the stored user id, which throws NumberFormatException if that
        // id is not numeric. Example: a list saved with user id 42, viewed by user 42, gives true.
        // A missing id stays -1 and matches only a stored id of -1.
        return userId == Integer.parseInt(UserDefault.getUserId(context));
    }

    public boolean showsCamera(Context context) {
        // Same comparison as isEditable, so the camera shows exactly when editing is allowed.
        return userId == Integer.parseInt(UserDefault.getUserId(context));
    }

    public int getTagId() {
        return tagId;
    }
}
