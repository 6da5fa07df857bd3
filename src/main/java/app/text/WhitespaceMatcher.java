/*
 * Singleton Kotlin predicate returning CharClasses.isWhitespace for a char; invoke casts its
 * argument to Character and unboxes before testing.
 */
package app.text;

import kotlin.jvm.functions.Function1;

public final class WhitespaceMatcher implements Function1 {
  public static final WhitespaceMatcher INSTANCE = new WhitespaceMatcher();

  public final Boolean test(char ch) {
    return CharClasses.isWhitespace(ch);
  }

  @Override
  public Object invoke(Object o) {
    return test((Character) o);
  }
}
