/*
 * A serializable, encodable value that exposes its underlying value object.
 */
package com.calnelin.roomclip.infrastructure.apiref;

import java.io.Serializable;

public interface IdValueLike extends Serializable, Encoder.Encodable {

    Object getValue();

}
