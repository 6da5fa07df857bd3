/*
 * Hands the filled shopping-bag drawable resource, loaded through d_2.c, to A0_2.d, together with
 * a modifier chain built from the caller's modifier and the value of n0_2.b.e(). A bit mask built
 * from changed and defaults decides whether that work runs or A() is called instead. When x()
 * yields a non-null scope, the function registers a lambda that calls ShoppingBadge again with the
 * same modifier and flags.
 */
package com.calnelin.roomclip.app.item.external;

import A1.d_2;

import G0.A0_2;

import J0.e1_2;
import J0.l_2;
import J0.v_2;
import J0.z1_2;

import S1.h_2;

import W0.m_2;

import androidx.compose.foundation.layout.X_2;

import com.calnelin.roomclip.R;

import d1.n0_2;

import xb.J_2;

public abstract class ShoppingBadgeKt {
    public static final void ShoppingBadge(m_2 modifier, l_2 composer, final int changed, final int defaults) {
        l_2 composerStartRestartGroup = composer.q(-524631656);
        // A set bit 1 in defaults means the caller left modifier out; it is then replaced by m_2.c
        // and its bits in dirty are forced on.
        int defaultModifier = defaults & 1;
        // Example: with defaults 0 and changed 0, dirty is 4 when S(modifier) returns true and 2
        // when it returns false; with defaults 1 and changed 0, dirty is 6.
        int dirty;
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.S(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // For dirty 4, dirty & 3 is 0, so the first argument is true; for dirty 2 or 6, dirty & 3
        // is 2, so it is false.
        if (composerStartRestartGroup.C((dirty & 3) != 2, dirty & 1)) {
            if (defaultModifier != 0) {
                modifier = m_2.c;
            }
            if (v_2.L()) {
                v_2.U(-524631656, dirty, -1, "com.calnelin.roomclip.app.item.external.ShoppingBadge (ShoppingBadge.kt:19)");
            }
            A0_2.d(d_2.c(R.drawable.system_shopping_bag_filled, composerStartRestartGroup, 0), null,
                    X_2.p(X_2.A(X_2.p(X_2.A(modifier, null, false, 3, null), h_2.l(24)), null, true, 1, null), h_2.l(32)),
                    n0_2.b.e(), composerStartRestartGroup, 3120, 0);
            if (v_2.L()) {
                v_2.T();
            }
        } else {
            composerStartRestartGroup.A();
        }
        z1_2 scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.x();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final m_2 finalModifier = modifier;
            // Re-runs this composable when the scope is recomposed
            scopeUpdateScopeEndRestartGroup.a((scopeComposer, scopeChanged) -> ShoppingBadge$lambda$0(finalModifier, changed, defaults, (l_2) scopeComposer, (Integer) scopeChanged));
        }
    }

    private static final J_2 ShoppingBadge$lambda$0(m_2 modifier, int changed, int defaults, l_2 composer, int force) {
        // The low bit of changed is set before it passes through e1_2.a, and defaults is passed on
        // unchanged, so the re-entry keeps the original default handling.
        ShoppingBadge(modifier, composer, e1_2.a(changed | 1), defaults);
        return J_2.a;
    }
}
