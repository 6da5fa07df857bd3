/*
 * Text style set built from the body1 style of a default Typography. Each style keeps body1 but
 * takes its own font size from the nested Size table and a line height of 1.4 times that size,
 * both applied by rcTextStyleOf.
 */
package com.calnelin.roomclip.common.ui;

import text.TextStyle;

import material.Typography;

import units.TextUnitKt;

public final class RcTypography {
    public static final RcTypography INSTANCE = new RcTypography();
    private static final TextStyle large;
    private static final TextStyle medium;
    private static final TextStyle oldLarge;
    private static final TextStyle small;
    private static final TextStyle title;

    /**
     * Font sizes in sp: large 19, medium 14, small 12, oldLarge 16 and appBarTitle 16, set once
     * when Size is first used.
     */
    public static final class Size {
        public static final Size INSTANCE = new Size();

        private static final long large;
        private static final long medium;
        private static final long small;

        private static final long oldLarge;

        private static final long appBarTitle;

        private Size() {
        }

        public final long getAppBarTitle_XSAIIZE() {
            return appBarTitle;
        }

        public final long getLarge_XSAIIZE() {
            return large;
        }

        public final long getMedium_XSAIIZE() {
            return medium;
        }

        public final long getOldLarge_XSAIIZE() {
            return oldLarge;
        }

        public final long getSmall_XSAIIZE() {
            return small;
        }

        static {
            large = TextUnitKt.getSp((int) 19);
            medium = TextUnitKt.getSp((int) 14);
            small = TextUnitKt.getSp((int) 12);
            oldLarge = TextUnitKt.getSp((int) 16);
            appBarTitle = TextUnitKt.getSp((int) 16);
        }
    }

    private RcTypography() {
    }

    public final TextStyle getLarge() {
        return large;
    }

    public final TextStyle getMedium() {
        return medium;
    }

    public final TextStyle getOldLarge() {
        return oldLarge;
    }

    public final TextStyle getSmall() {
        return small;
    }

    public final TextStyle getTitle() {
        return title;
    }

    static {
        // Reading Size.INSTANCE below initializes Size first, so its sizes are in place before any
        // style is built. The resulting line heights are 26.6 sp for 19 sp, 22.4 sp for 16 sp,
        // 19.6 sp for 14 sp and 16.8 sp for 12 sp.
        Typography base = new Typography(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null);
        oldLarge = RcTypographyKt._access$rcTextStyleOf_mpE4wyQ(base.getBody1(), Size.INSTANCE.getOldLarge_XSAIIZE());
        large = RcTypographyKt._access$rcTextStyleOf_mpE4wyQ(base.getBody1(), Size.INSTANCE.getLarge_XSAIIZE());
        medium = RcTypographyKt._access$rcTextStyleOf_mpE4wyQ(base.getBody1(), Size.INSTANCE.getMedium_XSAIIZE());
        small = RcTypographyKt._access$rcTextStyleOf_mpE4wyQ(base.getBody1(), Size.INSTANCE.getSmall_XSAIIZE());
        // title and oldLarge share 16 sp but are separate copies, so changing appBarTitle alters
        // only title.
        title = RcTypographyKt._access$rcTextStyleOf_mpE4wyQ(base.getBody1(), Size.INSTANCE.getAppBarTitle_XSAIIZE());
    }
}
