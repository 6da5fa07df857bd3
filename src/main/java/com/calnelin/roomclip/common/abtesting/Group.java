/*
 * Pairs an experiment value with its text form. from takes an enum and uses its name as the text.
 * Because equals and hashCode compare only the text, two groups with the same name are equal
 * whatever their values.
 */
package com.calnelin.roomclip.common.abtesting;

/**
 * One group of an experiment: the value the app reads and its text, which is logged as the user
 * property. Equality and hash come from the text only, so group assignment stays the same across
 * runs.
 */
public final class Group<T> {
    public final T value;
    public final String textValue;

    private Group(T value, String textValue) {
        this.value = value;
        this.textValue = textValue;
    }

    public static <E extends Enum<E>> Group<E> from(E value) {
        return new Group<>(value, value.name());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Group && textValue.equals(((Group<?>) o).textValue);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().with(textValue).build();
    }
}
