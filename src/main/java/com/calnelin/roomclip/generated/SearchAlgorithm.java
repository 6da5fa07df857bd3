/*
 * Wraps an int as an AbstractIntegerValue. DECODE_INFO pairs the class with Integer, while the
 * constructor takes the unboxed int form.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractIntegerValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class SearchAlgorithm extends AbstractIntegerValue {
@Keep
public static final DecodeInfo<SearchAlgorithm, Integer> DECODE_INFO = DecodeInfo.fromClass(SearchAlgorithm.class, Integer.class);
@Keep
public SearchAlgorithm(int value){
    super(value);
}}
