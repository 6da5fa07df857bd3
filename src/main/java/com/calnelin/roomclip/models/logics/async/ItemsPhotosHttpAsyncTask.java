/*
 * Fetches item photos with an HTTP GET; BaseHttpAsyncTask drives the request using the logic from
 * prepareHttpLogic.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.ItemsPhotosHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.ItemsPhotosHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class ItemsPhotosHttpAsyncTask extends
        BaseHttpAsyncTask<ItemsPhotosHttpRequestDto, ItemsPhotosHttpResultDto> {
    public ItemsPhotosHttpAsyncTask(Context context) {
        super(context);
    }

    /**
     * A new ItemsPhotosHttpLogic is built on each call.
     */
    @Override
    protected BaseHttpLogic<ItemsPhotosHttpRequestDto, ItemsPhotosHttpResultDto> prepareHttpLogic() {
        return new ItemsPhotosHttpLogic();
    }

    /**
     * An inner class, so its constructor can use the enclosing task's Context; the method is fixed
     * to GET.
     */
    private class ItemsPhotosHttpLogic extends
            BaseHttpLogic<ItemsPhotosHttpRequestDto, ItemsPhotosHttpResultDto> {
        public ItemsPhotosHttpLogic() {
            super(ItemsPhotosHttpAsyncTask.this.getContext(), BaseHttpLogic.HttpMethod.GET);
        }

        /**
         * Returns the url argument unchanged.
         */
        @Override
        protected String createJsonString(String url,
                ItemsPhotosHttpRequestDto dto) {
            return url;
        }
    }
}
