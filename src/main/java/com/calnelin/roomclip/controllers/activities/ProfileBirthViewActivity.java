/*
 * Lets the user pick a birth year for their profile and saves it to the server. getListStrings
 * builds the choices, with a not-selected row at position 0 followed by every year from 1901 to
 * the current year. setListSelection scrolls near a typical year. onCreate wires Done to
 * editBirthYear, which skips the request for no selection or an unchanged year. It then sends the
 * year, or an empty string for position 0. A successful reply broadcasts the matching
 * ProfileUpdate and closes the screen.
 */
package com.calnelin.roomclip.controllers.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.user.external.ProfileUpdate;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.ProfileModifyingHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.ProfileModifyingHttpResultDto;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.ProfileModifyingHttpAsyncTask;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.views.RcRootFrameLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ProfileBirthViewActivity extends ProfileAbstractViewActivity {
    /**
     * Birth year string from the profile at creation; null when there is no profile, so every
     * checked row is treated as a change.
     */
    private String originallySelecteYear;

    @Override
    public String getContentType() {
        return this.getString(R.string.BIRTH);
    }

    @Override
    public List<String> getListStrings() {
        List<String> list = new ArrayList<>();


        list.add(getString(R.string.NOT_SELECTED));

        Calendar cal = Calendar.getInstance();
        // Year Y lands at position Y - 1900 because position 0 is taken by the not-selected label;
        // the list holds 1 + (current year - 1900) entries.
        for (int i = 1901; i < (cal.get(Calendar.YEAR) + 1); i++) {
            list.add(String.valueOf(i));
        }

        return list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RcRootFrameLayout rcRootFrameLayout = (RcRootFrameLayout)findViewById(R.id.profile_edit_root_frame);
        rcRootFrameLayout.setOnDoneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editBirthYear();
            }
        });

        if (getProfile() != null) {
            originallySelecteYear = getProfile().getBirthYear();
        } else {
            rcRootFrameLayout.setSelectMode(false);
        }
    }

    @Override
    public void setListSelection(ListView listView) {
        // Given the numbering above, position 80 is the row for 1980, so the list opens scrolled
        // around that year.
        listView.setSelection(80);
    }

    private void editBirthYear() {
        BaseHttpAsyncTask<ProfileModifyingHttpRequestDto , ProfileModifyingHttpResultDto> task = new ProfileModifyingHttpAsyncTask(this);
        ListView listView = (ListView)findViewById(R.id.listview);
        int selection = listView.getCheckedItemPosition();
        // With no checked row the screen closes and no request is made.
        if (selection == ListView.INVALID_POSITION) {
            finish();
            return;
        }
        Object obj = listView.getAdapter().getItem(selection);
        String birth = obj.toString();

        // Compares the displayed text, so choosing the same year the profile already holds closes
        // the screen without a request.
        if (birth.equals(originallySelecteYear)) {
            finish();
            return;
        }
        ProfileModifyingHttpRequestDto dto = new ProfileModifyingHttpRequestDto();
        final ProfileUpdate update = new ProfileUpdate();
        // Position 0 is the not-selected label, so an empty string is sent and broadcast in its
        // place.
        if (selection != 0 ) {
            dto.setBirth(birth);
            update.setBirthYear(birth);
        } else {
            dto.setBirth("");
            update.setBirthYear("");
        }
        dto.setUserId(UserDefault.getUserId(ProfileBirthViewActivity.this.getApplicationContext()));
        // The update is broadcast and the screen closed only on success; otherwise a connection
        // toast is shown and the user can retry.
        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<ProfileModifyingHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<ProfileModifyingHttpResultDto> container) {
                if (container.getResultDto().isSucceeded()) {
                    update.broadCast(ProfileBirthViewActivity.this.getApplicationContext());
                    finish();
                } else {
                    EventUtils.showConnectionFailedToast(ProfileBirthViewActivity.this);
                }
            };
        });
        task.executeAA(dto);
    }
}
