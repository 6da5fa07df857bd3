/*
 * Returns a copy of the given text value made by f0_2.c, passing sizeSp as the size and a second
 * value built from the size's unit with its magnitude scaled by 1.4; the public accessor only
 * forwards to the private builder.
 */
package com.calnelin.roomclip.common.ui;

import l3.v_2;
import l3.w_2;

import y2.f0_2;

public abstract class RcTypgraphyKt {

    public static final f0_2 _access$rcTextStyleOf_mpE4wyQ(f0_2 text, long sizeSp) {
        return rcTextStyleOf_mpE4wyQ(text, sizeSp);
    }

    private static f0_2 rcTextStyleOf_mpE4wyQ(f0_2 text, long sizeSp) {

        w_2.b(sizeSp);
        return f0_2.c(text, 0L, sizeSp,
                null, null, null, null, null, 0L, null, null, null,
                0L, null, null, null, 0, 0,
                w_2.i(v_2.f(sizeSp), v_2.h(sizeSp) * 1.4f), null,
                new y2.w_2(false), null, 0, 0, null, 0xf5fffd, null);


    }

}
