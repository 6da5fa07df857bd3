/*
 * Singleton palette of app colors, each stored as a long that is built once in the static block
 * and read through getters. Base colors come from RGB triples. The three text families reuse
 * Base06, Base00 and MainA as their primaries and derive lighter steps by copying the primary with
 * a single copy factor set.
 */
package com.calnelin.roomclip.common.ui;

import graphics.Color;
import graphics.ColorKt;

public final class RcColor {
    public static final RcColor INSTANCE = new RcColor();
    /**
     * Red family running from 220, 60, 54 (MainA) to 255, 235, 235 (MainC).
     */
    private static final long MainA;
    private static final long MainB;
    private static final long MainC;

    /**
     * Grey scale from Base00 at 255, 255, 255 down to Base06 at 34, 34, 34.
     */
    private static final long Base00;
    private static final long Base01;
    private static final long Base02;
    private static final long Base03;

    private static final long Base04;

    private static final long Base05;
    private static final long Base06;

    private static final long AccentYellow;

    private static final long TextBlackPrimary;
    private static final long TextBlackSecondary;
    private static final long TextBlackTertiary;

    private static final long TextWhitePrimary;
    private static final long TextWhiteSecondary;
    private static final long TextWhiteTertiary;

    private static final long TextRedPrimary;
    private static final long TextRedSecondary;
    private static final long TextRedTertiary;

    private static final long BlackSurfaceColor;

    /**
     * Black copied with 0.5f as its first copy argument.
     */
    private static final long Dim;
    private static final long ImageBackground;
    private static final long MyCommentBackground;
    private static final long CommentLinkBackground;

    private RcColor() {
    }

    static {
        MainA = ColorKt.Color$default(220, 60, 54, 0, 8, null);
        MainB = ColorKt.Color$default(255, 166, 166, 0, 8, null);
        MainC = ColorKt.Color$default(255, 235, 235, 0, 8, null);
        Base00 = ColorKt.Color$default(255, 255, 255, 0, 8, null);
        Base01 = ColorKt.Color$default(244, 244, 244, 0, 8, null);
        Base02 = ColorKt.Color$default(226, 226, 226, 0, 8, null);
        Base03 = ColorKt.Color$default(197, 197, 197, 0, 8, null);
        Base04 = ColorKt.Color$default(159, 159, 159, 0, 8, null);
        Base05 = ColorKt.Color$default(118, 118, 118, 0, 8, null);
        Base06 = ColorKt.Color$default(34, 34, 34, 0, 8, null);
        AccentYellow = ColorKt.Color$default(255, 170, 10, 0, 8, null);
        // These lines read fields assigned above; Java requires a blank final to be assigned
        // before it is read by simple name, so moving them earlier breaks compilation.
        TextBlackPrimary = Base06;
        // Each step passes only the first copy argument: black text uses 0.6f and 0.35f, white
        // text 0.7f and 0.4f, red text 0.65f and 0.35f.
        TextBlackSecondary = Color.copy$default(TextBlackPrimary, 0.6f, 0.0f, 0.0f, 0.0f, 14, null);
        TextBlackTertiary = Color.copy$default(TextBlackPrimary, 0.35f, 0.0f, 0.0f, 0.0f, 14, null);
        TextWhitePrimary = Base00;
        TextWhiteSecondary = Color.copy$default(TextWhitePrimary, 0.7f, 0.0f, 0.0f, 0.0f, 14, null);
        TextWhiteTertiary = Color.copy$default(TextWhitePrimary, 0.4f, 0.0f, 0.0f, 0.0f, 14, null);
        TextRedPrimary = MainA;
        TextRedSecondary = Color.copy$default(TextRedPrimary, 0.65f, 0.0f, 0.0f, 0.0f, 14, null);
        TextRedTertiary = Color.copy$default(TextRedPrimary, 0.35f, 0.0f, 0.0f, 0.0f, 14, null);
        BlackSurfaceColor = ColorKt.Color$default(32, 33, 36, 0, 8, null);
        Dim = Color.copy$default(Color.Companion.getBlack(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null);
        ImageBackground = ColorKt.Color$default(242, 242, 242, 0, 8, null);
        MyCommentBackground = ColorKt.Color$default(255, 210, 210, 0, 8, null);
        // The only entry built with Color and four explicit values, 217, 102, 94 and 85, instead
        // of Color$default.
        CommentLinkBackground = ColorKt.Color(217, 102, 94, 85);
    }

    /**
     * Getters hand back the stored long values, so callers receive a long rather than a Color
     * object.
     */
    public final long getAccentYellow_0d7_KjU() {
        return AccentYellow;
    }

    public final long getBase00_0d7_KjU() {
        return Base00;
    }

    public final long getBase01_0d7_KjU() {
        return Base01;
    }

    public final long getBase02_0d7_KjU() {
        return Base02;
    }

    public final long getBase03_0d7_KjU() {
        return Base03;
    }

    public final long getBase04_0d7_KjU() {
        return Base04;
    }

    public final long getBase06_0d7_KjU() {
        return Base06;
    }

    public final long getBlackSurfaceColor_0d7_KjU() {
        return BlackSurfaceColor;
    }

    public final long getCommentLinkBackground_0d7_KjU() {
        return CommentLinkBackground;
    }

    public final long getDim_0d7_KjU() {
        return Dim;
    }

    public final long getImageBackground_0d7_KjU() {
        return ImageBackground;
    }

    public final long getMainA_0d7_KjU() {
        return MainA;
    }

    public final long getMyCommentBackground_0d7_KjU() {
        return MyCommentBackground;
    }

    public final long getTextBlackPrimary_0d7_KjU() {
        return TextBlackPrimary;
    }

    public final long getTextBlackSecondary_0d7_KjU() {
        return TextBlackSecondary;
    }

    public final long getTextBlackTertiary_0d7_KjU() {
        return TextBlackTertiary;
    }

    public final long getTextRedPrimary_0d7_KjU() {
        return TextRedPrimary;
    }

    public final long getTextRedTertiary_0d7_KjU() {
        return TextRedTertiary;
    }

    public final long getTextWhitePrimary_0d7_KjU() {
        return TextWhitePrimary;
    }
}
