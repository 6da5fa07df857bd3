/*
 * Hosts a one-page ViewPager whose content depends on the display mode passed in the intent.
 * openUsersSearchPage builds that intent data by writing SHOW_SEARCH_ONLY under DISPLAY_MODE.
 * onCreate reads the mode back, inflates the layout and makes the toolbar navigation finish the
 * activity. initTabs then puts a UserSearchFragment into the pager.
 */
package com.calnelin.roomclip.controllers.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.system.external.RcActivity;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;
import com.calnelin.roomclip.controllers.fragments.UserSearchFragment;
import com.calnelin.roomclip.views.RcRootFrameLayout;

@SuppressLint("SetJavaScriptEnabled")
public class VisitViewRootActivity extends RcActivity
{
	/**
	 * intent extrasの表示モードのキー
	 */
	private static final String DISPLAY_MODE = "displayMode";
	private RcRootFrameLayout rootFrame;

	private enum DisplayMode
	{
		/**
		 * ユーザーの検索画面だけを表示する
		 */
		SHOW_SEARCH_ONLY
	}
	/**
	 * Parsed from the intent in onCreate; it must be set before initTabs runs, because initTabs
	 * switches on it.
	 */
	private DisplayMode displayMode;

	public static OpenAction openUsersSearchPage()
	{
		Bundle bundle = new Bundle();
		bundle.putString(DISPLAY_MODE, DisplayMode.SHOW_SEARCH_ONLY.name());
		return OpenAction.Companion.of(VisitViewRootActivity.class, bundle);
	}

	/**
	 * ViewPager adapter holding a single fragment
	 */
	private static class SingleViewFragmentAdapter extends FragmentPagerAdapter
	{
		/**
		 * The one fragment returned for every position; with getCount at 1, only position 0 is
		 * ever requested.
		 */
		private final Fragment fragment;

		SingleViewFragmentAdapter(FragmentManager fm, Fragment fragment)
		{
			super(fm);
			this.fragment = fragment;
		}

		@Override
		public Fragment getItem(int position)
		{
			return fragment;
		}

		@Override
		public int getCount()
		{
			return 1;
		}
	}

	/**
	 * Tabを初期化
	 */
	protected void initTabs()
	{
		ViewPager pager = (ViewPager) findViewById(R.id.visit_root_pager);
		switch (displayMode)
		{
			case SHOW_SEARCH_ONLY:
				SingleViewFragmentAdapter adapter = new SingleViewFragmentAdapter(getSupportFragmentManager(), new UserSearchFragment());
				pager.setAdapter(adapter);
				break;

			default:
				// Any mode without a case here fails at once instead of leaving the pager without
				// an adapter.
				throw new IllegalStateException("unexpected DisplayMode: " + this.displayMode);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// valueOf needs the exact enum name written by openUsersSearchPage; a missing or unknown
		// extra makes this throw before the layout is set.
		displayMode = DisplayMode.valueOf(getIntent().getStringExtra(DISPLAY_MODE));
		setContentView(R.layout.visitview_root_base);

		rootFrame =(RcRootFrameLayout) findViewById(R.id.user_search_root);
		rootFrame.setNavigationOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

		initTabs();
	}
}
