/*
 * Singleton Kotlin predicate returning CharClasses.isLetter for a char; invoke casts to Character
 * and unboxes before testing.
 */
package app.text;

import kotlin.jvm.functions.Function1;

public final class LetterMatcher implements Function1 {
  public static final LetterMatcher INSTANCE = new LetterMatcher();

  public final Boolean test(char ch) {
    return CharClasses.isLetter(ch);
  }

  @Override
  public Object invoke(Object o) {
    return test((Character) o);
  }
}
