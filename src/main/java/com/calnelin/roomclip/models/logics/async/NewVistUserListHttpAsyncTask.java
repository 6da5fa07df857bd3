/*
 * Loads the list of new visiting users with a GET through BaseHttpAsyncTask. prepareHttpLogic
 * gives the base class an inner logic object. That object takes this task's context and returns
 * the base URL without changes.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.NewVisitUserListHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.NewVistUserListHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class NewVistUserListHttpAsyncTask extends BaseHttpAsyncTask<NewVisitUserListHttpRequestDto, NewVistUserListHttpResultDto> {

    public NewVistUserListHttpAsyncTask(Context context) {
        // Only the context is passed on. The base setLogOutIfNotAutherized default stays.
        super(context);
    }

    @Override
    protected BaseHttpLogic<NewVisitUserListHttpRequestDto, NewVistUserListHttpResultDto> prepareHttpLogic() {
        // A new logic object is made for each call and is tied to this task.
        return new NewVistUserListHttpLogic();
    }


    // =========================================================================
    // = Private classes
    // =========================================================================
    private class NewVistUserListHttpLogic extends BaseHttpLogic<NewVisitUserListHttpRequestDto, NewVistUserListHttpResultDto> {
        public NewVistUserListHttpLogic() {
            // The method is fixed to GET. The context comes from the outer task at construction.
            super(NewVistUserListHttpAsyncTask.this.getContext(), HttpMethod.GET);
        }

        @Override
        protected String createJsonString(String baseUrl, NewVisitUserListHttpRequestDto requestDto) {
            // Hands back baseUrl as is. No request field is added here.
            return baseUrl;
        }
    }
}
