/*
 * Enumeration of device types as integer constants 0 and 1 with names, built from any Object value
 * or from an attribute and a typed value. The android() factory uses the attribute form.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class DeviceType extends AbstractEnum {
	@Keep
	public static final Attribute<Integer> IOS = Attribute.ofConstant(0, "ios");

	@Keep
	public static final Attribute<Integer> ANDROID = Attribute.ofConstant(1, "android");

	@Keep
	public static final DecodeInfo<DeviceType, Object> DECODE_INFO =
			DecodeInfo.fromClass(DeviceType.class, Object.class);

	@Keep
	public DeviceType(Object value) {
		super(value, IOS, ANDROID);
	}

	public <T> DeviceType(Attribute<T> attribute, T value) {
		super(attribute, value);
	}

	public static DeviceType android() {
		// The literal 1 repeats the value given to ANDROID above, so both must change together.
		return new DeviceType(ANDROID, 1);
	}
}
