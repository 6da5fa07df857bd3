/*
 * Declares the abstract binding for the question_guidance_dialog layout. It holds an image view
 * reference, a boolean for the don't-show-again choice and two click listeners, one for that
 * choice and one for the button. Setters are abstract so a subclass can record which value
 * changed, and inflate obtains the concrete binding through DataBindingUtil.
 */
package com.calnelin.roomclip.databinding;

import com.calnelin.roomclip.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public abstract class QuestionGuidanceDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView questionImage;
    protected View.OnClickListener mOnClickDontShowAgain;

    /**
     * A primitive, so it reads false before any setter runs. The subclass also writes it back when
     * the user changes the checkbox.
     */
    protected boolean mDontShowAgain;

    protected View.OnClickListener mOnClickButton;

    protected QuestionGuidanceDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView questionImage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.questionImage = questionImage;
    }

    public abstract void setOnClickDontShowAgain(@Nullable View.OnClickListener OnClickDontShowAgain);

    @Nullable
    public View.OnClickListener getOnClickDontShowAgain() {
        return mOnClickDontShowAgain;
    }
    /**
     * Unlike the other getters this one is not marked nullable, since a boolean cannot be null.
     */
    public boolean getDontShowAgain() {
        return mDontShowAgain;
    }
    public abstract void setDontShowAgain(boolean DontShowAgain);
    public abstract void setOnClickButton(@Nullable View.OnClickListener OnClickButton);

    @Nullable
    public View.OnClickListener getOnClickButton() {
        return mOnClickButton;
    }

    @NonNull
    public static QuestionGuidanceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static QuestionGuidanceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (QuestionGuidanceDialogBinding)DataBindingUtil.inflate(inflater, R.layout.question_guidance_dialog, root, attachToRoot, bindingComponent);
    }

}
