/*
 * Draws a verified badge icon sized by a BadgeSize value, which defaults to Small when omitted.
 * VerifiedBadge builds a dirty mask from the caller's flags and either runs or skips its body. It
 * then registers a restart lambda that calls back into VerifiedBadge through the two static
 * helpers below.
 */
package com.calnelin.roomclip.app.user.external;

import res.PainterResources;

import runtime.ChangedFlagsKt;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.ScopeUpdateScope;

import ui.Modifier;

import androidx.compose.foundation.layout.SizeKt;

import foundation.ImageKt;

import functions.Function2;

import com.calnelin.roomclip.R;

import stdlib.Unit;

public abstract class VerifiedBadgeKt {
    /**
     * Re-entry point for a rerun. It ORs bit 0 into changed, and that bit reaches shouldExecute as
     * its second argument.
     */
    private static final Unit verifiedBadgeContent$lambda$1(VerifiedBadge$BadgeSize badgeSize, int changed, int defaults, Composer composer, int unusedChanged) {
        VerifiedBadge(badgeSize, composer, ChangedFlagsKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Forwarder called by the restart lambda; its final int argument is not passed on.
     */
    public static Unit lambda$made$0(VerifiedBadge$BadgeSize badgeSize, int changed, int defaults, Composer composer, int unusedChanged) {
        return verifiedBadgeContent$lambda$1(badgeSize, changed, defaults, composer, unusedChanged);
    }

    public static final void VerifiedBadge(VerifiedBadge$BadgeSize badgeSize, Composer composer, final int changed, final int defaults) {
        int dirty;
        VerifiedBadge$BadgeSize size;
        Composer restartComposer = composer.startRestartGroup(-204922967);
        // Bit 0 of defaults means badgeSize was omitted. In that case both bits of mask 6 are set
        // and no comparison is made. Otherwise, if changed & 6 is 0, the composer compares size: 4
        // means it differs and 2 means it is the same.
        int sizeDefault = defaults & 1;
        if (sizeDefault != 0) {
            dirty = changed | 6;
            size = badgeSize;
        } else if ((changed & 6) == 0) {
            size = badgeSize;
            dirty = changed | (restartComposer.changed(size) ? 4 : 2);
        } else {
            size = badgeSize;
            dirty = changed;
        }
        // Example: changed=0, defaults=0, same size as last time gives dirty=2, and 2&3 equals 2.
        // The first argument is therefore false and bit 0 is clear, so the body is skipped.
        if (restartComposer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (sizeDefault != 0) {
                // The default is applied only when the body runs; the restart lambda captures size
                // after this point.
                size = VerifiedBadge$BadgeSize.Small.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-204922967, dirty, -1, "com.calnelin.roomclip.app.user.external.VerifiedBadge (VerifiedBadge.kt:33)");
            }
            // The image has a null content description and a square size taken from the
            // BadgeSize's dp value.
            ImageKt.Image(PainterResources.painterResource(R.drawable.verified_badge_shop_icon_normal, restartComposer, 0), (String) null, SizeKt.size(Modifier.Companion, size.getDp_D9Ej5fM()), null, null, 0.0f, null, restartComposer, 48, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            final VerifiedBadge$BadgeSize scopeSize = size;
            // Lets the runtime recompose this badge with the same arguments
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return VerifiedBadgeKt.lambda$made$0(scopeSize, changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }
}
