/*
 * Performs a GET that takes a ContestPhotosHttpRequestDto and returns a
 * ContestPhotosHttpResultDto. This class only chooses the method and overrides createJsonString;
 * the rest of the request work sits in the base classes.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.ContestPhotosHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.ContestPhotosHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class ContestPhotosHttpAsyncTask extends BaseHttpAsyncTask<ContestPhotosHttpRequestDto, ContestPhotosHttpResultDto> {

    public ContestPhotosHttpAsyncTask(Context context) {
        super(context);
    }

    @Override
    protected BaseHttpLogic<ContestPhotosHttpRequestDto, ContestPhotosHttpResultDto> prepareHttpLogic() {
        return new ContestPhotosHttpLogic();
    }

    private class ContestPhotosHttpLogic extends BaseHttpLogic<ContestPhotosHttpRequestDto, ContestPhotosHttpResultDto> {

        public ContestPhotosHttpLogic() {
            super(ContestPhotosHttpAsyncTask.this.getContext(), HttpMethod.GET);
        }

        /**
         * The output equals the input URL: for apiUrl "a" this returns "a" whatever
         * contestPhotosHttpRequestDto holds, even null, since it is never dereferenced.
         */
        @Override
        protected String createJsonString(String apiUrl, ContestPhotosHttpRequestDto contestPhotosHttpRequestDto) {
            return apiUrl;
        }
    }
}
