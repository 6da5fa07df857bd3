/*
 * Wraps an identifier value of any Object type through AbstractIdValue. DECODE_INFO pairs the
 * class with Object, the type its constructor takes.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractIdValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class QuestionId extends AbstractIdValue {
@Keep
public static final DecodeInfo<QuestionId, Object> DECODE_INFO = DecodeInfo.fromClass(QuestionId.class, Object.class);
@Keep
public QuestionId(Object value){
    super(value);
}}
