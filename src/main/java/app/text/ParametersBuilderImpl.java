/*
 * Builds a ThemeImpl from the values gathered by ValueMapBuilderImpl, passing true and the
 * capacity upward.
 */
package app.text;

import app.values.ValueMapBuilderImpl;

public final class ParametersBuilderImpl extends ValueMapBuilderImpl implements ParametersBuilder {
  public ParametersBuilderImpl(int capacity) {
    super(true, capacity);
  }

  @Override
  public Theme build() {
    return new ThemeImpl(getValues());
  }
}
