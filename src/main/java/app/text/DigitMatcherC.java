/*
 * Singleton Kotlin predicate returning CharClasses.isDigit for a char; invoke casts to Character
 * and unboxes before testing.
 */
package app.text;

import kotlin.jvm.functions.Function1;

public final class DigitMatcherC implements Function1 {
  public static final DigitMatcherC INSTANCE = new DigitMatcherC();

  public final Boolean test(char ch) {
    return CharClasses.isDigit(ch);
  }

  @Override
  public Object invoke(Object o) {
    return test((Character) o);
  }
}
