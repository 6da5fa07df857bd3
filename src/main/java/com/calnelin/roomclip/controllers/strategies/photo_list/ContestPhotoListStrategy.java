/*
 * Supplies the contest-specific parts of the photo list screen: the contest id from the launching
 * intent, a request for 15 photos after an anchor, the async task and grid adapter, and the
 * unpacking of the response. The contest id saved by saveArguments is reused in every request and
 * passed on to the next screen, so saveArguments has to run first.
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
import com.calnelin.roomclip.models.dtos.params.ContestPhotosHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.ContestPhotosHttpResultDto;
import com.calnelin.roomclip.models.entities.PhotoBasicInfoEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.ContestPhotosHttpAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class ContestPhotoListStrategy extends StrategyPhotoList<PhotoBasicInfoEntity> {
    private int contestId;

    public ContestPhotoListStrategy() {
        super(PhotoListActivity.PhotoListType.CONTEST);
    }

    @Override
    public BaseHttpAsyncTask prepareLoadingAsyncTask(Context activity) {
        return new ContestPhotosHttpAsyncTask(activity);
    }

    @Override
    public BaseHttpRequestDto prepareRequestParam(Context context, PhotoGridAdapter<PhotoBasicInfoEntity> photoGridAdapter, boolean initUseAnchor) {
        ContestPhotosHttpRequestDto param = new ContestPhotosHttpRequestDto();
        param.setContestId(contestId);
        param.setLimit(15);
        // With initUseAnchor false and photos already shown, the last shown photo's id becomes the
        // anchor so that the next page follows it. Otherwise no anchor is set and the first page
        // is requested.
        if (false == initUseAnchor && false == photoGridAdapter.isEmpty()) {
            PhotoBasicInfoEntity lastItem = photoGridAdapter.getLastItem();
            param.setPageAnchor(lastItem.getPhotoId());
        }
        return param;
    }

    @Override
    public void saveArguments(Intent intent) {
        // -1 when the intent carries no contest id.
        contestId = intent.getIntExtra("contest_id", -1);
    }

    @Override
    public void addInfoToMoveIntent(Intent nextIntent, List<PhotoBasicInfoEntity> photoInfoItemEntities) {
        nextIntent.putExtra("contest_id", contestId);
        // Needs a non-empty list, because get(size - 1) throws on an empty one. The anchor id is
        // narrowed to int.
        PhotoBasicInfoEntity lastPhoto = photoInfoItemEntities.get(photoInfoItemEntities.size() - 1);
        nextIntent.putExtra("contest_page_anchor", (int) lastPhoto.getPhotoId());
    }

    @Override
    public Object[] extractResultObject(HttpResultContainer<BaseHttpResultDto> resultContainer, PhotoListActivity activity) {
        // Slot 0 holds the photo list and slot 1 whether it is the last page.
        Object[] arrayWithItems = new Object[2];
        ContestPhotosHttpResultDto result = (ContestPhotosHttpResultDto) resultContainer.getResultDto();
        if (result.isSucceeded()) {
            List<PhotoBasicInfoEntity> photoList = result.getPhotoList();
            boolean isLastPage = result.getIsLast();
            arrayWithItems[0] = photoList;
            arrayWithItems[1] = isLastPage;
        } else {
            // error!
            arrayWithItems[0] = new ArrayList<PhotoBasicInfoEntity>();
            // A failed call yields an empty page flagged as the last one.
            arrayWithItems[1] = true;
        }
        return arrayWithItems;
    }

    @Override
    public PhotoGridAdapter<PhotoBasicInfoEntity> prepareRecyclerAdapter(Activity activity) {
        return new PhotoListGridAdapter(activity);
    }
}
