/*
 * Single getter returning the Modifier2 held by an implementing object.
 */
package app.text;

public interface HasModifier {
  Modifier2 getModifier();
}
