/*
 * Extends PaintScope with one flush method whose behaviour is left to implementations.
 */
package app.draw;

public interface FlushableDrawScope extends PaintScope {
  void flush();
}
