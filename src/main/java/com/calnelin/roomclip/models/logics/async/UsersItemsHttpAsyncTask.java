/*
 * Plugs a GET request into the base async HTTP task. prepareHttpLogic hands the task a fresh inner
 * logic object tied to this task's context, and that logic returns the caller's url unchanged as
 * its request string.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.UsersItemsHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.UsersItemsHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class UsersItemsHttpAsyncTask extends BaseHttpAsyncTask<UsersItemsHttpRequestDto, UsersItemsHttpResultDto> {

    public UsersItemsHttpAsyncTask(Context context) {
        super(context);
    }

    @Override
    protected BaseHttpLogic<UsersItemsHttpRequestDto, UsersItemsHttpResultDto> prepareHttpLogic() {
        return new UsersItemsHttpLogic();
    }


    /**
     * As a non-static inner class, its constructor reads the enclosing task's context, so it can
     * only be created from a live task instance.
     */
    private class UsersItemsHttpLogic extends BaseHttpLogic<UsersItemsHttpRequestDto, UsersItemsHttpResultDto> {

        private UsersItemsHttpLogic() {
            super(UsersItemsHttpAsyncTask.this.getContext(), HttpMethod.GET);
        }

        @Override
        protected String createJsonString(String url, UsersItemsHttpRequestDto param) {
            return url;
        }
    }

}
