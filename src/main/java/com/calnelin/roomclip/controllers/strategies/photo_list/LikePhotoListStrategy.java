/*
 * Supplies the LIKE behaviour for the photo list screen. A user id taken from the launching Intent
 * drives a LikePhotoListHttpRequestDto, which is sent through a LikePhotoListHttpAsyncTask. The
 * response is unpacked into a photo list plus an is-last flag. Unlike the all-photos strategy,
 * paging is keyed on like ids rather than photo ids, and the user id is optional. saveArguments
 * must run before the methods that read userId.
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
import com.calnelin.roomclip.models.dtos.params.LikePhotoListHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.LikePhotoListHttpResultDto;
import com.calnelin.roomclip.models.entities.PhotoBasicInfoEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.LikePhotoListHttpAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class LikePhotoListStrategy extends StrategyPhotoList<PhotoBasicInfoEntity> {
    private Integer userId;

    public LikePhotoListStrategy() {
        super(PhotoListActivity.PhotoListType.LIKE);
    }

    @Override
    public void saveArguments(Intent i) {
        // -1 marks an absent extra and is checked again in prepareRequestParam.
        userId = i.getIntExtra("user_id", -1);
    }

    @Override
    public BaseHttpRequestDto prepareRequestParam(Context context, PhotoGridAdapter<PhotoBasicInfoEntity> adapter, boolean isFirst) {
        LikePhotoListHttpRequestDto requestDto = new LikePhotoListHttpRequestDto();
        // With -1 the user id is left unset on the request. Each page asks for 15 items.
        if(userId != -1) requestDto.setUserId(userId);
        requestDto.setLimit(15);
        if(!isFirst && !adapter.isEmpty()){
            // The anchor is the like id of the last loaded item, not its photo id: a last item
            // with like id 21 gives anchor 21.
            requestDto.setPageAnchor(adapter.getLastItem().getLikeId());
        }
        return requestDto;
    }

    @Override
    public BaseHttpAsyncTask prepareLoadingAsyncTask(Context context) {
        return new LikePhotoListHttpAsyncTask(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void addInfoToMoveIntent(Intent i, List<PhotoBasicInfoEntity> datas) {
        i.putExtra("user_id", userId);
        // datas must be non-empty, because get(size() - 1) throws on an empty list. The last
        // item's like id is passed on as like_page_anchor, and intValue() requires it to be
        // non-null.
        PhotoBasicInfoEntity lastPhoto = datas.get(datas.size() - 1);
        i.putExtra("like_page_anchor", lastPhoto.getLikeId().intValue());
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object[] extractResultObject(HttpResultContainer<BaseHttpResultDto> result, PhotoListActivity activity) {
        Object[] ret = new Object[2];
        LikePhotoListHttpResultDto resultDto = (LikePhotoListHttpResultDto) result.getResultDto();
        // A failure is reported as an empty list flagged as last, in the same two-slot shape as a
        // success.
        if (resultDto.isSucceeded()) {
            List<PhotoBasicInfoEntity> photoList = resultDto.getPhotoList();
            boolean isLast = resultDto.getIsLast();
            ret[0] = photoList;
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
