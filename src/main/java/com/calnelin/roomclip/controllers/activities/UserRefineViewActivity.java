/*
 * Builds the user filter screen: a list with one row per profile column except region, each row
 * holding a column title and a content value. The same objects list goes to the adapter, to the
 * search listener on the done control and to the "content_changed" receiver. When a
 * content_changed broadcast arrives, the receiver passes the intent, the list and the adapter to
 * MoreProfileViewOnReceive.changed. The receiver is registered in onCreate and removed in
 * onDestroy, so it lives exactly as long as the activity.
 */
package com.calnelin.roomclip.controllers.activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.system.external.RcActivity;
import com.calnelin.roomclip.controllers.adapters.MoreProfileViewCustomAdapter;
import com.calnelin.roomclip.controllers.listeners.UserRefineViewOnItemClickListener;
import com.calnelin.roomclip.controllers.listeners.UserRefineViewSearchButtonOnClickListener;
import com.calnelin.roomclip.models.data_classes.AbstractPairData;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.utils.receivers.receive_classes.MoreProfileViewOnReceive;
import com.calnelin.roomclip.views.RcRootFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UserRefineViewActivity extends RcActivity
{
	private ListView           mListView;
	/**
	 * Filter rows shared by reference with the adapter, the search listener and the broadcast
	 * receiver.
	 */
	private List<Object>                  objects;
	private MoreProfileViewCustomAdapter customAdapter;
	private ProgressDialog    mProgress;

    /**
     * Plain intent with no extras; onCreate builds every row from scratch.
     */
    public static Intent createIntent(Context context)
    {
        return new Intent(context, UserRefineViewActivity.class);
    }

    private BroadcastReceiver receiver_content_changed = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            MoreProfileViewOnReceive.changed(intent, UserRefineViewActivity.this, objects, customAdapter);
        }
    };

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userrefineview_base);
		int displayWidth;
		SharedPreferences preferences = this.getSharedPreferences("main", MODE_PRIVATE);

		RcRootFrameLayout rootFrame = (RcRootFrameLayout) findViewById(R.id.user_refine_root_frame);
		objects = new ArrayList<Object>();

		rootFrame.setOnDoneListener(new UserRefineViewSearchButtonOnClickListener(this, objects));

		mProgress = new ProgressDialog(this);
		mProgress.setMessage(getString(R.string.SENDING));
		mProgress.setCancelable(true);

		// Falls back to 320 when "displayWidth" has not been saved in the "main" preferences.
		displayWidth = preferences.getInt("displayWidth", 320);
		customAdapter = new MoreProfileViewCustomAdapter(this, R.layout.moreprofileview_row, objects, displayWidth, UserDefault.getUserId(this));

		String columntTitles[] = {
				getResources().getString(R.string.COUNTRY),
				getResources().getString(R.string.REGION),
				getResources().getString(R.string.STYLE),
				getResources().getString(R.string.JOB),
				getResources().getString(R.string.GENDER),
				getResources().getString(R.string.BIRTH),
				getResources().getString(R.string.LAYOUT),
				getResources().getString(R.string.AREA)
		};

		for (int i = 0; i < columntTitles.length; i++)
		{
			// The region row is not listed here
			if (!columntTitles[i].equals(getResources().getString(R.string.REGION)))
			{
				AbstractPairData data = new AbstractPairData() {};
				data.setColumnData(columntTitles[i]);
				// Gender starts at "0" and every other row starts at the "\t\t" unset marker,
				// giving seven rows: country, style, job, gender, birth, layout and area.
				if (columntTitles[i].equals(getResources().getString(R.string.GENDER)))
					data.setContentData("0");
				else
					data.setContentData("\t\t");

				objects.add(data);
			}
		}

		mListView = (ListView)findViewById(R.id.listview);
		mListView.setOnItemClickListener(new UserRefineViewOnItemClickListener(this));
		mListView.setAdapter(customAdapter);

        LocalBroadcastManager.getInstance(this).registerReceiver(receiver_content_changed, new IntentFilter("content_changed"));
	}

    @Override
    protected void onDestroy()
    {
        // Unregistering before super.onDestroy pairs with the registration in onCreate, so no
        // receiver is left holding this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver_content_changed);

        super.onDestroy();
    }
}
