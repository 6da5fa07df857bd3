/*
 * Async task that issues a GET and yields the reply carrying the duplication flag. Like the
 * sign-up task, its constructor changes a base-task setting, and its private logic object takes
 * the task's context.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.UsersAuthGetHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.UsersAuthGetHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class UsersAuthGetHttpAsyncTask extends BaseHttpAsyncTask<UsersAuthGetHttpRequestDto, UsersAuthGetHttpResultDto> {

    public UsersAuthGetHttpAsyncTask(Context context) {
        super(context);
        // Done in the constructor so the setting is fixed before the task is ever started.
        setLogOutIfNotAutherized(false);
    }

    @Override
    protected BaseHttpLogic<UsersAuthGetHttpRequestDto, UsersAuthGetHttpResultDto> prepareHttpLogic() {
        return new UsersAuthGetHttpLogic();
    }

    /**
     * An inner class so it can reach the enclosing task's context.
     */
    private class UsersAuthGetHttpLogic extends BaseHttpLogic<UsersAuthGetHttpRequestDto, UsersAuthGetHttpResultDto> {

        public UsersAuthGetHttpLogic() {
            // GET, unlike the other tasks here, which use POST or PUT.
            super(UsersAuthGetHttpAsyncTask.this.getContext(), HttpMethod.GET);
        }

        @Override
        protected String createJsonString(String defaultJsonString, UsersAuthGetHttpRequestDto paramDto) {
            // Leaves the JSON as passed in, so nothing is added to the default string.
            return defaultJsonString;
        }
    }
}
