/*
 * Fills the table by linear interpolation between successive points, rounded with Math.round; a
 * segment from (0, 40) to (128, 138) gives 89 at input 64.
 */
package com.calnelin.roomclip.utils.img_filter.params;

/**
 * Builds a 256-entry tone curve from control points (input, output, input, output, ...), joined by
 * straight lines. The inputs must start at 0, end at 255 and rise.
 */
final class ToneCurve {

	private ToneCurve() {
	}

	static int[] of(int... points) {
		int[] curve = new int[256];
		// Steps one point at a time; a trailing odd value is ignored.
		for (int i = 0; i + 3 < points.length; i += 2) {
			int x0 = points[i], y0 = points[i + 1], x1 = points[i + 2], y1 = points[i + 3];
			for (int x = x0; x <= x1; x++) {
				curve[x] = Math.round(y0 + (y1 - y0) * (float) (x - x0) / (x1 - x0));
			}
		}
		return curve;
	}
}
