/*
 * Edits the free-text profile description and saves it to the server. onCreate forces the soft
 * keyboard visible, fills the text field from the "content" intent extra, and wires the root
 * frame's Done button to editDescription. editDescription sends the current text in a
 * ProfileModifyingHttpRequestDto. On success it broadcasts the same text as a ProfileUpdate and
 * finishes; on failure it shows a connection toast.
 */
package com.calnelin.roomclip.controllers.activities;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.system.external.RcActivity;
import com.calnelin.roomclip.app.user.external.ProfileUpdate;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.ProfileModifyingHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.ProfileModifyingHttpResultDto;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.ProfileModifyingHttpAsyncTask;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.views.RcRootFrameLayout;

public class ProfileDescriptionViewActivity extends RcActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard up whenever this window has focus, so typing can start at once.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setContentView(R.layout.profile_descriptionview_base);
        // The "content" extra must be present, as equals is called on it directly; a value of
        // exactly two tab characters is shown as an empty field.
        String str = getIntent().getStringExtra("content");
        if( str.equals("\t\t") ){
            str = "";
        }

        EditText editText = (EditText)findViewById(R.id.edittext);
        editText.setText(str);

        RcRootFrameLayout rcRootFrameLayout = (RcRootFrameLayout)findViewById(R.id.profile_description_root_frame);
        rcRootFrameLayout.setOnDoneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDescription();
            }
        });
    }

    /**
     * Unlike the list editors there is no unchanged-value check, so pressing Done always sends a
     * request, even for identical text or an empty field.
     */
    protected void editDescription() {
        EditText editText = (EditText)findViewById(R.id.edittext);
        final ProfileModifyingHttpRequestDto dto = new ProfileModifyingHttpRequestDto();
        dto.setDescription(editText.getText().toString());
        dto.setUserId(UserDefault.getUserId(getApplicationContext()));
        final ProfileUpdate update = new ProfileUpdate();
        // Request and broadcast use the same text, so local listeners see what the server
        // received.
        update.setDescription(editText.getText().toString());
        BaseHttpAsyncTask<ProfileModifyingHttpRequestDto, ProfileModifyingHttpResultDto> task =
                new ProfileModifyingHttpAsyncTask(this);
        // Only a successful reply closes the screen; otherwise the toast appears and the edited
        // text remains for another try.
        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<ProfileModifyingHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<ProfileModifyingHttpResultDto> container) {
                if (container.getResultDto().isSucceeded()) {
                    update.broadCast(getApplicationContext());
                    finish();
                } else {
                    EventUtils.showConnectionFailedToast(ProfileDescriptionViewActivity.this);
                }
            }
        });
        task.executeAA(dto);
    }
}
