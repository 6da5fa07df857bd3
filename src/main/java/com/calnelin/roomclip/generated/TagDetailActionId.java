/*
 * Defines tag-detail action ids as integer constants on AbstractEnum. Only one is declared,
 * PICKUPPHOTOTAPPED with value 1, and pickupPhotoTapped() builds it by pairing that constant with
 * the same 1. The raw-value constructor and DECODE_INFO are kept for building instances from a
 * plain value.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class TagDetailActionId extends AbstractEnum {

	@Keep
	public static final Attribute<Integer> PICKUPPHOTOTAPPED = Attribute.ofConstant(1, "pickupPhotoTapped");

	@Keep
	public static final DecodeInfo<TagDetailActionId, Object> DECODE_INFO = DecodeInfo.fromClass(TagDetailActionId.class, Object.class);

	@Keep
	public TagDetailActionId(Object value) {
		super(value, PICKUPPHOTOTAPPED);
	}

	
	public <T> TagDetailActionId(Attribute<T> attr, T value) {
		super(attr, value);
	}

	
	public static TagDetailActionId pickupPhotoTapped() {
		return new TagDetailActionId(TagDetailActionId.PICKUPPHOTOTAPPED, 1);
	}
	
}
