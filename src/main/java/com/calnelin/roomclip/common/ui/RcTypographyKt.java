/*
 * Derives app text styles from a base TextStyle.
 */
package com.calnelin.roomclip.common.ui;

import text.TextStyle;

import style.LineHeightStyle;

import units.TextUnit;
import units.TextUnitKt;

public abstract class RcTypographyKt {
    /**
     * Public pass-through that lets RcTypography reach the private rcTextStyleOf.
     */
    public static final TextStyle _access$rcTextStyleOf_mpE4wyQ(TextStyle base, long fontSize) {
        return rcTextStyleOf(base, fontSize);
    }

    private static final TextStyle rcTextStyleOf(TextStyle base, long fontSize) {
        // Line height is 1.4 times the font size
        TextUnitKt.checkArithmetic(fontSize);
        // The line height keeps the font size's unit type and scales only its value, so 14 sp
        // becomes 19.6 sp.
        long lineHeight = TextUnitKt.pack(TextUnit.getRawType(fontSize), TextUnit.getValue(fontSize) * 1.4f);
        LineHeightStyle lineHeightStyle = base.getLineHeightStyle();
        // The base's alignment is kept, or the library default when base has none, while trimming
        // is always set to None.
        LineHeightStyle lineHeightStyle2 = lineHeightStyle == null ? LineHeightStyle.Companion.getDefault() : lineHeightStyle;
        return TextStyle.copy$default(base, 0L, fontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, new LineHeightStyle(lineHeightStyle2.getAlignment(), LineHeightStyle.Trim.Companion.getNone(), null), 0, 0, null, 15597565, null);
    }
}
