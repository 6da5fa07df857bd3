/*
 * Pairs an enabled and a disabled color for red and black buttons and turns them into Material3
 * ButtonColors for text, contained and outlined buttons. Colors are Compose color values packed
 * into longs, read from RcColor when the constants are built. Each builder must run inside a
 * composition with the current Composer. It opens a replaceable group, wraps the ButtonDefaults
 * call in trace events only while tracing is active, and closes the group before returning. Each
 * start needs its matching end, or the composer's group structure breaks.
 */
package com.calnelin.roomclip.common.ui;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import w1.d2_2;

public enum RcButtonColor {
    Red(
            RcColor.INSTANCE.getTextRedPrimary_0d7_KjU(),
            RcColor.INSTANCE.getTextRedDisabled_0d7_KjU()
    ),
    Black(
            RcColor.INSTANCE.getTextBlackPrimary_0d7_KjU(),
            RcColor.INSTANCE.getTextBlackDisabled_0d7_KjU()
    );

    /**
     * Used only for disabled states in the text and contained colors.
     */
    private final long disabledColor;

    private final long color;

    RcButtonColor(
            long color,
            long disabledColor
    ) {
        this.color = color;
        this.disabledColor = disabledColor;
    }

    /**
     * Returns the enabled color only.
     */
    public long getColor_0d7_KjU() {
        return color;
    }

    public ButtonColors textButtonColors(Composer composer, int $changed) {
        // Each builder uses its own group key, so the three methods' groups stay distinct.
        composer.startReplaceableGroup(-2130880135);
        if (ComposerKt.isTraceInProgress()) {
            // $changed reaches only the trace event; the ButtonDefaults call gets a fixed mask.
            ComposerKt.traceEventStart(-2130880135, $changed, -1, "com.calnelin.roomclip.common.ui.RcButtonColor.textButtonColors (RcButton.kt:94)");
        }

        // For text buttons this enum supplies only the content colors: color for enabled text and
        // disabledColor for disabled text.
        ButtonColors result = ButtonDefaults.INSTANCE.textButtonColors(
                0L,
                this.color,
                0L,
                this.disabledColor,
                composer,
                ButtonDefaults.$stable << 12,
                5
        );

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // Closes the group opened at the top, after tracing ends.
        composer.endReplaceableGroup();

        return result;
    }

    public ButtonColors containedButtonColors(Composer composer, int $changed) {
        composer.startReplaceableGroup(-1798162993);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1798162993, $changed, -1, "com.calnelin.roomclip.common.ui.RcButtonColor.containedButtonColors (RcButton.kt:100)");
        }
        // Contained buttons fill with color, or disabledColor when disabled, and always draw their
        // content in white.
        ButtonColors result = ButtonDefaults.INSTANCE.buttonColors(
                this.color,
                RcColor.INSTANCE.getTextWhitePrimary_0d7_KjU(),
                this.disabledColor,
                RcColor.INSTANCE.getTextWhitePrimary_0d7_KjU(),
                composer,
                ButtonDefaults.$stable << 12 | 0xc30,
                0
        );

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();

        return result;
    }

    public ButtonColors outlinedButtonColors(Composer composer, int $changed) {
        composer.startReplaceableGroup(205674468);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(205674468, $changed, -1, "com.calnelin.roomclip.common.ui.RcButtonColor.outlinedButtonColors (RcButton.kt:108)");
        }

        // Outlined buttons take their container color from d2_2.b.d() and draw their content in
        // color; disabled colors are not set from this enum.
        ButtonColors result = ButtonDefaults.INSTANCE.buttonColors(
                d2_2.b.d(),
                this.color,
                0L,
                0L,
                composer,
                ButtonDefaults.$stable << 12 | 0x6,
                12
        );

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();

        return result;
    }
}
