package app.text;

public abstract class StyleFactories {
  /**
   * The capacity is passed unchanged to the builder.
   */
  public static final ParametersBuilder createBuilder(int capacity) {
    return new ParametersBuilderImpl(capacity);
  }

  // Uses the default capacity of 8 when bit 0 of the mask is set.
  public static ParametersBuilder createBuilder$default(int capacity, int mask, Object marker) {
    // A caller that set bit 0 omitted the capacity, so the passed value is ignored.
    int resolvedCapacity;
    if ((mask & 1) != 0) {
      resolvedCapacity = 8;
    } else {
      resolvedCapacity = capacity;
    }

    return createBuilder(resolvedCapacity);
  }
}
