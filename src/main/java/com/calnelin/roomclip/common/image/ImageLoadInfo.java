/*
 * A source of image URL strings for a requested size; it is Serializable, so instances can pass
 * through Java serialization.
 */
package com.calnelin.roomclip.common.image;

import java.io.Serializable;

public interface ImageLoadInfo extends Serializable {
  Iterable<String> urls(int size);
}
