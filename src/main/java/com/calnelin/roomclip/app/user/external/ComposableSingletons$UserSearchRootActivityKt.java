/*
 * Holds one composable lambda that draws the search screen's title. The lambda is created once in
 * a static field, and the getter returns that same instance every time it is read.
 */
package com.calnelin.roomclip.app.user.external;

import res.StringResources;

import material.TextComposables;

import runtime.Composer;
import runtime.ComposerKt;

import functions.Function2;

import internal.ComposableLambdaFactory;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.ui.RcColor;
import com.calnelin.roomclip.common.ui.RcTypography;

import stdlib.Unit;

public final class ComposableSingletons$UserSearchRootActivityKt {

    public static final ComposableSingletons$UserSearchRootActivityKt INSTANCE = new ComposableSingletons$UserSearchRootActivityKt();

    // Title text shown in the search screen's top bar
    private static Function2 _lambda$_1621248417 = ComposableLambdaFactory.composableLambda(-1621248417, false, new Function2() {
        @Override
        public Object invoke(Object obj, Object obj2) {
            // Unboxes the composer and the changed flags for the typed overload, then returns Unit
            // as the Function2 contract requires.
            invoke((Composer) obj, ((Integer) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            // When the low two bits of changed equal 2, the composer may skip the body.
            // skipToGroupEnd then passes over this group so the text drawn earlier stays in place.
            if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                composer.skipToGroupEnd();
                return;
            }
            // Trace start and end calls are each guarded by the same check, so a profiler section
            // is opened and closed together.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1621248417, changed, -1, "com.calnelin.roomclip.app.user.external.ComposableSingletons$UserSearchRootActivityKt.lambda$-1621248417.<anonymous> (UserSearchRootActivity.kt:82)");
            }
            // The text color and typography come from the shared RcColor and RcTypography objects;
            // every other style parameter is left at its default.
            TextComposables.Text(StringResources.stringResource(R.string.DISCOVER, composer, 0), null, RcColor.INSTANCE.getTextBlackPrimary_0d7_KjU(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, RcTypography.INSTANCE.getTitle(), composer, 384, 12582912, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    });

    public ComposableSingletons$UserSearchRootActivityKt() {
    }

    public final Function2 getLambda$_1621248417$roomClip_release() {
        return _lambda$_1621248417;
    }
}
