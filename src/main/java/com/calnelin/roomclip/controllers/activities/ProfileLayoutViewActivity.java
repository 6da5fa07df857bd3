/*
 * Lets the user pick a room layout for their profile from a fixed list and saves the choice to the
 * server when the done button is pressed. onCreate wires the done button to editLayout and records
 * the layout the profile held on entry. editLayout reads the checked row and closes the screen
 * with no request when nothing is checked or the value is unchanged. Otherwise it sends the new
 * value, broadcasts a ProfileUpdate and finishes on success, and shows a toast on failure.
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

public class ProfileLayoutViewActivity extends ProfileAbstractViewActivity
{
    /**
     * Layout from the profile given at creation; stays null when there is no profile, so any
     * checked row then counts as a change.
     */
    private String originallySelectedLayout;

    @Override
    public String getContentType()
    {
        return getString(R.string.LAYOUT);
    }

    @Override
    public List<String> getListStrings()
    {
        // Position 0 is the "not selected" entry. editLayout sends it as an empty layout, so it
        // has to stay first.
        return Arrays.asList(getString(R.string.NOT_SELECTED),
                             "1R",
                             "1K",
                             "1DK",
                             "1LDK",
                             "2K",
                             "2DK",
                             "2LDK",
                             "3K",
                             "3DK",
                             "3LDK",
                             "4K",
                             "4DK",
                             "4LDK",
                             getString(R.string.OTHER));
    }

    /**
     * Empty: no extra row is checked or scrolled to here.
     */
    @Override
    public void setListSelection(ListView listView)
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        RcRootFrameLayout frameLayout = (RcRootFrameLayout)findViewById(R.id.profile_edit_root_frame);

        frameLayout.setOnDoneListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                editLayout();
            }
        });

        // With no profile the frame's select mode is turned off and originallySelectedLayout is
        // left null.
        if (getProfile() != null)
            originallySelectedLayout = getProfile().getLayout();
        else
            frameLayout.setSelectMode(false);
    }

    /**
     * Builds one profile-modifying request from the checked row, filling the request DTO and the
     * ProfileUpdate with the same layout string so the broadcast matches what was sent.
     */
    private void editLayout()
    {
        BaseHttpAsyncTask<ProfileModifyingHttpRequestDto, ProfileModifyingHttpResultDto> ts =
            new ProfileModifyingHttpAsyncTask(this);

        ListView listView = (ListView)findViewById(R.id.listview);
        int checkedPosition = listView.getCheckedItemPosition();
        // No checked row means there is nothing to save, so the screen closes without a network
        // call.
        if (checkedPosition == ListView.INVALID_POSITION)
        {
            finish();
            return;
        }
        Object layout = listView.getAdapter().getItem(checkedPosition);

        // The displayed label is compared with the stored layout, e.g. profile "2LDK" with row
        // "2LDK" checked closes the screen and sends nothing.
        if (layout.toString().equals(originallySelectedLayout))
        {
            finish();
            return;
        }

        ProfileModifyingHttpRequestDto param = new ProfileModifyingHttpRequestDto();
        final ProfileUpdate profileUpdate = new ProfileUpdate();

        if (checkedPosition == 0)
        {
            param.setLayout("");
            profileUpdate.setLayout("");
        }
        else
        {
            String selectedLayout;

            // Under a Japanese locale the label goes through FixupProfile.layoutJaToEn before
            // sending; in any other locale the label is sent as displayed.
            if (NSLocale.lang().equals("ja"))
                selectedLayout = FixupProfile.layoutJaToEn(layout.toString());
            else
                selectedLayout = layout.toString();

            param.setLayout(selectedLayout);
            profileUpdate.setLayout(selectedLayout);
        }

        param.setUserId(UserDefault.getUserId(getApplicationContext()));

        // On success the update is broadcast before finish so other listeners see the new layout;
        // on failure the screen stays open and the user can press done again.
        ts.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<ProfileModifyingHttpResultDto>()
        {
            @Override
            public void onFinish(HttpResultContainer<ProfileModifyingHttpResultDto> container)
            {
                if (container.getResultDto().isSucceeded())
                {
                    profileUpdate.broadCast(getApplicationContext());
                    finish();
                }
                else
                {
                    EventUtils.showConnectionFailedToast(ProfileLayoutViewActivity.this);
                }
            }
        });

        ts.executeAA(param);
    }
}
