/*
 * Issues a DELETE with DeleteItemHttpRequestDto and DeleteItemHttpResultDto as its types. Each
 * time prepareHttpLogic is called, it creates a new inner logic bound to this task's context.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.DeleteItemHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.DeleteItemHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class DeleteItemHttpAsyncTask extends BaseHttpAsyncTask<DeleteItemHttpRequestDto, DeleteItemHttpResultDto> {

    public DeleteItemHttpAsyncTask(Context context) {
        super(context);
    }

    @Override
    protected BaseHttpLogic<DeleteItemHttpRequestDto, DeleteItemHttpResultDto> prepareHttpLogic() {
        return new DeleteItemHttpLogic();
    }

    private class DeleteItemHttpLogic extends BaseHttpLogic<DeleteItemHttpRequestDto, DeleteItemHttpResultDto> {

        public DeleteItemHttpLogic() {
            // Uses the outer task's context via DeleteItemHttpAsyncTask.this.
            super(DeleteItemHttpAsyncTask.this.getContext(), HttpMethod.DELETE);
        }

        /**
         * Returns apiUrl itself, so the string handed back never depends on
         * deleteItemHttpRequestDto.
         */
        @Override
        protected String createJsonString(String apiUrl, DeleteItemHttpRequestDto deleteItemHttpRequestDto) {
            return apiUrl;
        }
    }
}
