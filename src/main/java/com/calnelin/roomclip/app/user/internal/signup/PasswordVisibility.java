/*
 * Pairs each password visibility state with the icon drawable for the toggle and the
 * VisualTransformation applied to the text field. Show leaves the text unchanged, and Hide masks
 * it with PasswordVisualTransformation.
 */
package com.calnelin.roomclip.app.user.internal.signup;

import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.calnelin.roomclip.R;

enum PasswordVisibility {
    /**
     * Show displays the plain visibility icon and applies the None transformation.
     */
    Show(R.drawable.material_visibility_filled_vector, VisualTransformation.Companion.getNone()),
    /**
     * The Hide constant builds one PasswordVisualTransformation when the enum is initialized, and
     * every field that uses Hide shares it.
     */
    Hide(R.drawable.material_visibility_off_filled_vector, new PasswordVisualTransformation());

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int drawableId;
    private final VisualTransformation visualTransformation;

    PasswordVisibility(int drawableId, VisualTransformation visualTransformation) {
        this.drawableId = drawableId;
        this.visualTransformation = visualTransformation;
    }

    public final int getDrawableId() {
        return drawableId;
    }

    public final VisualTransformation getVisualTransformation() {
        return visualTransformation;
    }
}
