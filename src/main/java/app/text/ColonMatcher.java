/*
 * Singleton Kotlin predicate true only for ':'; invoke casts its argument to Character and unboxes
 * it.
 */
package app.text;

import kotlin.jvm.functions.Function1;

public final class ColonMatcher implements Function1 {
  public static final ColonMatcher INSTANCE = new ColonMatcher();

  public final Boolean test(char ch) {
    return ch == ':';
  }

  @Override
  public Object invoke(Object o) {
    return test((Character) o);
  }
}
