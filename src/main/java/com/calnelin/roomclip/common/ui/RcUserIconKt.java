/*
 * Composable that draws a user icon clipped to a circle: a loaded image scaled with Crop when info
 * is present, otherwise the rc_user_noimage drawable. The $changed and $default flags decide which
 * parameters are compared through the composer and whether the body runs or its group is skipped.
 * The restart scope calls the function again with the same arguments when it has to recompose.
 */
package com.calnelin.roomclip.common.ui;

import res.PainterResources_androidKt;

import runtime.Composer;
import runtime.ComposerKt;
import runtime.RecomposeScopeImplKt;
import runtime.ScopeUpdateScope;

import ui.Modifier;

import draw.ClipKt;

import foundation.ImageKt;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.image.ImageLoadInfo;

import shape.RoundedCornerShapeKt;

import layout.ContentScale;

import lang.Unit;

public abstract class RcUserIconKt {
    public static final void RcUserIcon(ImageLoadInfo info, String contentDescription, Modifier modifier, Composer $composer, final int $changed, final int $default) {
        Modifier modifier2 = modifier;
        ImageLoadInfo info2 = info;
        int i;
        Composer $composer2 = $composer.startRestartGroup(-51323610);
        int $dirty = $changed;
        // When the caller's bits for info are zero, the composer compares info itself and ORs 4
        // into $dirty if it changed or 2 if not; contentDescription and modifier do the same with
        // 32 or 16 and 256 or 128.
        if (($changed & 6) == 0) {
            boolean infoChanged = ($changed & 8) == 0 ? $composer2.changed(info2) : $composer2.changedInstance(info2);
            if (infoChanged) {
                i = 4;
            } else {
                i = 2;
            }
            $dirty |= i;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(contentDescription) ? 32 : 16;
        }
        // Bit 4 of $default marks modifier as omitted: its dirty bits are fixed at 384 and
        // Modifier.Companion is used below.
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer2.changed(modifier) ? 256 : 128;
        }
        // When shouldExecute is false, skipToGroupEnd skips the body and the previous output is
        // kept.
        if ($composer2.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (($default & 4) != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-51323610, $dirty, -1, "com.calnelin.roomclip.common.ui.RcUserIcon (RcUserIcon.kt:17)");
            }
            // Each branch has its own replace group key, so switching between image and
            // placeholder swaps the emitted content.
            if (info2 != null) {
                $composer2.startReplaceGroup(26847860);
                ContentScale crop = ContentScale.Companion.getCrop();
                // Passes on the $dirty bits for info and contentDescription, so RcAsyncImage can
                // reuse these change checks.
                RcAsyncImageKt.RcAsyncImage_Fn3t1QA(info2, contentDescription, ClipKt.clip(modifier2, RoundedCornerShapeKt.getCircleShape()), null, 0L, null, null, crop, $composer2, ($dirty & 14) | 12582912 | ($dirty & 112), 120);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(27083305);
                // The placeholder gets a null content description, so contentDescription is used
                // only in the loaded-image branch.
                ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.rc_user_noimage, $composer2, 0), null, ClipKt.clip(modifier2, RoundedCornerShapeKt.getCircleShape()), null, null, 0.0f, null, $composer2, 48, 120);
                $composer2.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope it = $composer2.endRestartGroup();
        if (it != null) {
            final ImageLoadInfo imageLoadInfo = info2;
            final String description = contentDescription;
            final Modifier scopeModifier = modifier2;
            // The lambda captures the resolved modifier and ORs 1 into $changed before
            // updateChangedFlags, so a restart runs RcUserIcon again with the same inputs.
            it.updateScope((composer, changedFlags) -> {
                RcUserIconKt.RcUserIcon(imageLoadInfo, description, scopeModifier, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                return Unit.INSTANCE;
            });
        }
    }
}
