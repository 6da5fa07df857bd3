/*
 * Screen where the user types or picks a tag and gets back its name and id as the activity result.
 * Each edit of two or more characters starts a prefix search whose tag names replace the list's
 * contents. Pressing done or tapping a row sends the chosen name through the listeners, which show
 * the shared progress dialog and call back into AddTagNotify or AddTagConnectionError. Those
 * callbacks dismiss the dialog and then either finish with RESULT_OK or report the failure.
 * Callers read the returned Intent with tagId and tagName.
 */
package com.calnelin.roomclip.controllers.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.system.external.RcActivity;
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog;
import com.calnelin.roomclip.controllers.listeners.AddTagViewAddButtonOnClickListener;
import com.calnelin.roomclip.controllers.listeners.AddTagViewListener;
import com.calnelin.roomclip.controllers.listeners.AddTagViewOnItemClickListener;
import com.calnelin.roomclip.generated.api.TagId;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.TagTextSearchHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.ObtainTagInfoHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.TagTextSearchHttpResultDto;
import com.calnelin.roomclip.models.entities.TagEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.TagTextSearchHttpAsyncTask;
import com.calnelin.roomclip.views.RcRootFrameLayout;

public class AddTagViewActivity extends RcActivity implements AddTagViewListener.AddTagFinishListener {

	public static final int REQUEST_CODE = 1000;
    
    private ProgressDialog mProgressDialog;

    private ArrayAdapter<String> mArrayAdapter;
    /**
     * One request object is reused for every search; each keystroke overwrites its match, query
     * and filter before it is sent.
     */
    private TagTextSearchHttpRequestDto mParam = new TagTextSearchHttpRequestDto();

    /**
     * Reads the "tag_id" extra that AddTagNotify writes; -1 is the missing-value default, so a
     * result without the extra throws instead of yielding a bogus id.
     */
    public static TagId tagId(Intent data) {
        int tagId = data.getIntExtra("tag_id", -1);
        if (tagId == -1) { throw new IllegalStateException("bad responsne"); }
        return new TagId(tagId);
    }

    /**
     * Counterpart of tagId for the "tname" extra; a missing extra comes back as null and is turned
     * into an exception.
     */
    public static String tagName(Intent data) {
        String tagName = data.getStringExtra("tname");
        if (tagName == null) {
            throw new IllegalStateException("bad responsne");
        }
        return tagName;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        
        // Keeps the keyboard shown so the focused text field below can be typed into at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        
        setContentView(R.layout.addtagview_base);

        // Starts empty and is filled only by search results in the text watcher.
        mArrayAdapter = new ArrayAdapter<String>(AddTagViewActivity.this, android.R.layout.simple_list_item_1);

        EditText editText = (EditText)findViewById(R.id.edit_text);
        editText.requestFocus();
        editText.addTextChangedListener(new AddTagViewTextWatcher());

        // Created once and handed to both the done listener and the row-click listener, which show
        // it; only AddTagNotify and AddTagConnectionError dismiss it. Non-cancelable, so it stays
        // up until one of them runs.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.SENDING));
        mProgressDialog.setCancelable(false);

        RcRootFrameLayout rootFrameLayout = (RcRootFrameLayout) findViewById(R.id.add_tag_root_frame);
        // The context passed here must implement AddTagFinishListener, because the listener casts
        // it to find where to report the outcome.
        rootFrameLayout.setOnDoneListener(new AddTagViewAddButtonOnClickListener(AddTagViewActivity.this, editText, mProgressDialog));

        ListView listView = (ListView)findViewById(R.id.listview);
        listView.setAdapter(mArrayAdapter);
        listView.setOnItemClickListener(new AddTagViewOnItemClickListener(AddTagViewActivity.this, mProgressDialog));
    }

    private class AddTagViewTextWatcher implements TextWatcher {

        private BaseHttpAsyncTask.OnFinishListener<TagTextSearchHttpResultDto> mOnFinishListener = new BaseHttpAsyncTask.OnFinishListener<TagTextSearchHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<TagTextSearchHttpResultDto> resultContainer) {
                TagTextSearchHttpResultDto resultDto = resultContainer.getResultDto();

                // Failed searches leave the previous suggestions in place instead of clearing the
                // list.
                if (resultDto.isSucceeded()) {
                    // Clearing first makes the list hold only the latest result set rather than
                    // growing with each keystroke.
                    mArrayAdapter.clear();

                    for (TagEntity entity : resultDto.getTagList()) {
                        mArrayAdapter.add(entity.getTagName());
                    }

                    mArrayAdapter.notifyDataSetChanged();
                }
            }
        };

        private BaseHttpAsyncTask.ConnectionErrorHandler mOnConnectionErrorHandler = exceptionList -> {
            /** エラーメッセージ表示するなら、ここに追記 */
        };


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            final String keyword = s.toString();

            // A new task is made for every edit, because each search is a separate request.
            final BaseHttpAsyncTask<TagTextSearchHttpRequestDto, TagTextSearchHttpResultDto> asyncTask = new TagTextSearchHttpAsyncTask(getApplicationContext());

            {
                // Short input sends nothing and leaves the current list as it is: "a" returns
                // here, while "ab" sends a prefix search for "ab".
                if (keyword.length() < 2) { return; }
                mParam.setMatch("prefix");
                mParam.setQuery(keyword);
                mParam.setFilter("adding_tag");

                asyncTask.setOnFinishListener(mOnFinishListener);
                asyncTask.setConnectionErrorHandler(mOnConnectionErrorHandler);
                asyncTask.executeAA(mParam);
            }
        }
    }

    /**
     * Called by AddTagViewListener when the tag lookup finishes. On success it writes the extras
     * that tagName and tagId read back, then closes the screen.
     */
    @Override
    public void AddTagNotify(ObtainTagInfoHttpResultDto resultDto) {

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

        if (resultDto.isSucceeded()) {

			Intent data = new Intent();
			data.putExtra("tname", resultDto.getTagEntity().getTagName());
            data.putExtra("tag_id", resultDto.getTagEntity().getTagId().intValue());
            setResult(Activity.RESULT_OK, data);

            finish();
        } else {
            Toast.makeText(this, R.string.CONNECTION_FAILED, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Called when the lookup request fails to connect; the dialog is dismissed first so the alert
     * is not hidden behind it.
     */
    @Override
    public void AddTagConnectionError() {

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

        new SingleOptionAlertDialog(
                AddTagViewActivity.this,
                getString(R.string.ERROR),
                getString(R.string.CONNECTION_FAILED)
        ).showAlertDialog();
    }
}
