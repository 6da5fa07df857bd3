/*
 * A ValueMap type whose Companion exposes one shared default, the DefaultTheme singleton, set when
 * Companion initialises.
 */
package app.text;

import app.values.ValueMap;

public interface Theme extends ValueMap {
  Companion Companion = new Companion();

  public static final class Companion {
    private static final Theme defaultTheme = DefaultTheme.INSTANCE;

    private Companion() {
    }

    public final Theme getDefault() {
      return defaultTheme;
    }
  }
}
