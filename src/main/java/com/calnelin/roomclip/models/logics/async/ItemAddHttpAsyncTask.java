/*
 * Posts an item-add request through BaseHttpAsyncTask, using the logic object created here.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.ItemAddHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.ItemAddHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class ItemAddHttpAsyncTask extends
        BaseHttpAsyncTask<ItemAddHttpRequestDto, ItemAddHttpResultDto> {
    public ItemAddHttpAsyncTask(Context context) {
        super(context);
    }


    /**
     * Builds a fresh ItemAddHttpLogic per call.
     */
    @Override
    protected BaseHttpLogic<ItemAddHttpRequestDto, ItemAddHttpResultDto> prepareHttpLogic() {
        return new ItemAddHttpLogic();
    }

    private class ItemAddHttpLogic extends
            BaseHttpLogic<ItemAddHttpRequestDto, ItemAddHttpResultDto> {
        /**
         * Reads the Context from the enclosing ItemAddHttpAsyncTask and fixes the method to POST.
         */
        ItemAddHttpLogic() {
            super(ItemAddHttpAsyncTask.this.getContext(), HttpMethod.POST);
        }

        /**
         * Hands back the url it received, unchanged.
         */
        @Override
        protected String createJsonString(String url,
                ItemAddHttpRequestDto dto) {
            return url;
        }
    }
}
