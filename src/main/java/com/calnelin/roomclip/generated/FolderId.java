/*
 * Identifier type on AbstractIdValue, built from any Object; @Keep protects its decode info and
 * constructor from shrinking.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractIdValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class FolderId extends AbstractIdValue {
	@Keep
	public static final DecodeInfo<FolderId, Object> DECODE_INFO =
			DecodeInfo.fromClass(FolderId.class, Object.class);

	@Keep
	public FolderId(Object value) {
		super(value);
	}
}
