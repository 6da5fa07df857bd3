/*
 * Holds one shared Density, with density and font scale both 1, created when the class loads.
 */
package app.draw;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;

public abstract class DensityDefaults {
  private static final Density defaultDensity = DensityKt.Density(1.0F, 1.0F);

  public static final Density getDefaultDensity() {
    return defaultDensity;
  }
}
