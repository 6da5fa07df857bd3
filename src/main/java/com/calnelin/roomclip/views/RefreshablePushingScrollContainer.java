/*
 * Layers a scroll view and an overlay frame that holds decoration views. Whenever the scroll view
 * reports its current top and bottom edges, each decoration is moved so it keeps a fixed offset
 * from one of those edges. A refresh is forwarded to an optional listener. The prepare methods
 * inflate minimal header and body layouts.
 */
package com.calnelin.roomclip.views;

import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calnelin.roomclip.R;

import java.util.ArrayList;
import java.util.List;

public class RefreshablePushingScrollContainer extends FrameLayout {

	protected RefreshablePushingScrollView scrollView;
	private FrameLayout decorationViewsContainer;
	private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
	private List<DecorationViewInfo> decrationViews = new ArrayList<>();

	public RefreshablePushingScrollContainer(Context context) {
		super(context);

		init(context);
	}

	public RefreshablePushingScrollContainer(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	private void init(Context context) {
		// The scroll view is given this container as well as the context, and its scroll callback
		// drives onScrollViewDrawed.
		scrollView = new RefreshablePushingScrollView(context, this);
		scrollView.setBackgroundResource(R.color.pale_light_grey);
		scrollView.setOnPushingScrollListener(new RefreshablePushingScrollView.OnPushingScrollListener() {
			@Override
			public void onScroll(int top, int bottom) {
				onScrollViewDrawed(top, bottom);
			}
		});

		addView(scrollView, new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// Added after the scroll view, so the decorations draw on top of it.
		decorationViewsContainer = new FrameLayout(context);
		addView(decorationViewsContainer, new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected void onRefresh() {
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh();
		}
	}

	public void addDecorationView(DecorationViewInfo viewInfo) {

		View decoView = viewInfo.view;
		ViewGroup.LayoutParams lp = decoView.getLayoutParams();
		// The view keeps its own layout params. As usual for addView, it must not already have a
		// parent.
		decorationViewsContainer.addView(decoView, lp);

		// The list order is the order decorations are repositioned. Adding the same info twice
		// moves it twice per scroll.
		this.decrationViews.add(viewInfo);
	}

	public void onScrollViewDrawed(int top, int bottom) {
		// Only the vertical position changes; left and right are copied from the view's current
		// layout. The view's height comes from getHeight(), which stays 0 until the view has been
		// laid out once.
		for (DecorationViewInfo info : this.decrationViews) {
			View view = info.view;
			boolean isFromHeader = info.isFromHeader;
			int vtvlMargin = info.vtvlMargin;
			// A header decoration puts its top edge vtvlMargin pixels below the reported top.
			// Example: top -120 and margin 10 place it at -110.
			if (isFromHeader) {
				int lf = view.getLeft();
				int tp = vtvlMargin + top;
				int rt = view.getRight();
				int bm = tp + view.getHeight();
				view.layout(lf, tp, rt, bm);

			} else {
				// A footer decoration puts its bottom edge at the reported bottom plus vtvlMargin,
				// then derives its top by subtracting its height.
				int lf = view.getLeft();
				int tp = vtvlMargin + bottom;
				int rt = view.getRight();
				int bm = tp;
				tp = bm - view.getHeight();
				view.layout(lf, tp, rt, bm);
			}
		}
	}

	public View prepareBodyView(Context context, LayoutInflater layoutInflater) {
		// Inflating with a null parent means the root's XML layout params are not applied.
		View bodyView = layoutInflater.inflate(R.layout.refreshable_push_scroll_minimum_body_view, null, false);
		bodyView.findViewById(R.id.run_button).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		return bodyView;
	}

	public View prepareHeaderView(Context context, LayoutInflater layoutInflater) {
		View headerView = layoutInflater.inflate(R.layout.refreshable_push_scroll_minimum_header_view, null, false);
		return headerView;
	}

	public static class DecorationViewInfo {
		private View view;
		private boolean isFromHeader;
		private int vtvlMargin;

		/**
		 * vtvlMargin is added directly to pixel coordinates in onScrollViewDrawed, so it is in
		 * pixels. isFromHeader picks whether the top or the bottom edge is the anchor.
		 */
		public DecorationViewInfo(View view, boolean isFromHeader, int vtvlMargin) {
			this.view = view;
			this.isFromHeader = isFromHeader;
			this.vtvlMargin = vtvlMargin;
		}
	}
}
