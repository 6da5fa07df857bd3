/*
 * Two span kinds, bold and link, with no fields or behaviour.
 */
package app.style;

public enum SpanKind {
  BOLD,
  LINK,
}
