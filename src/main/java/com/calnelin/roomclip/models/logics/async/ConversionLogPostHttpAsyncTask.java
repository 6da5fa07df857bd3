/*
 * POSTs a ConversionLogPostHttpRequestDto and expects a ConversionLogPostHttpResultDto.
 * BaseHttpAsyncTask carries out the run, and a private inner logic supplies the method and the URL
 * string.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.ConversionLogPostHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.ConversionLogPostHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class ConversionLogPostHttpAsyncTask extends BaseHttpAsyncTask<ConversionLogPostHttpRequestDto, ConversionLogPostHttpResultDto> {

    public ConversionLogPostHttpAsyncTask(Context context) {
        super(context);
    }

    @Override
    protected BaseHttpLogic<ConversionLogPostHttpRequestDto, ConversionLogPostHttpResultDto> prepareHttpLogic() {
        return new ConversionLogHttpLogic();
    }

    /**
     * Named ConversionLogHttpLogic, without Post; the method it sends is set to POST in the
     * constructor below.
     */
    private class ConversionLogHttpLogic extends BaseHttpLogic<ConversionLogPostHttpRequestDto, ConversionLogPostHttpResultDto> {

        public ConversionLogHttpLogic() {
            super(ConversionLogPostHttpAsyncTask.this.getContext(), HttpMethod.POST);
        }

        /**
         * Returns apiUrl as given; the DTO argument is not read.
         */
        @Override
        protected String createJsonString(String apiUrl, ConversionLogPostHttpRequestDto conversionLogPostHttpRequestDto) {
            return apiUrl;
        }
    }
}
