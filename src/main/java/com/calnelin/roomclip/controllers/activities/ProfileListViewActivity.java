/*
 * Base screen that fetches a list of choices over HTTP and shows them as a single-choice list,
 * with one item pre-checked. onCreate sets the layout, reads the "profile" and "content" intent
 * extras, attaches an empty adapter and starts loadContent. Subclasses supply the async task, its
 * request and the mapping from a result to display strings. loadContent shows the progress view
 * while the request runs. A succeeded result fills the adapter and checks the row equal to the
 * "content" value, while a failed result or a connection error shows the error text.
 */
package com.calnelin.roomclip.controllers.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.system.external.RcActivity;
import com.calnelin.roomclip.controllers.listeners.ProfileAbstractOnItemClickListener;
import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto;
import com.calnelin.roomclip.models.entities.UserProfileEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.views.RcRootFrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class ProfileListViewActivity<Param extends BaseHttpRequestDto, Result extends BaseHttpResultDto>
    extends RcActivity
{
    private TextView errorTextView;
    private View progress;
    private ListView listView;
    private CustomAdapter adapter;
    /**
     * Profile from the "profile" extra; null when the intent carries none.
     */
    private UserProfileEntity profile;

    protected abstract List<String> onObtainSelectionList(Result resultDto);

    protected abstract Param prepareRequest();

    protected abstract BaseHttpAsyncTask<Param, Result> prepareAsyncTask();

    public abstract void setListSelection(ListView listView);

    public abstract String getContentType();

    public abstract List<String> getListStrings();

    /**
     * Final so every subclass reads the same profile; it is only set once super.onCreate has run.
     */
    public final UserProfileEntity getProfile()
    {
        return profile;
    }

    /**
     * This and the next two helpers each make exactly one of the list, progress and error views
     * visible and hide the other two.
     */
    private void showErrorMessage()
    {
        listView.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        errorTextView.setVisibility(View.VISIBLE);
    }

    private void showList()
    {
        listView.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        errorTextView.setVisibility(View.GONE);
    }

    private void showProgress()
    {
        listView.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        errorTextView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The content view must be set before any findViewById call; subclasses look up the same
        // frame after calling super.onCreate.
        setContentView(R.layout.profile_contentsview_base);

        RcRootFrameLayout frameLayout = (RcRootFrameLayout)findViewById(R.id.profile_edit_root_frame);
        frameLayout.setTitle(getContentType());
        profile = (UserProfileEntity)this.getIntent().getSerializableExtra("profile");
        // The "content" extra is the value currently chosen, used after loading to pre-check its
        // row.
        String title = getIntent().getStringExtra("content");

        errorTextView = (TextView)findViewById(R.id.profile_select_list_error);
        progress = findViewById(R.id.profile_select_list_progress);

        listView = (ListView)findViewById(R.id.listview);

        // The adapter starts empty; rows are only added once a request succeeds.
        adapter =
            new CustomAdapter(this, R.layout.simple_list_item_single_choice, new ArrayList<String>());

        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Row clicks go to a listener built with this activity and its content type.
        listView.setOnItemClickListener(new ProfileAbstractOnItemClickListener(this, getContentType()));

        loadContent(title);

    }

    /**
     * Runs one request through the subclass's task and request, then fills the list and chooses
     * the checked row, or shows the error view.
     */
    protected void loadContent(final String title)
    {
        showProgress();

        BaseHttpAsyncTask<Param, Result> ts = prepareAsyncTask();

        Param param = prepareRequest();

        ts.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<Result>()
        {
            @Override
            public void onFinish(HttpResultContainer<Result> container)
            {
                // An unsucceeded result leaves the adapter unchanged and shows only the error
                // text.
                if (!container.getResultDto().isSucceeded())
                {
                    showErrorMessage();
                    return;
                }

                List<String> datalist = onObtainSelectionList(container.getResultDto());

                // addAll appends to whatever the adapter already holds, so another load without
                // clearing adds every row again.
                adapter.addAll(datalist);

                if (!TextUtils.isEmpty(title))
                {
                    boolean found = false;
                    // Exact-match linear search where the first match wins, e.g. title "Tokyo"
                    // found at row 13 checks row 13 and scrolls to it.
                    for (int loop = 0, count = adapter.getCount(); loop < count ; loop++)
                    {
                        if (title.equals(adapter.getItem(loop)))
                        {
                            listView.setItemChecked(loop, true);
                            listView.setSelection(loop);
                            found = true;
                            break;
                        }
                    }
                    // setListSelection is only consulted when the given value is not in the list
                    if (!found)
                        setListSelection(listView);
                }
                else
                {
                    // With no title, row 0 is checked; in ProfileRegionViewActivity that row is
                    // the not-selected entry.
                    listView.setItemChecked(0, true);
                    setListSelection(listView);
                }

                showList();
            }
        });

        // Connection failures arrive here rather than through onFinish, and they also end on the
        // error view.
        ts.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler()
        {
            @Override
            public void onError(List<Exception> exceptions)
            {
                showErrorMessage();
            }
        });

        ts.executeAA(param);
    }

    /**
     * Draws the standard single-choice row and sets a hoverable background on every row it
     * returns, including recycled views.
     */
    private class CustomAdapter extends ArrayAdapter<String>
    {
        public CustomAdapter(Context context, int resource, List<String> objects)
        {
            super(context, resource, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View standardView = super.getView(position, convertView, parent);
            standardView.setBackgroundResource(R.drawable.common_simple_hoverable_1_r);

            return standardView;
        }
    }
}
