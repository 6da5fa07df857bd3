/*
 * Declares mutable drawing state (density, layout direction, canvas, layer and size) plus a
 * transform scope.
 */
package app.draw;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import app.graphics.DrawCanvas;
import app.layer.DrawLayer;

public interface DrawContext {

  Density getDensity();

  void setDensity(Density density);

  LayoutDirection getLayoutDirection();

  void setLayoutDirection(LayoutDirection layoutDirection);

  DrawCanvas getCanvas();

  void setCanvas(DrawCanvas canvas);

  DrawLayer getDrawScope();

  void setDrawScope(DrawLayer drawScope);

  /**
   * DrawScopeAdapters reads this size as width in the high 32 float bits and height in the low 32.
   */
  long getSize();

  void setSize(long size);

  TransformScope getTransform();

}
