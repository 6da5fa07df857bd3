/*
 * Enumeration of element types stored as the strings "1" to "6", not as integers, each with a
 * camel-case name. It is built either from any Object value or from an attribute and a typed
 * value, and the own() factory uses the attribute form.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class ElementType extends AbstractEnum {
	@Keep
	public static final Attribute<String> OWN = Attribute.ofConstant("1", "own");

	@Keep
	public static final Attribute<String> FOLLOWING = Attribute.ofConstant("2", "following");

	@Keep
	public static final Attribute<String> FAVORITETAG = Attribute.ofConstant("3", "favoriteTag");

	@Keep
	public static final Attribute<String> RELIKED = Attribute.ofConstant("4", "reliked");

	@Keep
	public static final Attribute<String> POPULAR = Attribute.ofConstant("5", "popular");

	@Keep
	public static final Attribute<String> ITEMTAGGED = Attribute.ofConstant("6", "itemTagged");

	@Keep
	public static final DecodeInfo<ElementType, Object> DECODE_INFO =
			DecodeInfo.fromClass(ElementType.class, Object.class);

	@Keep
	public ElementType(Object value) {
		super(value, OWN, FOLLOWING, FAVORITETAG, RELIKED,
				POPULAR, ITEMTAGGED);
	}

	public <T> ElementType(Attribute<T> attribute, T value) {
		super(attribute, value);
	}

	public static ElementType own() {
		// The literal "1" repeats the value given to OWN above; it is a String, so passing the
		// integer 1 would not compile against Attribute<String>.
		return new ElementType(OWN, "1");
	}
}
