/*
 * Loads a country list over HTTP and shows it as a single-choice list whose first entry is a "not
 * selected" label. onCreate hides the list, creates the backing list and starts loadCountries. On
 * a successful result the finish listener fills objects and calls showData, which builds the
 * adapter, attaches the item click listener and checks the entry matching the "content" intent
 * extra. On an unsuccessful result or a connection error nothing runs, so the progress bar stays
 * shown and the list stays invisible.
 */
package com.calnelin.roomclip.controllers.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.system.external.RcActivity;
import com.calnelin.roomclip.controllers.listeners.ProfileAbstractOnItemClickListener;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.CountryListHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.CountryListHttpResultDto;
import com.calnelin.roomclip.models.entities.CountryEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.CountryListHttpAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class CountryRefineViewActivity extends RcActivity {

    private ListView mListView;
    /**
     * Backing list for the adapter, created in onCreate and filled only once the load succeeds;
     * showData reads it by position.
     */
    private List<String> objects;
    private ProgressBar mProgressBar;

    private void loadCountries() {
        final BaseHttpAsyncTask<CountryListHttpRequestDto, CountryListHttpResultDto> activity =
                new CountryListHttpAsyncTask(this);

        CountryListHttpRequestDto params = new CountryListHttpRequestDto();
        params.setOffer("user_exists");

        BaseHttpAsyncTask.OnFinishListener<CountryListHttpResultDto> onFinishListener =
                new BaseHttpAsyncTask.OnFinishListener<CountryListHttpResultDto>() {
                    @Override
                    public void onFinish(final HttpResultContainer<CountryListHttpResultDto> result) {
                        final CountryListHttpResultDto results = result.getResultDto();
                        // Only a successful result fills the list; otherwise the progress bar is
                        // left visible.
                        if(results.isSucceeded()) {
                            mProgressBar.setVisibility(View.GONE);
                            // The label goes in before any country so that it always sits at
                            // position 0, which showData checks for the "\t\t" content value.
                            objects.add(getString(R.string.NOT_SELECTED));
                            for(CountryEntity country : results.getCountryList()) {
                                objects.add(country.getCountryName());
                            }
                            showData();
                        }
                    }
                };
        // The handler returns at once, so after a connection failure the screen keeps its progress
        // bar and an invisible list.
        BaseHttpAsyncTask.ConnectionErrorHandler connectionErrorHandler =
                new BaseHttpAsyncTask.ConnectionErrorHandler() {
                    @Override
                    public void onError(List<Exception> exceptions) {

                        return;
                    }
                };
        activity.setOnFinishListener(onFinishListener);
        activity.setConnectionErrorHandler(connectionErrorHandler);
        activity.executeAA(params);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.profile_contentsview_with_progress_base);
        mListView = (ListView) this.findViewById(R.id.listview);
        // Kept invisible until showData has an adapter to show; loadCountries fills objects
        // asynchronously.
        mListView.setVisibility(View.INVISIBLE);
        objects = new ArrayList<String>();
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);

        loadCountries();
    }

    public void showData() {
        CustomAdapter adapter = new CustomAdapter(this, R.layout.simple_list_item_single_choice, objects);

        mListView.setAdapter(adapter);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        ProfileAbstractOnItemClickListener onItemClickListener =
                new ProfileAbstractOnItemClickListener(this, getString(R.string.COUNTRY));
        mListView.setOnItemClickListener(onItemClickListener);
        mListView.setVisibility(View.VISIBLE);
        // Content "\t\t" checks position 0, the not-selected label; any other value is searched
        // for among the entries.
        if(getIntent().getStringExtra("content").equals("\t\t")) {
            mListView.setItemChecked(0,true);
        }else {
            int size = objects.size();

            // The first equal entry is checked and scrolled to; if no name matches, no row is
            // checked.
            for (int i = 0; i < size; i++) {
                if (getIntent().getStringExtra("content").equals(objects.get(i))) {
                    mListView.setItemChecked(i, true);
                    mListView.setSelection(i);
                    break;
                }
            }
        }
    }
    /**
     * Adds a background drawable to each row the default ArrayAdapter view creates.
     */
    private class CustomAdapter extends ArrayAdapter<String> {
        public CustomAdapter(Context context, int textViewResourceId, List<String> objects) {
            super(context, textViewResourceId, objects);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = super.getView(position, convertView, parent);
            v.setBackgroundResource(R.drawable.common_simple_hoverable_1_r);
            return v;
        }
    }
}
