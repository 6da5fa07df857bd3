/*
 * Singleton Kotlin predicate returning CharClasses.isWhitespace for a char; invoke casts to
 * Character and unboxes before testing.
 */
package app.text;

import kotlin.jvm.functions.Function1;

public final class QuoteMatcher implements Function1 {
  public static final QuoteMatcher INSTANCE = new QuoteMatcher();

  public final Boolean test(char ch) {
    return CharClasses.isWhitespace(ch);
  }

  @Override
  public Object invoke(Object o) {
    return test((Character) o);
  }
}
