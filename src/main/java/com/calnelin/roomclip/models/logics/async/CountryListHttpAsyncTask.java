/*
 * Fetches the country list by GET, with the query string built from the request DTO, and passes
 * the body unchanged to the shared JSON mapping. Logout on an auth.login false reply keeps the
 * base task's default of enabled.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.CountryListHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.CountryListHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class CountryListHttpAsyncTask extends BaseHttpAsyncTask<CountryListHttpRequestDto, CountryListHttpResultDto> {
    public CountryListHttpAsyncTask(Context context) {
        super(context);
    }

    @Override
    protected BaseHttpLogic<CountryListHttpRequestDto, CountryListHttpResultDto> prepareHttpLogic() {
        return new CountryListHttpLogic();
    }

    private class CountryListHttpLogic extends BaseHttpLogic<CountryListHttpRequestDto, CountryListHttpResultDto> {
        CountryListHttpLogic() {
            // Uses the enclosing task's context as an inner class; the method is fixed to GET.
            super(getContext(), HttpMethod.GET);
        }

        @Override
        protected String createJsonString(String response, CountryListHttpRequestDto httpRequestDto) {
            return response;
        }
    }
}
