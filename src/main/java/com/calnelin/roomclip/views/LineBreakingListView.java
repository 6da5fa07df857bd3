/*
 * Lays out child views left to right in lines, wrapping to a new line, using RelativeLayout rules.
 * setDatas builds one child per data item, either a button from a layout or a view from the
 * adapter, and gives the children consecutive ids from initialId. On every measure and size
 * change, arrangeChildren picks which children start a line. It then links each child by id either
 * to the child before it or to the first child of the line above. With maxlines unbounded, lines
 * break at this view's width; otherwise they break at a width derived from the total width of all
 * items.
 */
package com.calnelin.roomclip.views;

import com.calnelin.roomclip.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;


import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LineBreakingListView extends RelativeLayout {
	/**
	 * Random base for child ids; a child's id is initialId plus its index, and the layout rules
	 * refer to these ids.
	 */
	private int initialId = new Random().nextInt(2048);
	/**
	 * Spacing values are in pixels; the XML constructor reads them with getDimension.
	 */
	private float horizontalSpacing, verticalSpacing;
	private int maxlines = Integer.MAX_VALUE;
	private OnItemClickListener onItemClickListener;
	private LbvAdapter adapter;

    public interface LbvAdapter{
        public View prepareView(LbvData lbvData);
    }

	public LineBreakingListView(final Context context, final float horizontalSpacing, final float verticalSpacing) {
		super(context);
		this.horizontalSpacing = horizontalSpacing;
		this.verticalSpacing = verticalSpacing;
	}

	@SuppressWarnings("unused")
	public LineBreakingListView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LineBreakingListView);
		horizontalSpacing = ta.getDimension(R.styleable.LineBreakingListView_horizontalSpacing, 0);
		verticalSpacing = ta.getDimension(R.styleable.LineBreakingListView_verticalSpacing, 0);
		maxlines = ta.getInt(R.styleable.LineBreakingListView_maxLines, Integer.MAX_VALUE);
		ta.recycle();
	}

	private void arrangeChildren() {
		List<Integer> firstItems = calculateFirstItems();
		int currentLine = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			LayoutParams params = (LayoutParams) v.getLayoutParams();
			// The first child is pinned to the top left and anchors everything else.
			if (i == 0) {
				params.addRule(ALIGN_PARENT_TOP);
				params.addRule(ALIGN_PARENT_LEFT);
				v.setLayoutParams(params);
			} else {
				if (firstItems.contains(i)) {
					// The child that starts a line goes below the first child of the previous
					// line: with line starts [0, 3, 5], child 3 sits below child 0 and child 5
					// below child 3.
					params.addRule(BELOW, firstItems.get(currentLine) + initialId);
					params.addRule(ALIGN_TOP, TRUE);
					params.addRule(RIGHT_OF, TRUE);
					params.topMargin = (int) verticalSpacing;
					params.leftMargin = 0;
					params.rightMargin = 0;
					params.bottomMargin = 0;
					v.setLayoutParams(params);
					currentLine++;
				} else {
					// Any other child sits to the right of the previous child by id, top-aligned
					// with it, with horizontalSpacing as its left margin; children after the last
					// recorded line start keep running along the last line.
					params.addRule(ALIGN_TOP, initialId + i - 1);
					params.addRule(RIGHT_OF, initialId + i - 1);
					params.addRule(BELOW, TRUE);
					params.leftMargin = (int) horizontalSpacing;
					params.topMargin = 0;
					params.rightMargin = 0;
					params.bottomMargin = 0;
					v.setLayoutParams(params);
				}
			}
		}
	}

	private List<Integer> calculateFirstItems() {
		if (maxlines == Integer.MAX_VALUE) {
			return calculateFirstItemsByParentWidth();
		}
		return calculateFirstItemsByMaxLines();
	}

	private List<Integer> calculateFirstItemsByMaxLines() {
		List<Integer> firstItems = new ArrayList<Integer>();
		// Measures the children without constraints so their natural widths can be compared.
		measureChildren(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		int widthSum = 0;
		for (int i = 0; i < getChildCount(); i++) {
			// Each item's width plus one spacing is added up; the float sum is cut back to an int
			// at every step.
			widthSum += getChildAt(i).getMeasuredWidth() + horizontalSpacing;
		}

		// line width is the parent's width; when the items don't fit in one line it is at least half of their total width
		ViewGroup parentView = (ViewGroup) getParent();
		int standardWidth = parentView.getMeasuredWidth();
		// For example, with parent width 300 and a sum of 800, 300 ≤ 400, so lines break at 400;
		// with a sum of 500, 300 > 250, so 300 stays.
		if (standardWidth <= widthSum) {
			if (standardWidth <= widthSum / 2) {
				standardWidth = widthSum / 2;
			}
		}

		int lineTotalWidthSum = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			int width = v.getMeasuredWidth();
			lineTotalWidthSum += width + horizontalSpacing;
			// A child starts a new line once the running width reaches the limit. The count then
			// restarts from that child's width, without spacing: with 100px items, 10px spacing
			// and a 300 limit, children 0 and 1 fill line one and child 2 starts line two.
			if (lineTotalWidthSum >= standardWidth || i == 0) {
				firstItems.add(i);
				lineTotalWidthSum = getChildAt(i).getMeasuredWidth();
			}
			if (firstItems.size() == maxlines) {
				break;
			}
		}

		return firstItems;
	}

	private List<Integer> calculateFirstItemsByParentWidth() {
		List<Integer> firstItems = new ArrayList<Integer>();
		measureChildren(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		// Uses this view's width from the previous measure pass, because this runs inside
		// onMeasure before super.onMeasure.
		int parentWidth = getMeasuredWidth();
		int lineTotalWidthSum = 0;

		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			int width = v.getMeasuredWidth();
			lineTotalWidthSum += width + horizontalSpacing;
			if (lineTotalWidthSum >= parentWidth || i == 0) {
				firstItems.add(i);
				lineTotalWidthSum = getChildAt(i).getMeasuredWidth();
			}
		}
		return firstItems;
	}

	private void setIdToEachChild() {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setId(initialId + i);
		}
	}

	public LbvAdapter getAdapter() {
		return adapter;
	}

	@Override
	protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
		super.onLayout(true, l, t, r, b);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		// Rules are rebuilt before super.onMeasure so that RelativeLayout measures with the
		// current line breaks.
		arrangeChildren();
		requestLayout();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		arrangeChildren();
		// Posts a layout request so another pass runs with the rules computed for the new size.
		new Handler().post(new Runnable() {
			public void run() {
				requestLayout();
			}
		});

		super.onSizeChanged(w, h, oldw, oldh);
	}

	public void setAdapter(LbvAdapter adapter) {
		this.adapter = adapter;
	}

	public void setDatas(List<LbvData> dataList) {
		removeAllViews();

		for (final LbvData data : dataList) {
			View v;
            if( adapter == null ) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The default view is cast to Button, and it takes its text and tag from the data.
                v = inflater.inflate(R.layout.feed_tag_button, null, false);
                ((Button) v).setText(data.getButtonText());
                v.setTag(data.getButtonTag());
            } else {
                 v = adapter.prepareView(data);
            }
			// indexOf returns the first match, so the same data instance listed twice reports its
			// first position.
			final int number = dataList.indexOf(data);
			v.setOnClickListener(new OnClickListener() {
				public void onClick(final View v) {
					if (onItemClickListener != null) {
						onItemClickListener.onItemClicked(v, LineBreakingListView.this, number);
					}
				}
			});
			this.addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}
		// Ids are set only after all children exist, and arrangeChildren depends on them.
		setIdToEachChild();
	}

	public void setMaxLines(final int maxlines) {
		this.maxlines = maxlines;
	}

	public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
		// Replaces the click handlers of existing children with ones carrying each child's index
		// as its position.
		for (int i = 0; i < getChildCount(); i++) {
			final int number = i;
			getChildAt(i).setOnClickListener(new OnClickListener() {
				public void onClick(final View v) {
					if (onItemClickListener != null) {
						onItemClickListener.onItemClicked(v, LineBreakingListView.this, number);
					}
				}
			});
		}
	}

	public interface OnItemClickListener {
		public void onItemClicked(View v, LineBreakingListView parent, int position);
	}

	/**
	 * Text and tag for one default button.
	 */
	public static class LbvData {
		private String buttonText;
		private Object buttonTag;

		public LbvData(final String buttonText, final Object buttonTag) {
			this.buttonText = buttonText;
			this.buttonTag = buttonTag;
		}

		public Object getButtonTag() {
			return buttonTag;
		}

		public String getButtonText() {
			return buttonText;
		}
	}

}
