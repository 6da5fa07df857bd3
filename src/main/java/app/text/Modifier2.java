/*
 * A ValueMap type whose Companion hands out one shared default, the MessageLoadResult singleton,
 * fixed when Companion initialises.
 */
package app.text;

import app.values.ValueMap;

public interface Modifier2 extends ValueMap {
  Companion Companion = new Companion();

  public static final class Companion {
    private static final Modifier2 defaultModifier = MessageLoadResult.INSTANCE;

    private Companion() {
    }

    public final Modifier2 getDefault() {
      return defaultModifier;
    }
  }
}
