/*
 * Supplies the want-list details to the shared photo-list flow. It reads a user id from the
 * launching intent, builds a request for that user's wants, and unpacks the response into a list
 * and an end flag. saveArguments must run before prepareRequestParam, because the request copies
 * userId as it is stored. Paging continues from the creation value of the adapter's last item
 * unless the call is a refresh or the adapter is empty. A failed response yields an empty list
 * marked as last.
 */
package com.calnelin.roomclip.controllers.strategies.photo_list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.calnelin.roomclip.controllers.activities.PhotoListActivity;
import com.calnelin.roomclip.controllers.adapters.photo_list.PhotoGridAdapter;
import com.calnelin.roomclip.controllers.adapters.photo_list.WantListGridAdapter;
import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.WantListHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.WantListHttpResultDto;
import com.calnelin.roomclip.models.entities.WantEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.WantListHttpAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class WantPhotoListStrategy extends StrategyPhotoList<WantEntity> {

    /**
     * Filled only by saveArguments; it stays null until then and holds -1 when the intent lacks
     * the "user_id" extra.
     */
    private Integer userId;

    public WantPhotoListStrategy() {
        // Tags this strategy with the WANT list type, which is passed to the base class.
        super(PhotoListActivity.PhotoListType.WANT);
    }

    @Override
    public BaseHttpAsyncTask prepareLoadingAsyncTask(Context context) {
        return new WantListHttpAsyncTask(context);
    }

    @Override
    public void saveArguments(Intent intent) {
        userId = intent.getIntExtra("user_id", -1);
    }

    @Override
    public BaseHttpRequestDto prepareRequestParam(Context context, PhotoGridAdapter<WantEntity> recyclerAdapter,
                                                  boolean isRefresh) {
        WantListHttpRequestDto param = new WantListHttpRequestDto();
        param.setUserId(userId);
        // A refresh or an empty adapter sends no anchor, so the first page is fetched; otherwise
        // the creation value of the last shown item marks where the next page starts.
        if (!isRefresh && !recyclerAdapter.isEmpty()) {
            param.setPageAnchor(recyclerAdapter.getLastItem().getItemCreated());
        }
        return param;
    }

    @Override
    public Object[] extractResultObject(HttpResultContainer<BaseHttpResultDto> resultDto, PhotoListActivity activity) {
        WantListHttpResultDto wantListHttpResultDto = (WantListHttpResultDto) resultDto.getResultDto();
        List<WantEntity> wantList = new ArrayList<WantEntity>();
        // These defaults stand when the response did not succeed: an empty list flagged as the
        // last page.
        boolean isLast = true;

        if (wantListHttpResultDto.isSucceeded()) {
            wantList = wantListHttpResultDto.getWantList();
            isLast = wantListHttpResultDto.getIsLast();
        }

        // Packs the list at index 0 and the last-page flag at index 1.
        return new Object[]{wantList, isLast};
    }

    public Integer getUserId() {
        return userId;
    }

    @Override
    public PhotoGridAdapter<WantEntity> prepareRecyclerAdapter(Activity context) {
        return new WantListGridAdapter(context);
    }
}
