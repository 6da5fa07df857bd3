/*
 * Lets the user pick a floor-area range for their profile from a fixed list and saves it to the
 * server. onCreate wires the root frame's Done button to editArea and remembers the profile's
 * current area. editArea reads the checked row and finishes without a request when nothing is
 * checked or the value is unchanged. Otherwise it sends a ProfileModifyingHttpRequestDto. On
 * success the same value is broadcast as a ProfileUpdate and the screen closes; on failure a
 * connection toast is shown and the screen stays open.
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

public class ProfileAreaViewActivity extends ProfileAbstractViewActivity {
    /**
     * Area held by the profile when the screen opened; it stays null when there is no profile, so
     * any checked row then counts as a change.
     */
    private String originallySelectedArea;

    @Override
    public String getContentType() {
        return this.getString(R.string.AREA);
    }

    @Override
    public List<String> getListStrings() {
        // Position 0 must stay the not-selected label, because editArea sends an empty string for
        // position 0 instead of the row text; the list has 19 fixed-size entries.
        List<String> list = Arrays.asList(getString(R.string.NOT_SELECTED),
                "~15㎡", "15~20㎡", "20~25㎡", "25~30㎡", "30~35㎡", "35~40㎡", "40~45㎡", "45~50㎡",
                "50~60㎡", "60~70㎡", "70~80㎡", "80~90㎡", "90~100㎡",
                "100~200㎡", "200~300㎡", "300~400㎡", "400~500㎡", "500㎡~");

        return list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RcRootFrameLayout rcRootFrameLayout = (RcRootFrameLayout)findViewById(R.id.profile_edit_root_frame);
        rcRootFrameLayout.setOnDoneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editArea();
            }
        });

        if (getProfile() != null) {
            originallySelectedArea = getProfile().getArea();
        } else {
            // Without a profile the frame is switched out of select mode and nothing is stored for
            // comparison.
            rcRootFrameLayout.setSelectMode(false);
        }
    }

    private void editArea() {
        BaseHttpAsyncTask<ProfileModifyingHttpRequestDto , ProfileModifyingHttpResultDto> task = new ProfileModifyingHttpAsyncTask(this);
        ListView listView = (ListView)findViewById(R.id.listview);
        int selection = listView.getCheckedItemPosition();
        // No checked row closes the screen without sending anything.
        if (selection == ListView.INVALID_POSITION) {
            finish();
            return;
        }
        Object obj = listView.getAdapter().getItem(selection);

        // Compares the row text with the stored area; for position 0 this is the label text, not
        // the empty string that would be sent.
        if (obj.toString().equals(originallySelectedArea)) {
            finish();
            return;
        }

        ProfileModifyingHttpRequestDto dto = new ProfileModifyingHttpRequestDto();
        final ProfileUpdate update = new ProfileUpdate();
        update.setArea(selection == 0 ? "" : obj.toString());
        dto.setArea(selection == 0 ? "" : obj.toString());
        dto.setUserId(UserDefault.getUserId(ProfileAreaViewActivity.this.getApplicationContext()));
        // The update is broadcast and the screen finished only on success; a failed result leaves
        // it open so Done can be pressed again.
        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<ProfileModifyingHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<ProfileModifyingHttpResultDto> container) {
                if (container.getResultDto().isSucceeded()) {
                    update.broadCast(ProfileAreaViewActivity.this.getApplicationContext());
                    finish();
                } else {
                    EventUtils.showConnectionFailedToast(ProfileAreaViewActivity.this);
                }
            }
        });
        task.executeAA(dto);
    }

    /**
     * Left empty, so the list keeps its default scroll position.
     */
    @Override
    public void setListSelection(ListView listView) {
    }
}
