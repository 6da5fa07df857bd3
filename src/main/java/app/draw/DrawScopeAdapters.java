/*
 * Adapts a DrawContext into a TransformScope whose operations fetch the context's current canvas
 * at call time and forward to it. Pivot and size arguments are longs holding two floats: x or
 * width in the high 32 bits, y or height in the low 32. Scale and rotate wrap the canvas call in
 * translations to and back from the pivot. Inset shrinks the stored size and shifts the origin.
 */
package app.draw;

import app.geometry.Sizes;
import app.graphics.Checks;
import app.graphics.DrawCanvas;
import app.graphics.DrawPath;

public abstract class DrawScopeAdapters {
  public static final TransformScope wrapDensity(DrawContext drawContext) {
    return createAdapter(drawContext);
  }

  private static final TransformScope createAdapter(DrawContext drawContext) {
    return new TransformScope() {
      public void transform(float[] matrix) {
        drawContext.getCanvas().concat(matrix);
      }

      public long getSize() {
        return drawContext.getSize();
      }

      public void clipPath(DrawPath image, int filterQuality) {
        drawContext.getCanvas().clipPath(image, filterQuality);
      }

      public void clipRect(float left, float top, float right, float bottom, int clipOp) {
        drawContext.getCanvas().clipRect(left, top, right, bottom, clipOp);
      }

      public void translate(float dx, float dy) {
        drawContext.getCanvas().translate(dx, dy);
      }

      public void scale(float scaleX, float scaleY, long pivot) {
        DrawCanvas canvas = drawContext.getCanvas();
        // Moving to the pivot, scaling, then moving back keeps the pivot fixed; with pivot (10,
        // 20) and scale 2, the point (11, 20) maps to (12, 20).
        canvas.translate(Float.intBitsToFloat((int) (pivot >> 32)), Float.intBitsToFloat((int) (pivot & 4294967295L)));
        canvas.scale(scaleX, scaleY);
        canvas.translate(-Float.intBitsToFloat((int) (pivot >> 32)), -Float.intBitsToFloat((int) (pivot & 4294967295L)));
      }

      public void inset(float left, float top, float right, float bottom) {
        DrawCanvas canvas = drawContext.getCanvas();
        DrawContext context = drawContext;
        // Example: size 100 x 50 with left 10, right 5, top 4, bottom 6 gives width 85 and height
        // 40.
        float width = Float.intBitsToFloat((int) (getSize() >> 32)) - (right + left);
        float height = Float.intBitsToFloat((int) (getSize() & 4294967295L)) - (bottom + top);
        long widthBits = Float.floatToRawIntBits(width);
        // The width goes into the high 32 bits, the height into the low 32 bits.
        long newSize = Sizes.of(Float.floatToRawIntBits(height) & 4294967295L | widthBits << 32);
        boolean valid;
        // Insets summing past the size give a negative side, and NaN fails both >= checks. Either
        // way Checks.throwIllegalArgument is reached before size or canvas change.
        if (Float.intBitsToFloat((int) (newSize >> 32)) >= 0.0F && Float.intBitsToFloat((int) (newSize & 4294967295L)) >= 0.0F) {
          valid = true;
        } else {
          valid = false;
        }

        if (!valid) {
          Checks.throwIllegalArgument("Width and height must be greater than or equal to zero");
        }

        context.setSize(newSize);
        canvas.translate(left, top);
      }

      public void rotate(float degrees, long pivot) {
        DrawCanvas canvas = drawContext.getCanvas();
        canvas.translate(Float.intBitsToFloat((int) (pivot >> 32)), Float.intBitsToFloat((int) (pivot & 4294967295L)));
        canvas.rotate(degrees);
        canvas.translate(-Float.intBitsToFloat((int) (pivot >> 32)), -Float.intBitsToFloat((int) (pivot & 4294967295L)));
      }
    };
  }
}
