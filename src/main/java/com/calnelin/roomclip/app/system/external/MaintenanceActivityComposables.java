/*
 * Holds the maintenance screen's Compose content as composable lambdas, each built once in the
 * static block under a fixed key. MaintenanceActivity passes getThemeLambda to setContent. When
 * composed, themeBody wraps screenWithoutThemeLambda in RcTheme, and that lambda's body draws
 * MaintenanceScreen. Each body checks the changed bits and the skipping state, then either draws
 * inside an optional trace span or skips to the group end, and returns Unit.
 */
package com.calnelin.roomclip.app.system.external;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.calnelin.roomclip.common.ui.RcThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MaintenanceActivityComposables {
    /**
     * Holds no state of its own; INSTANCE exists so callers can reach getThemeLambda, while the
     * lambdas sit in static fields.
     */
    public static final MaintenanceActivityComposables INSTANCE = new MaintenanceActivityComposables();

    /**
     * Inner screen content that themeBody passes to RcTheme.
     */
    private static Function2 screenWithoutThemeLambda;
    /**
     * Root content given to setContent; its body wraps the screen in RcTheme.
     */
    private static Function2 themeLambda;
    /**
     * Draws MaintenanceScreen the same way screenWithoutThemeLambda does, but under its own key.
     */
    private static Function2 screenLambda;

    static {
        // Built once in a static block so every composition reuses the same lambda instances; the
        // keys must match those passed to traceEventStart in the bodies.
        screenWithoutThemeLambda = ComposableLambdaKt.composableLambdaInstance(-865592526, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> MaintenanceActivityComposables.maintenanceScreenWithoutThemeContent$lambda$2(composer, changed));
        themeLambda = ComposableLambdaKt.composableLambdaInstance(1089050303, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> MaintenanceActivityComposables.themeContent$lambda$1(composer, changed));
        screenLambda = ComposableLambdaKt.composableLambdaInstance(1819017065, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> MaintenanceActivityComposables.maintenanceScreenContent$lambda$0(composer, changed));
    }

    private MaintenanceActivityComposables() {
    }

    /**
     * Each of these forwarders lets the static block refer to a body as a lambda without inlining
     * it.
     */
    private static final Unit maintenanceScreenContent$lambda$0(Composer composer, int changed) {
        return screenBody(composer, changed);
    }

    private static final Unit themeContent$lambda$1(Composer composer, int changed) {
        return themeBody(composer, changed);
    }

    private static final Unit maintenanceScreenWithoutThemeContent$lambda$2(Composer composer, int changed) {
        return screenWithoutThemeBody(composer, changed);
    }

    private static final Unit themeBody(Composer composer, int changed) {
        // Bit checks on changed skip the body when the composer reports nothing changed, falling
        // to composer.skipToGroupEnd instead.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // A trace span opens only while a trace is running, and the closing call below is
            // guarded the same way so that starts and ends stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1089050303, changed, -1, "com.calnelin.roomclip.app.system.external.ComposableSingletons$MaintenanceActivityKt.lambda$1089050303.<anonymous> (MaintenanceActivity.kt:31)");
            }

            RcThemeKt.RcTheme(screenWithoutThemeLambda, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the theme and screen that were composed earlier in place.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    private static final Unit screenBody(Composer composer, int changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1819017065, changed, -1, "com.calnelin.roomclip.app.system.external.ComposableSingletons$MaintenanceActivityKt.lambda$1819017065.<anonymous> (MaintenanceActivity.kt:71)");
            }

            MaintenanceActivityKt.MaintenanceScreen(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    private static final Unit screenWithoutThemeBody(Composer composer, int changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-865592526, changed, -1, "com.calnelin.roomclip.app.system.external.ComposableSingletons$MaintenanceActivityKt.lambda$-865592526.<anonymous> (MaintenanceActivity.kt:32)");
            }

            MaintenanceActivityKt.MaintenanceScreen(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * The cast holds because the static block built this field from a Function2<Composer, Integer,
     * Unit>.
     */
    @SuppressWarnings("unchecked")
    public final Function2<Composer, Integer, Unit> getThemeLambda() {
        return (Function2<Composer, Integer, Unit>) themeLambda;
    }
}
