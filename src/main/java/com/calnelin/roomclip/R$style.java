/*
 * Maps each style or theme name to its own distinct int value, one mutable public static field per
 * name. Values do not follow declaration order. Rc_CartButton holds 2131952459, below the
 * 2131952558 of RcBottomNavigation_Root declared above it, so nothing should depend on field
 * order.
 */
package com.calnelin.roomclip;

public abstract class R$style {
    public static int AppDialogR10Theme = 2131951650;
    public static int ItemDetail_BottomSheetDialog = 2131952182;
    public static int ItemSearchView_ShopButton_NewTextAppearance = 2131952219;
    public static int RcBottomNavigation_Root = 2131952558;
    public static int Rc_CartButton = 2131952459;
    public static int Rc_TextAppearance_Medium = 2131952503;
    public static int Rc_TextAppearance_Medium_Bold = 2131952504;
    public static int Rc_TextAppearance_Tab = 2131952510;
    public static int Rc_TextView = 2131952516;
    /**
     * The dialog theme values are not contiguous, jumping from 2131952535 to 2131952538, so one
     * variant cannot be reached by adding an offset to another.
     */
    public static int Rc_Theme_Dialog_Activity = 2131952534;
    public static int Rc_Theme_Dialog_Alert = 2131952535;
    public static int Rc_Theme_Dialog_Custom = 2131952538;
    public static int Rc_Theme_Dialog_Progress = 2131952539;
    public static int Rc_Theme_Dialog_R10 = 2131952540;
    public static int Rc_Theme_Dialog_R8 = 2131952541;
    public static int Rc_Theme_Page = 2131952543;
    public static int VideoAutoplaySetting_Dialog = 2131953133;
}
