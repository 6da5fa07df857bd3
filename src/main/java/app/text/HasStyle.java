/*
 * Single getter returning a HeadersBuilder as the implementor's style.
 */
package app.text;

public interface HasStyle {
  HeadersBuilder getStyle();
}
