/*
 * Recolors drawables with DrawableCompat tinting, from either a color resource or a
 * ColorStateList, and puts the results back into an ImageView or the four compound slots of a
 * TextView. Every public method goes through one of the two convert overloads, which wrap the
 * drawable before tinting. Because the wrapped object can differ from the original, each view
 * method sets the returned drawable back on the view instead of relying on in-place changes.
 */
package com.calnelin.roomclip.infrastructure.android;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.core.graphics.drawable.DrawableCompat;

public abstract class DrawableColorConverter {

    public static Drawable convert(Context context,
                                   Drawable src,
                                   int colorRes) {
        // Reassigning src matters, because wrap may return a new drawable and the tint is applied
        // to, and returned as, that one.
        src = DrawableCompat.wrap(src);
        DrawableCompat.setTint(src, ContextCompat.getColor(context, colorRes));
        return src;
    }

    public static void convertCompoundDrawables(Context context,
                                                TextView textView,
                                                int colorRes) {
        // The array holds the left, top, right and bottom drawables; null slots are skipped and
        // passed back as null.
        Drawable[] drawables = textView.getCompoundDrawables();
        for (int i = 0;i < drawables.length;i++) {
            if (drawables[i] != null) {
                drawables[i] = convert(context, drawables[i], colorRes);
            }
        }
        textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    public static void convertImageDrawable(Context context,
                                            ImageView imageView,
                                            int colorRes) {
        Drawable drawable = imageView.getDrawable();
        drawable = convert(context, drawable, colorRes);
        imageView.setImageDrawable(drawable);
    }

    private static Drawable convert(Drawable src, ColorStateList colorStateList) {
        src = DrawableCompat.wrap(src);
        // A ColorStateList tint lets the color follow view states such as pressed or disabled.
        DrawableCompat.setTintList(src, colorStateList);
        return src;
    }

    public static void convertImageDrawable(ImageView imageView, ColorStateList colorStateList) {
        Drawable drawable = imageView.getDrawable();
        drawable = convert(drawable, colorStateList);
        imageView.setImageDrawable(drawable);
    }

    public static void convertCompoundDrawables(TextView textView, ColorStateList colorStateList) {
        Drawable[] drawables = textView.getCompoundDrawables();
        for (int i = 0;i < drawables.length;i++) {
            if (drawables[i] != null) {
                drawables[i] = convert(drawables[i], colorStateList);
            }
        }
        textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

}
