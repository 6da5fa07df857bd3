/*
 * Shows a single-choice list of regions for the country named in the "country" extra. onCreate
 * hides the list, keeps the progress bar showing and starts loadRegions, which turns the country
 * name into an id through the raw countries table and requests the region list from the server. On
 * success the shared objects list gets NOT_SELECTED followed by the region names. showData then
 * fills and reveals the list, swapping in the Japanese prefectures for Japan under a ja locale,
 * and pre-checks the row matching the "content" extra. A failed result or a connection error
 * leaves the progress bar showing and the list hidden.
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
import com.calnelin.roomclip.common.misc.NSLocale;
import com.calnelin.roomclip.controllers.listeners.ProfileAbstractOnItemClickListener;
import com.calnelin.roomclip.infrastructure.android.ReadTXT;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.RegionListHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.RegionListHttpResultDto;
import com.calnelin.roomclip.models.entities.RegionEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.RegionListHttpAsyncTask;
import com.calnelin.roomclip.views.RcRootFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class RegionRefineViewActivity extends RcActivity
{
	private ProgressBar mProgressBar;
	private ListView mListView;
	private List<String> objects;

	/**
	 * Each non-empty line of the countries resource is an id, a tab and a name; the first line
	 * whose name equals the "country" extra gives the id, so a line "5\tFrance" with extra
	 * "France" returns 5.
	 */
	private Integer getCountryId()
	{
		String allCountries = ReadTXT.getString(this, R.raw.countries);
		// Lines are split on the platform line separator; with limit 0, trailing empty strings are
		// dropped, and empty lines in between are skipped by the length check below.
		String[] countriesTextSplit = allCountries.split(System.getProperty("line.separator"), 0);
		String selectedCountryId = "";
		for (int i = 0; i < countriesTextSplit.length ; i++)
		{
			if (countriesTextSplit[i].length() == 0)
				continue;

			String[] fields = countriesTextSplit[i].split("\t", 0);

			String id = fields[0];
			String countryName = fields[1];

			if(getIntent().getStringExtra("country").equals(countryName))
			{
				selectedCountryId = id;
				break;
			}
		}

		return Integer.parseInt(selectedCountryId);
	}

	private void loadRegions()
	{
		// 地域一覧取得
		final BaseHttpAsyncTask<RegionListHttpRequestDto, RegionListHttpResultDto> task = new RegionListHttpAsyncTask(this);
		RegionListHttpRequestDto requestDto = new RegionListHttpRequestDto();
		// The "user_exists" offer value is sent as given, together with the country id looked up
		// from the table.
		requestDto.setOffer("user_exists");
		requestDto.setCountryId(getCountryId());

		task.setOnFinishListener(
        		new BaseHttpAsyncTask.OnFinishListener<RegionListHttpResultDto>()
				{
					@Override
					public void onFinish(HttpResultContainer<RegionListHttpResultDto> result)
					{
						RegionListHttpResultDto regionResult = result.getResultDto();

						if(regionResult.isSucceeded())
						{
							mProgressBar.setVisibility(View.GONE);
							// NOT_SELECTED is added first, so row 0 means no region both here and
							// in showData.
							objects.add(getString(R.string.NOT_SELECTED));
							for(RegionEntity region : regionResult.getRegionList())
							{
								objects.add(region.getRegionName());
							}
							showData();
						}
						return;
					}
				});

		task.setConnectionErrorHandler(
				        new BaseHttpAsyncTask.ConnectionErrorHandler()
				        {
							@Override
							public void onError(List<Exception> errs)
							{
								// Connection errors are swallowed, so the progress bar keeps
								// showing and the list stays invisible.
								return;
							}
				        });

        task.executeAA(requestDto);
        return;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile_contentsview_with_progress_base);

		RcRootFrameLayout rootFrame = (RcRootFrameLayout) findViewById(R.id.search_condition_select_root_frame);
		rootFrame.setTitle(this.getString(R.string.REGION));

		mListView = (ListView) findViewById(R.id.listview);
		mListView.setVisibility(View.INVISIBLE);
		objects = new ArrayList<String>();
		mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
		loadRegions();
	}

	public void showData()
	{
		// 日本かつ日本語の場合は都道府県の一覧に置き換える
		if(getIntent().getStringExtra("country").equals("Japan") && NSLocale.lang().equals("ja"))
		{
			// The server regions are discarded and replaced by NOT_SELECTED plus all 47 prefecture
			// names, which keeps row 0 as the unselected entry.
			objects.clear();
			objects.add(getString(R.string.NOT_SELECTED));
			String prefectures[] = { "北海道", "青森県", "岩手県", "宮城県", "秋田県", "山形県", "福島県",
					"茨城県", "栃木県", "群馬県", "埼玉県", "千葉県", "東京都", "神奈川県",
					"新潟県", "富山県", "石川県", "福井県", "山梨県", "長野県", "岐阜県", "静岡県",
					"愛知県", "三重県", "滋賀県", "京都府", "大阪府", "兵庫県", "奈良県", "和歌山県",
					"鳥取県", "島根県", "岡山県", "広島県", "山口県", "徳島県", "香川県", "愛媛県",
					"高知県", "福岡県", "佐賀県", "長崎県", "熊本県", "大分県", "宮崎県", "鹿児島県", "沖縄県"};
			for (int i=0; i<47; i++)
				objects.add(prefectures[i]);
		}

		mListView.setAdapter(new CustomAdapter(this, R.layout.simple_list_item_single_choice, objects));

		// Local copy of the value of ListView.CHOICE_MODE_SINGLE.
		final int CHOICE_MODE_SINGLE = 1;
		mListView.setChoiceMode(CHOICE_MODE_SINGLE);
		mListView.setOnItemClickListener(new ProfileAbstractOnItemClickListener(this, getString(R.string.REGION)));
		mListView.setVisibility(View.VISIBLE);

		// "\t\t" marks an unset region and checks row 0; otherwise the first row whose text equals
		// the content is checked and scrolled to, and if no row matches, nothing is checked.
		if (getIntent().getStringExtra("content").equals("\t\t")) {
			mListView.setItemChecked(0, true);
		}
		else
		{
			for (int i = 0; i < objects.size(); i++)
			{
				if (getIntent().getStringExtra("content").equals(objects.get(i)))
				{
					mListView.setItemChecked(i, true);
					mListView.setSelection(i);
					break;
				}
			}
		}
	}

	/**
	 * Keeps the standard row view but gives every row, whether new or recycled, the hoverable
	 * background.
	 */
	private class CustomAdapter extends ArrayAdapter<String>
	{
		public CustomAdapter(Context context, int resource, List<String> data)
		{
			super(context, resource, data);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View view = super.getView(position, convertView, parent);
			view.setBackgroundResource(R.drawable.common_simple_hoverable_1_r);
			return view;
		}
	}
}
