/*
 * A ValueMapBuilder whose build step produces a Theme from its values.
 */
package app.text;

import app.values.ValueMapBuilder;

public interface ParametersBuilder extends ValueMapBuilder {
  Theme build();
}
