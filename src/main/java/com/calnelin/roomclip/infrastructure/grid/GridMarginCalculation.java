/*
 * Splits a spacing width among grid columns so each item index gets a left and a right margin. The
 * constructor fixes one unit per column, the margins depend only on the index modulo columnCount,
 * and setRect writes them with zero top and bottom.
 */
package com.calnelin.roomclip.infrastructure.grid;

import android.graphics.Rect;

public class GridMarginCalculation {

	private final int unit;
	public final int totalMargin;
	private final int columnCount;
	private final boolean includeEndMargin;

	public GridMarginCalculation(float totalWidth, int columnCount, boolean includeEndMargin) {
		// For example, width 30 with 3 columns and no end margin gives unit 10 and totalMargin 30,
		// so index 1 gets left 10 and right 10.
		unit = Math.round(totalWidth / (includeEndMargin ? columnCount + 1 : columnCount));
		totalMargin = unit * columnCount;
		this.columnCount = columnCount;
		this.includeEndMargin = includeEndMargin;
	}

	public GridMarginCalculation(float totalWidth, int columnCount) {
		this(totalWidth, columnCount, false);
	}

	public int leftMargin(int albumIndex) {
		if (includeEndMargin) return totalMargin - (albumIndex% columnCount)*unit;
		else return (albumIndex% columnCount)*unit;
	}

	public int rightMargin(int albumIndex) {
		if (includeEndMargin) return (albumIndex% columnCount+1)*unit;
		else return totalMargin - (albumIndex% columnCount+1)*unit;
	}

	public void setRect(Rect rect, int albumIndex) {
		rect.set(leftMargin(albumIndex), 0, rightMargin(albumIndex), 0);
	}
}
