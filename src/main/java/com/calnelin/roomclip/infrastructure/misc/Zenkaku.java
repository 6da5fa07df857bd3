/*
 * Tests text against the half-width pattern in isZenkaku. includeZenkaku checks each character
 * alone and returns true if any one passes.
 */
package com.calnelin.roomclip.infrastructure.misc;

public abstract class Zenkaku {

	public static boolean includeZenkaku(String text) {
		boolean result = false;
		// Empty text returns false here, while isZenkaku of an empty string returns true.
		for (char ch : text.toCharArray()) {
			boolean b = isZenkaku(new String(new char[]{ch}));
			if (b) result = true;
		}
		return result;
	}

	public static boolean isZenkaku(String source_text) {
		// true when no character lies in the half-width ranges
		if (source_text.matches("[^ -\u203e\uff61-\uff9f]*")){
			return true;
		}else{
			return false;
		}
	}

}
