/*
 * Runs a GET whose result is parsed as a UsersPhotosHttpResultDto through BaseHttpAsyncTask.
 * prepareHttpLogic returns a fresh inner logic each time it is called. That logic uses the
 * enclosing task's Context and the GET method.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.UsersPhotosHttpParamDto;
import com.calnelin.roomclip.models.dtos.results.UsersPhotosHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class UsersPhotosHttpAsyncTask extends
        BaseHttpAsyncTask<UsersPhotosHttpParamDto, UsersPhotosHttpResultDto> {

    public UsersPhotosHttpAsyncTask(Context context) {

        super(context);
    }

    @Override protected BaseHttpLogic<UsersPhotosHttpParamDto,
            UsersPhotosHttpResultDto> prepareHttpLogic() {

        return new UsersPhotosHttpLogic();
    }


    private class UsersPhotosHttpLogic extends BaseHttpLogic<UsersPhotosHttpParamDto,
            UsersPhotosHttpResultDto> {

        public UsersPhotosHttpLogic() {

            // The logic needs the outer task's Context here, so it can only be created from a task
            // instance.
            super(UsersPhotosHttpAsyncTask.this.getContext(), HttpMethod.GET);
        }

        @Override
        protected String createJsonString(String url, UsersPhotosHttpParamDto requestBody) {

            // Bodyは不必要
            return url;
        }


    }
}
