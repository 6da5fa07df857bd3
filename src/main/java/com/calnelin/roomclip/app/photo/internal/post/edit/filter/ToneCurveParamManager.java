/*
 * Holds the tone-curve tables for every filter in a static array indexed by effect type. Each
 * entry holds the red, green and blue curves at positions 0, 1 and 2, and the three getters hand
 * them out.
 */
package com.calnelin.roomclip.app.photo.internal.post.edit.filter;

import com.calnelin.roomclip.utils.img_filter.params.*;

public abstract class ToneCurveParamManager {
    public static int TYPE_COME3;
    public static int TYPE_DELICIOUS;
    public static int TYPE_HEFE_EDIT;
    public static int TYPE_HUDSON_EDIT;
    public static int TYPE_LOFI;
    public static int TYPE_RISE_EDIT;
    public static int TYPE_TOKYO;
    public static int TYPE_VALENCIA_EDIT;
    private static final int[][][] params;

    static {
        // The constants point at array positions: TYPE_RISE_EDIT = 1 selects ParamRiseEdit, the
        // second entry, while positions 0, 2, 4, 6 and 12 have no constant.
        ToneCurveParamManager.TYPE_RISE_EDIT = 1;
        ToneCurveParamManager.TYPE_HUDSON_EDIT = 3;
        ToneCurveParamManager.TYPE_VALENCIA_EDIT = 5;
        ToneCurveParamManager.TYPE_HEFE_EDIT = 7;
        ToneCurveParamManager.TYPE_LOFI = 8;
        ToneCurveParamManager.TYPE_DELICIOUS = 9;
        ToneCurveParamManager.TYPE_TOKYO = 10;
        ToneCurveParamManager.TYPE_COME3 = 11;
        // Indexed by effect type; each entry holds R, G and B tone curves
        params = new int[][][]{ParamRise.param, ParamRiseEdit.param, ParamHudson.param, ParamHudsonEdit.param, ParamValencia.param, ParamValenciaEdit.param, ParamHefe.param, ParamHefeEdit.param, ParamLofi.param, ParamDelicious.param, ParamTokyo.param, ParamCome3.param, ParamCome13.param};
    }

    /**
     * type must be 0 to 12, or ArrayIndexOutOfBoundsException is thrown. The table itself is
     * returned, so writing to it changes the shared curve.
     */
    public static int[] getFilterParamB(int type) {
        return ToneCurveParamManager.params[type][2];
    }

    public static int[] getFilterParamG(int type) {
        return ToneCurveParamManager.params[type][1];
    }

    public static int[] getFilterParamR(int type) {
        return ToneCurveParamManager.params[type][0];
    }
}
