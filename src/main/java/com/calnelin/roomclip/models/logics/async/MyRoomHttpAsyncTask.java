/*
 * Fetches a room profile with a GET through BaseHttpAsyncTask, then keeps the locally stored room
 * number in step with it. prepareHttpLogic supplies a GET logic that returns the base URL
 * unchanged. onReceiveResult then inspects the result container. If the fetch succeeded, the
 * profile's user id is compared with the id kept in UserDefault. Only when the two match is the
 * room number written through SharedPreferencesManager. Profiles of other users never touch local
 * storage.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.MyRoomHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.MyRoomHttpResultDto;
import com.calnelin.roomclip.models.entities.UserProfileEntity;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;
import com.calnelin.roomclip.utils.SharedPreferencesManager;
import com.calnelin.roomclip.utils.UserDefault;

public class MyRoomHttpAsyncTask extends BaseHttpAsyncTask<MyRoomHttpRequestDto, MyRoomHttpResultDto> {

    // +----------------------------------------------------------------------+
    // | Constructor(s)
    // +----------------------------------------------------------------------+
    public MyRoomHttpAsyncTask(Context context) {
        super(context);
    }

    // +----------------------------------------------------------------------+
    // | Method(s) for BaseHttpAsyncTask
    // +----------------------------------------------------------------------+
    @Override
    protected BaseHttpLogic<MyRoomHttpRequestDto, MyRoomHttpResultDto> prepareHttpLogic() {
        return new MyRoomHttpLogic();
    }

    // Stores the room number locally when the fetched profile is the logged-in user's
    @Override
    protected void onReceiveResult(HttpResultContainer<MyRoomHttpResultDto> resultContainer) {
        // The DTO is read straight from the container. Its success flag decides whether anything
        // below runs.
        MyRoomHttpResultDto resultDto = resultContainer.getResultDto();

        // On a failed result the method returns without reading the body, so stored data is left
        // as it was.
        if (resultDto.isSucceeded()) {
            // The profile is taken from the response body. Its user id and room number drive both
            // checks below.
            UserProfileEntity userProfile = resultDto.getBody().getProfiles();

            int fetchedUserId = userProfile.getUserId();
            // The locally saved user id is held as a string, so it must be validated before it can
            // be compared with the int from the profile.
            String userIdString = UserDefault.getUserId(this.getContext());
            // Proceeds only when the stored id exists and is all digits. For example, "42" passes,
            // while null, "" or "abc" skip the update rather than reaching parseInt.
            if (userIdString != null && userIdString.matches("^[0-9]+$")) {
                // Example: stored "42" and fetched userId 42 match, so the room number is checked.
                // A fetched userId of 7 would leave storage unchanged.
                if (fetchedUserId == Integer.parseInt(userIdString)) {
                    int fetchedRoomNumber = userProfile.getRoomNumber();
                    SharedPreferencesManager spManager = new SharedPreferencesManager(this.getContext());
                    // Writes only on change. For example, a stored 5 and a fetched 8 lead to
                    // setRoomNo(8), while a stored 8 and a fetched 8 skip the write.
                    if (spManager.getRoomNo() != fetchedRoomNumber) {
                        spManager.setRoomNo(fetchedRoomNumber);
                    }
                }
            }
        }
    }


    // =========================================================================
    // = Private classes
    // =========================================================================
    private class MyRoomHttpLogic extends BaseHttpLogic<MyRoomHttpRequestDto, MyRoomHttpResultDto> {
        MyRoomHttpLogic() {
            // GET is fixed. The context is read from the enclosing task, which also supplies it to
            // onReceiveResult.
            super(MyRoomHttpAsyncTask.this.getContext(), HttpMethod.GET);
        }
        @Override
        protected String createJsonString(String baseUrlString, MyRoomHttpRequestDto requestDto) {
            // Returns the base URL as passed in. requestDto adds nothing here.
            return baseUrlString;
        }
    }
}
