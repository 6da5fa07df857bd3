/*
 * Supplies the ALL_PHOTO behaviour for the photo list screen. It reads a user id from the
 * launching Intent and builds a UsersPhotosHttpParamDto for that user. A UsersPhotosHttpAsyncTask
 * loads the page, and the response is unpacked into a photo list and an is-last flag. Paging is
 * keyed on the photo id of the adapter's last item. The userId field is used by every later step
 * and stays null until saveArguments runs, so that call must come first.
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
import com.calnelin.roomclip.models.dtos.params.UsersPhotosHttpParamDto;
import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.UsersPhotosHttpResultDto;
import com.calnelin.roomclip.models.entities.PhotoBasicInfoEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.UsersPhotosHttpAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class AllPhotoListStrategy extends StrategyPhotoList<PhotoBasicInfoEntity> {
    private Integer userId;

    public AllPhotoListStrategy() {
        super(PhotoListActivity.PhotoListType.ALL_PHOTO);
    }

    @Override
    public void saveArguments(Intent i) {
        // A missing extra yields -1, which this class passes to the request unchanged.
        userId = i.getIntExtra("user_id", -1);
    }

    @Override
    public BaseHttpRequestDto prepareRequestParam(Context context, PhotoGridAdapter<PhotoBasicInfoEntity> adapter, boolean isFirst) {
        UsersPhotosHttpParamDto paramDto = new UsersPhotosHttpParamDto();
        paramDto.setUserId(userId);
        // On the first request, or while nothing is loaded yet, no anchor is set. Otherwise the
        // page continues after the last shown photo: a last item with photo id 120 gives anchor
        // 120.
        if(!isFirst && !adapter.isEmpty()){
            paramDto.setPageAnchor(adapter.getLastItem().getPhotoId());
        }
        return paramDto;
    }

    @Override
    public BaseHttpAsyncTask prepareLoadingAsyncTask(Context context) {
        return new UsersPhotosHttpAsyncTask(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void addInfoToMoveIntent(Intent i, List<PhotoBasicInfoEntity> datas) {
        // intValue() unboxes userId, so calling this before saveArguments throws a
        // NullPointerException.
        i.putExtra("user_id", userId.intValue());
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object[] extractResultObject(HttpResultContainer<BaseHttpResultDto> result, PhotoListActivity activity) {
        Object[] ret = new Object[2];
        UsersPhotosHttpResultDto resultDto = (UsersPhotosHttpResultDto) result.getResultDto();
        // A failed response becomes an empty list marked last, giving the caller the same two-slot
        // shape as a success.
        if (resultDto.isSucceeded()) {
            boolean isLast = resultDto.isLast();
            ret[0] = resultDto.getPhotoInfoList();
            ret[1] = isLast;
        } else {
            ret[0] = new ArrayList<PhotoBasicInfoEntity>();
            ret[1] = true;
        }
        return ret;
    }

    @Override
    public PhotoGridAdapter<PhotoBasicInfoEntity> prepareRecyclerAdapter(Activity activity) {
        return new PhotoListGridAdapter(activity);
    }
}
