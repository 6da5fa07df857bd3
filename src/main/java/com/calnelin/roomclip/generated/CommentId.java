/*
 * Identifier type on AbstractIdValue, built from any Object and used as the COMMENT_ID attribute
 * type in DeleteComment.Param; @Keep protects its decode info and constructor.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractIdValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class CommentId extends AbstractIdValue {
	@Keep
	public static final DecodeInfo<CommentId, Object> DECODE_INFO =
			DecodeInfo.fromClass(CommentId.class, Object.class);

	@Keep
	public CommentId(Object value) {
		super(value);
	}
}
