/*
 * Builds an ordered list of image-processing steps that can be handed between Android components
 * as a Parcelable. Each call such as trim returns a new PhotoProcessor holding a copy of the
 * current list with one step appended, so earlier instances keep their steps. Steps must be
 * Serializable: writeToParcel writes the count followed by each step, and the Parcel constructor
 * reads them back in that same order. Equality and hash code come from the step list, and each
 * step compares by its concrete class, name and argument array.
 */
package com.calnelin.roomclip.app.photo.internal.post;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 画像をどのように処理するかを表すコレクションクラス
 */
public class PhotoProcessor implements Parcelable {
  /**
   * Marker type for a step; Serializable is needed because the parcel stores each step with
   * writeSerializable.
   */
  public interface Step extends Serializable { }

  private static AbstractStep trimStep(final int x, final int y, final int size) {
    // The empty anonymous subclass is the concrete step class, and equals compares getClass, so
    // two steps made here are equal exactly when x, y and size match.
    return new AbstractStep("trim", x, y, size) {};
  }

  public static final Creator<PhotoProcessor> CREATOR = new Creator<PhotoProcessor>() {
    @Override public PhotoProcessor createFromParcel(Parcel in) {
      return new PhotoProcessor(in);
    }

    @Override public PhotoProcessor[] newArray(int size) {
      return new PhotoProcessor[size];
    }
  };

  private final List<Step> steps;

  public PhotoProcessor(List<Step> steps) { this.steps = steps; }

  private PhotoProcessor(Parcel in) {
    int size = in.readInt();
    List<Step> steps = new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      steps.add((Step) in.readSerializable());
    }
    this.steps = steps;
  }

  private PhotoProcessor append(Step step) {
    List<Step> newSteps = new ArrayList<>(this.steps);
    newSteps.add(step);

    return new PhotoProcessor(newSteps);
  }

  @Override public int describeContents() { return 0; }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    PhotoProcessor that = (PhotoProcessor) o;

    return steps.equals(that.steps);
  }

  @Override public int hashCode() { return steps.hashCode(); }

  /**
   * Steps print only their names, so two trims show as [trim, trim] without their arguments.
   */
  @Override public String toString() { return String.valueOf(steps); }

  public PhotoProcessor trim(int x, int y, int size) { return append(trimStep(x, y, size)); }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(steps.size());
    for (Step step : steps) {
      dest.writeSerializable(step);
    }
  }

  private abstract static class AbstractStep implements Step {
    private final String name;
    private final Object[] args;

    public AbstractStep(String name, Object... args) {
      this.name = name;
      this.args = args;
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      AbstractStep that = (AbstractStep) o;

      return name.equals(that.name) && Arrays.equals(args, that.args);
    }

    @Override public int hashCode() { return 31 * name.hashCode() + Arrays.hashCode(args); }

    @Override public String toString() { return name; }
  }
}
