/*
 * Maps a filter type number to three tone-curve tables, one each for red, green and blue, which
 * EffectUtil uses as per-channel lookup tables.
 */
package com.calnelin.roomclip.utils.img_filter;

import com.calnelin.roomclip.utils.img_filter.params.ParamCome13;
import com.calnelin.roomclip.utils.img_filter.params.ParamCome3;
import com.calnelin.roomclip.utils.img_filter.params.ParamDelicious;
import com.calnelin.roomclip.utils.img_filter.params.ParamHefe;
import com.calnelin.roomclip.utils.img_filter.params.ParamHefeEdit;
import com.calnelin.roomclip.utils.img_filter.params.ParamHudson;
import com.calnelin.roomclip.utils.img_filter.params.ParamHudsonEdit;
import com.calnelin.roomclip.utils.img_filter.params.ParamLofi;
import com.calnelin.roomclip.utils.img_filter.params.ParamRise;
import com.calnelin.roomclip.utils.img_filter.params.ParamRiseEdit;
import com.calnelin.roomclip.utils.img_filter.params.ParamTokyo;
import com.calnelin.roomclip.utils.img_filter.params.ParamValencia;
import com.calnelin.roomclip.utils.img_filter.params.ParamValenciaEdit;

public class ToneCurveParamManager {

	//ID割り振り用int
	public static int TYPE_RISE = 0;
	public static int TYPE_RISE_EDIT = 1;
	public static int TYPE_HUDSON = 2;
	public static int TYPE_HUDSON_EDIT = 3;
	public static int TYPE_VALENCIA = 4;
	public static int TYPE_VALENCIA_EDIT = 5;
	public static int TYPE_HEFE = 6;
	public static int TYPE_HEFE_EDIT = 7;
	public static int TYPE_LOFI = 8;
	public static int TYPE_DELICIOUS = 9;
	public static int TYPE_TOKYO = 10;
	public static int TYPE_COME3 = 11;
	public static int TYPE_COME13 = 12;

	/**
	 * The row order must match the TYPE_ values, because a type number is used directly as the
	 * index; e.g. TYPE_HEFE = 6 selects ParamHefe.param. A type outside 0–12 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final int[][][] params = {

			ParamRise.param, 							//TYPE_RISE
			ParamRiseEdit.param, 						//TYPE_RISE_EDIT
			ParamHudson.param,							//TYPE_HUDSON
			ParamHudsonEdit.param, 						//TYPE_HUDSON_EDIT
			ParamValencia.param, 						//TYPE_VALENCIA
			ParamValenciaEdit.param, 					//TYPE_VALENCIA_EDIT
			ParamHefe.param, 							//TYPE_HEFE
			ParamHefeEdit.param, 						//TYPE_HEFE_EDIT
			ParamLofi.param,							//TYPE_LOFI
			ParamDelicious.param, 						//TYPE_DELICIOUS
			ParamTokyo.param, 							//TYPE_TOKYO
			ParamCome3.param, 							//TYPE_COME3
			ParamCome13.param 							//TYPE_COME13


	};

	public static int[] getFilterParamR(int filterType) {

		// Index 0 of each entry is the red curve, 1 is green and 2 is blue. The array itself is
		// returned, so a caller that writes to it changes the shared table for every later lookup.
		return params[filterType][0];
	}

	public static int[] getFilterParamG(int filterType) {

		return params[filterType][1];
	}

	public static int[] getFilterParamB(int filterType) {

		return params[filterType][2];
	}

}
