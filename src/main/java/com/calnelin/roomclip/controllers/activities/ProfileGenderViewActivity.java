/*
 * Lets the user set a profile gender from a four-row list and saves it to the server. The checked
 * row position itself is the gender code that is compared, sent and broadcast, so row order
 * defines the codes. onCreate wires Done to editGender and stores the profile's current code.
 * editGender finishes early when the code is unchanged. Otherwise it sends the code and broadcasts
 * a ProfileUpdate on success.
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

import java.util.Arrays;
import java.util.List;

public class ProfileGenderViewActivity extends ProfileAbstractViewActivity {
    /**
     * Gender code from the profile at creation, compared directly with the checked list position.
     */
    private Integer originallySelectedGender;

    @Override
    public String getContentType() {
        return this.getString(R.string.GENDER);
    }

    @Override
    public List<String> getListStrings() {
        // Order matters: position 0 is not selected, 1 male, 2 female, 3 other, and these
        // positions are the codes sent to the server.
        List<String> list = Arrays.asList(getString(R.string.NOT_SELECTED),
                getString(R.string.MALE), getString(R.string.FEMALE), getString(R.string.OTHER));
        return list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RcRootFrameLayout rcRootFrameLayout = (RcRootFrameLayout)findViewById(R.id.profile_edit_root_frame);
        rcRootFrameLayout.setOnDoneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editGender();
            }
        });

        if (getProfile() != null) {
            originallySelectedGender = getProfile().getGender();
        } else {
            // Without a profile the frame leaves select mode and no original code is stored.
            rcRootFrameLayout.setSelectMode(false);
        }
    }

    @Override
    public void setListSelection(ListView listView) {
    }

    private void editGender() {
        BaseHttpAsyncTask<ProfileModifyingHttpRequestDto , ProfileModifyingHttpResultDto> task = new ProfileModifyingHttpAsyncTask(this);
        ListView listView = (ListView)findViewById(R.id.listview);
        int selection = listView.getCheckedItemPosition();

        // Compares positions, not text; e.g. stored code 2 with row 2 checked closes the screen
        // with no request.
        if (selection == originallySelectedGender) {
            finish();
            return;
        }

        ProfileModifyingHttpRequestDto dto = new ProfileModifyingHttpRequestDto();
        final ProfileUpdate update = new ProfileUpdate();
        // The position is sent unchanged, so 0 records no gender rather than mapping to an empty
        // value.
        update.setGender(selection);
        dto.setGender(selection);
        dto.setUserId(UserDefault.getUserId(ProfileGenderViewActivity.this.getApplicationContext()));
        // The update is broadcast and the screen closed only on success; failure shows the
        // connection toast.
        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<ProfileModifyingHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<ProfileModifyingHttpResultDto> container) {
                if (container.getResultDto().isSucceeded()) {
                    update.broadCast(ProfileGenderViewActivity.this.getApplicationContext());
                    finish();
                } else {
                    EventUtils.showConnectionFailedToast(ProfileGenderViewActivity.this);
                }
            };
        });
        task.executeAA(dto);
    }
}
