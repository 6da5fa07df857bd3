/*
 * Describes a photo edit as an ordered list of steps (effect, square resize, rotate, trim), each
 * turning a Bitmap into a result bitmap. Builder methods leave the receiver unchanged: append
 * copies the list and returns a new PhotoProcessor with the step at the end. processLastStep
 * applies only the final step, while sourceProcess returns a processor for all earlier steps, so a
 * result can be built one step at a time. Steps are Serializable and compare by name and
 * arguments, which lets an instance be parceled and compared by value.
 */
package com.calnelin.roomclip.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.calnelin.roomclip.controllers.activities.EditViewActivity;
import com.calnelin.roomclip.utils.img_filter.EffectUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 写真アップロードや編集に用いる画像処理の元データとなる型
 * 処理の設定内容を永続化・中間処理からの続きを処理の追加を行う
 */
public class PhotoProcessor implements Parcelable {

    /**
     * Stored exactly as passed to the public constructor, without a copy; append always copies
     * before adding.
     */
    private final List<Step> steps;

    public static final Creator<PhotoProcessor> CREATOR = new Creator<PhotoProcessor>() {
        @Override
        public PhotoProcessor createFromParcel(Parcel source) {
            return new PhotoProcessor(source);
        }

        @Override
        public PhotoProcessor[] newArray(int size) {
            return new PhotoProcessor[size];
        }
    };

    /**
     * コンストラクタ
     *
     * @param steps 処理内容のリスト
     */
    public PhotoProcessor(List<Step> steps) {
        this.steps = steps;
    }

    /**
     * Reads the count first, then that many serialized steps, mirroring writeToParcel.
     */
    private PhotoProcessor(Parcel source) {
        int size = source.readInt();
        final List<Step> steps = new ArrayList<>(size);
        for (int i = 0; i < size; i++)
            steps.add((Step) source.readSerializable());
        this.steps = steps;
    }

    /**
     * @return 処理内容が何もない初期状態のインスタンス
     */
    public static PhotoProcessor noStep() {
        // The empty list cannot be modified, but this is harmless because append copies it into a
        // new ArrayList.
        return new PhotoProcessor(Collections.emptyList());
    }

    /**
     * 最新の処理を実行する
     *
     * @param bitmap  処理の元になるbitmap
     * @param context
     * @return 処理後のbitmap
     */
    @Nullable
    public Bitmap processLastStep(Bitmap bitmap, Context context) {
        // Requires at least one step; on an empty list, get(-1) throws IndexOutOfBoundsException.
        return steps.get(steps.size() - 1).create(bitmap, context);
    }

    /**
     * ソースの画像処理だけを実行するためのPhotoProcessor
     * nullは要素が存在しない場合
     */
    @Nullable
    public PhotoProcessor sourceProcess() {
        // Returns null only when there are no steps; with one step it returns a processor with
        // none. The subList is a view that shares the original list.
        if (steps.isEmpty())
            return null;
        else
            return new PhotoProcessor(steps.subList(0, steps.size() - 1));
    }

    public PhotoProcessor effect(EditViewActivity.EffectMode mode) {
        return append(effectStep(mode));
    }

    private static AbstractStep effectStep(EditViewActivity.EffectMode effectMode) {
        return new AbstractStep("effect", effectMode) {
            @Override
            public Bitmap create(Bitmap bitmap, Context context) {
                // With no effect type, the input bitmap itself is returned instead of a copy.
                if (effectMode.effectType == null)
                    return bitmap;
                Bitmap bmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                EffectUtil.applyEffectTo(bitmap, bmp, effectMode.effectType);
                return bmp;
            }
        };
    }

    /**
     * 1:1にリサイズ
     *
     * @param size リサイズ先のサイズ
     */
    public PhotoProcessor resizeToFill(final int size) {
        return append(resizeToFillStep(size));
    }

    private static AbstractStep resizeToFillStep(final int size) {
        return new AbstractStep("resize", size) {
            @Override
            public Bitmap create(Bitmap bitmap, Context context) {
                // Scales by the larger ratio so the shorter side reaches size. Example: 400x300
                // with size 150 gives scale max(0.375, 0.5) = 0.5, so the bitmap becomes 200x150.
                final float scale = Math.max((float) size / bitmap.getWidth(),
                        (float) size / bitmap.getHeight());
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                final int trimSize;
                // Half of the overflow on the longer side is cut off to center the square; in the
                // example, (400*0.5 - 150)/2 = 25.
                if (bitmap.getWidth() >= bitmap.getHeight()) {
                    trimSize = (int) ((bitmap.getWidth() * scale - size) / 2f);
                } else {
                    trimSize = (int) ((bitmap.getHeight() * scale - size) / 2f);
                }

                // The 200x150 scaled bitmap is cropped at x = 25, giving 150x150; portrait images
                // are cropped vertically instead.
                Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (scaledBitmap.getWidth() >= scaledBitmap.getHeight()) {
                    bitmap = Bitmap.createBitmap(scaledBitmap, trimSize, 0, size, size);
                } else {
                    bitmap = Bitmap.createBitmap(scaledBitmap, 0, trimSize, size, size);
                }
                return bitmap;
            }
        };
    }

    /**
     * 時計周りに回転
     *
     * @param degrees
     */
    public PhotoProcessor rotate(final float degrees) {
        return append(rotateStep(degrees));
    }

    private static AbstractStep rotateStep(final float degrees) {
        return new AbstractStep("rotate", degrees) {
            @Override
            public Bitmap create(Bitmap bitmap, Context context) {
                Matrix mtx = new Matrix();
                mtx.setRotate(degrees);
                // The matrix form of createBitmap sizes the output to the rotated bounds, so 90
                // degrees turns 400x300 into 300x400.
                return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mtx, true);
            }
        };
    }

    /**
     * 切り抜き
     *
     * @param xOffSet
     * @param yOffSet
     * @param capturedSize
     */
    public PhotoProcessor trim(final int xOffSet, final int yOffSet, final int capturedSize) {
        return append(trimStep(xOffSet, yOffSet, capturedSize));
    }

    private static AbstractStep trimStep(final int xOffSet, final int yOffSet, final int capturedSize) {
        return new AbstractStep("trim", xOffSet, yOffSet, capturedSize) {
            @Override
            public Bitmap create(Bitmap bitmap, Context context) {
                // Crops a capturedSize square at the offsets; the square must lie inside the
                // bitmap, or createBitmap throws IllegalArgumentException.
                return Bitmap.createBitmap(bitmap, xOffSet, yOffSet, capturedSize, capturedSize, null, false);
            }
        };
    }

    private PhotoProcessor append(Step step) {
        // Copying keeps the current instance, and any processor derived from it, unchanged.
        final List<Step> newSteps = new ArrayList<>(steps);
        newSteps.add(step);
        return new PhotoProcessor(newSteps);
    }

    @Override
    public String toString() {
        return String.valueOf(steps);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Size first, then each step as a Serializable, matching the order the parcel constructor
        // reads them.
        dest.writeInt(steps.size());
        for (Step step : steps)
            dest.writeSerializable(step);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PhotoProcessor that = (PhotoProcessor) o;

        // Two processors are equal when their steps match in order, using AbstractStep.equals.
        return steps.equals(that.steps);

    }

    @Override
    public int hashCode() {
        return steps.hashCode();
    }

    /**
     * Gives each anonymous step a name and its creation arguments, so steps have value equality
     * and a readable toString.
     */
    private abstract static class AbstractStep implements Step {
        private final String name;
        private final Object[] args;

        public AbstractStep(String name, Object... args) {
            this.name = name;
            this.args = args;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The anonymous class differs per step kind, so steps of different kinds are never
            // equal even with equal arguments.
            if (o == null || getClass() != o.getClass()) return false;

            final AbstractStep that = (AbstractStep) o;

            if (!name.equals(that.name)) return false;
            return Arrays.equals(args, that.args);

        }

        @Override
        public int hashCode() {
            // Matches equals: name and arguments combined with the usual 31 multiplier.
            return name.hashCode() * 31 + Arrays.hashCode(args);
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * 各処理のinterface 各処理のdata interfaceを兼ねる
     */
    public interface Step extends Serializable {
        /**
         * Takes the input bitmap and returns the processed one; some steps may return the input
         * itself.
         */
        Bitmap create(Bitmap bitmap, Context context);
    }
}
