/*
 * Lets the user pick a job category for their profile and saves it to the server. getListStrings
 * supplies localized labels with the not-selected label at position 0. onCreate wires Done to
 * editJob and remembers the profile's current job. editJob stops early when nothing is checked or
 * the label matches the stored job. Otherwise it sends an empty string for position 0, or the
 * label, converted by FixupProfile.jobJaToEn under a Japanese locale. The same value is broadcast
 * as a ProfileUpdate after a successful reply, and the screen then closes.
 */
package com.calnelin.roomclip.controllers.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.user.external.ProfileUpdate;
import com.calnelin.roomclip.common.misc.NSLocale;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.ProfileModifyingHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.ProfileModifyingHttpResultDto;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.ProfileModifyingHttpAsyncTask;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.FixupProfile;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.views.RcRootFrameLayout;

import java.util.Arrays;
import java.util.List;

public class ProfileJobViewActivity extends ProfileAbstractViewActivity {
    /**
     * Job string from the profile at creation; null without a profile, so any checked row proceeds
     * to a request.
     */
    private String originallySelectedJob;

    @Override
    public String getContentType() {
        return this.getString(R.string.JOB);
    }

    @Override
    public List<String> getListStrings() {
        // Ten entries with the not-selected label first; editJob relies on position 0 being that
        // label.
        List<String> list = Arrays.asList(getString(R.string.NOT_SELECTED),
                getString(R.string.HOUSEWIFE_HOUSEHUSBAND),
                getString(R.string.STUDENT),
                getString(R.string.RELATED_INTERIOR),
                getString(R.string.ARCHITECT),
                getString(R.string.COSMETIC_BEAUTY),
                getString(R.string.FASHION),
                getString(R.string.IT),
                getString(R.string.AGRICULTURE_FORESTRY_FISHERY),
                getString(R.string.OTHERS));
        return list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RcRootFrameLayout rcRootFrameLayout = (RcRootFrameLayout)findViewById(R.id.profile_edit_root_frame);
        rcRootFrameLayout.setOnDoneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editJob();
            }
        });

        if (getProfile() != null) {
            originallySelectedJob = getProfile().getJob();
        } else {
            // Without a profile the frame is switched out of select mode.
            rcRootFrameLayout.setSelectMode(false);
        }
    }

    @Override
    public void setListSelection(ListView listView) {
    }

    private void editJob() {
        BaseHttpAsyncTask<ProfileModifyingHttpRequestDto , ProfileModifyingHttpResultDto> task = new ProfileModifyingHttpAsyncTask(this);
        ListView listView = (ListView)findViewById(R.id.listview);
        int selection = listView.getCheckedItemPosition();
        // No checked row closes the screen without a request.
        if (selection == ListView.INVALID_POSITION) {
            finish();
            return;
        }
        Object obj = listView.getAdapter().getItem(selection);
        // Assigned only in the non-zero branch below, where it holds the value actually sent.
        String jobStr;

        // Compares the displayed label with the stored job before any locale conversion is
        // applied.
        if (obj.toString().equals(originallySelectedJob)) {
            finish();
            return;
        }

        ProfileModifyingHttpRequestDto dto = new ProfileModifyingHttpRequestDto();
        final ProfileUpdate update = new ProfileUpdate();
        // Position 0 sends and broadcasts an empty string instead of the label.
        if (selection == 0) {
            dto.setJob("");
            update.setJob("");
        } else {
            // Japanese job labels are sent to the server in their English form
            if (NSLocale.lang().equals("ja")) {
                jobStr = FixupProfile.jobJaToEn(obj.toString());
            } else {
                jobStr = obj.toString();
            }

            // Request and local update get the same converted value, so listeners see what the
            // server stored.
            dto.setJob(jobStr);
            update.setJob(jobStr);
        }
        dto.setUserId(UserDefault.getUserId(ProfileJobViewActivity.this.getApplicationContext()));
        // Success broadcasts and closes the screen; failure shows a toast and keeps it open for
        // another try.
        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<ProfileModifyingHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<ProfileModifyingHttpResultDto> container) {
                if (container.getResultDto().isSucceeded()) {
                    update.broadCast(ProfileJobViewActivity.this.getApplicationContext());
                    finish();
                } else {
                    EventUtils.showConnectionFailedToast(ProfileJobViewActivity.this);
                }
            };
        });
        task.executeAA(dto);

    }
}
