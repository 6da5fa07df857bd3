/*
 * Sends a profile change as a PUT through the BaseHttpAsyncTask flow. prepareHttpLogic returns an
 * inner logic object built from this task's context with PUT fixed. That object returns the base
 * URL unchanged. The TAG field holds the class's simple name.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.ProfileModifyingHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.ProfileModifyingHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class ProfileModifyingHttpAsyncTask extends BaseHttpAsyncTask<ProfileModifyingHttpRequestDto, ProfileModifyingHttpResultDto> {
    /**
     * Holds the simple class name, "ProfileModifyingHttpAsyncTask". The field is public and
     * non-final, so any holder of a task can reassign it.
     */
    public String TAG = ProfileModifyingHttpAsyncTask.class.getSimpleName();

    // +----------------------------------------------------------------------+
    // | Constructor(s)
    // +----------------------------------------------------------------------+
    public ProfileModifyingHttpAsyncTask(Context context) {
        // Context only. setLogOutIfNotAutherized stays at the base default.
        super(context);
    }

    // +----------------------------------------------------------------------+
    // | Method(s) for BaseHttpAsyncTask
    // +----------------------------------------------------------------------+
    @Override
    protected BaseHttpLogic<ProfileModifyingHttpRequestDto, ProfileModifyingHttpResultDto> prepareHttpLogic() {
        // A new inner logic object per call. It needs this task for its context.
        return new ProfileModifyingHttpLogic();
    }


    // +----------------------------------------------------------------------+
    // | Method(s) for BaseHttpLogic
    // +----------------------------------------------------------------------+
    private class ProfileModifyingHttpLogic extends BaseHttpLogic<ProfileModifyingHttpRequestDto, ProfileModifyingHttpResultDto> {
        public ProfileModifyingHttpLogic() {
            // PUT is fixed for profile changes. The context is read through
            // ProfileModifyingHttpAsyncTask.this at construction.
            super(ProfileModifyingHttpAsyncTask.this.getContext(), HttpMethod.PUT);
        }

        @Override
        protected String createJsonString(String baseUrlString, ProfileModifyingHttpRequestDto requestDto) {
            // Returns the base URL exactly as given. No requestDto value is added here.
            return baseUrlString;
        }
    }
}
