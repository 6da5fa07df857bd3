/*
 * Two badge styles with swapped colors: Item tints with Base00 on a MainA background, and Question
 * tints with MainA on Base00. Each color is a packed long read from RcColor.
 */
package com.calnelin.roomclip.app.item.external;

import com.calnelin.roomclip.common.ui.RcColor;

public enum ItemBadgeType {
    Item(RcColor.INSTANCE.getBase00_0d7_KjU(), RcColor.INSTANCE.getMainA_0d7_KjU()),
    Question(RcColor.INSTANCE.getMainA_0d7_KjU(), RcColor.INSTANCE.getBase00_0d7_KjU());

    private final long baseTintColor;
    private final long baseBgColor;

    private ItemBadgeType(long baseTintColor, long baseBgColor) {
        this.baseTintColor = baseTintColor;
        this.baseBgColor = baseBgColor;
    }

    public final long getBaseBgColor_0d7_KjU() {
        return this.baseBgColor;
    }

    public final long getBaseTintColor_0d7_KjU() {
        return this.baseTintColor;
    }
}
