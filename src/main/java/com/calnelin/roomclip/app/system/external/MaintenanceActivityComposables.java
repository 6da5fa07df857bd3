package com.calnelin.roomclip.app.system.external;

import J0.l_2;
import J0.v_2;

import Mb.p_2;

import R0.h_2;

import com.calnelin.roomclip.common.ui.RcThemeKt;

import xb.J_2;

public final class MaintenanceActivityComposables {
    public static final MaintenanceActivityComposables INSTANCE = new MaintenanceActivityComposables();

    private static p_2 screenWithoutThemeLambda;
    private static p_2 themeLambda;
    private static p_2 screenLambda;

    static {
        // Built once in a static block so every composition reuses the same lambda instances; the
        // keys must match those passed to v_2.U in the bodies.
        screenWithoutThemeLambda = h_2.c(-865592526, false, (p_2) (composer, changed) -> MaintenanceActivityComposables.maintenanceScreenWithoutThemeContent$lambda$2((l_2)composer, (Integer)changed));
        themeLambda = h_2.c(1089050303, false, (p_2) (composer, changed) -> MaintenanceActivityComposables.themeContent$lambda$1((l_2)composer, (Integer)changed));
        screenLambda = h_2.c(1819017065, false, (p_2) (composer, changed) -> MaintenanceActivityComposables.maintenanceScreenContent$lambda$0((l_2)composer, (Integer)changed));
    }

    private MaintenanceActivityComposables() {
    }

    private static final J_2 maintenanceScreenContent$lambda$0(l_2 composer, int changed) {
        return screenBody(composer, changed);
    }

    private static final J_2 themeContent$lambda$1(l_2 composer, int changed) {
        return themeBody(composer, changed);
    }

    private static final J_2 maintenanceScreenWithoutThemeContent$lambda$2(l_2 composer, int changed) {
        return screenWithoutThemeBody(composer, changed);
    }

    private static final J_2 themeBody(l_2 composer, int changed) {
        // Bit checks on changed skip the body when the composer reports nothing changed, falling
        // to composer.A instead.
        if (composer.C((changed & 3) != 2, changed & 1)) {
            if (v_2.L()) {
                v_2.U(1089050303, changed, -1, "com.calnelin.roomclip.app.system.external.ComposableSingletons$MaintenanceActivityKt.lambda$1089050303.<anonymous> (MaintenanceActivity.kt:31)");
            }

            // Wraps the unthemed screen in RcTheme, so the theme is applied exactly once around
            // MaintenanceScreen.
            RcThemeKt.RcTheme(screenWithoutThemeLambda, composer, 6);
            if (v_2.L()) {
                v_2.T();
            }
        } else {
            composer.A();
        }

        return J_2.a;
    }

    /**
     * Same screen as screenWithoutThemeBody but under its own key; screenLambda is never passed
     * anywhere in this class.
     */
    private static final J_2 screenBody(l_2 composer, int changed) {
        if (composer.C((changed & 3) != 2, changed & 1)) {
            if (v_2.L()) {
                v_2.U(1819017065, changed, -1, "com.calnelin.roomclip.app.system.external.ComposableSingletons$MaintenanceActivityKt.lambda$1819017065.<anonymous> (MaintenanceActivity.kt:71)");
            }

            MaintenanceActivityKt.MaintenanceScreen(composer, 0);
            if (v_2.L()) {
                v_2.T();
            }
        } else {
            composer.A();
        }

        return J_2.a;
    }

    private static final J_2 screenWithoutThemeBody(l_2 composer, int changed) {
        if (composer.C((changed & 3) != 2, changed & 1)) {
            if (v_2.L()) {
                v_2.U(-865592526, changed, -1, "com.calnelin.roomclip.app.system.external.ComposableSingletons$MaintenanceActivityKt.lambda$-865592526.<anonymous> (MaintenanceActivity.kt:32)");
            }

            MaintenanceActivityKt.MaintenanceScreen(composer, 0);
            if (v_2.L()) {
                v_2.T();
            }
        } else {
            composer.A();
        }

        return J_2.a;
    }

    /**
     * Entry point used by MaintenanceActivity; returns the themed wrapper, not the bare screen.
     */
    public final p_2 getThemeLambda() {
        return themeLambda;
    }
}
