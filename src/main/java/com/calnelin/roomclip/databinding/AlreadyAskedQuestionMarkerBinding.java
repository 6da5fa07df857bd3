/*
 * Declares a marker view with an upper and a lower text body, an upward triangle and a triangle
 * position value. Static inflate methods build the marker from its layout resource and return it
 * as this binding type.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.app.photo.internal.photodetail.question.AlreadyAskedQuestionMarker;

public abstract class AlreadyAskedQuestionMarkerBinding extends ViewDataBinding {

    public final TextView markerBodyDown;
    public final TextView markerBodyUp;
    public final FrameLayout triangleUp;
    /**
     * Returned by getTrianglePosition; no code in this class assigns it, so only a subclass can
     * set it through the abstract setter.
     */
    protected AlreadyAskedQuestionMarker.TrianglePosition mTrianglePosition;

    protected AlreadyAskedQuestionMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView markerBodyDown
        , TextView markerBodyUp
        , FrameLayout triangleUp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.markerBodyDown = markerBodyDown;
        this.markerBodyUp = markerBodyUp;
        this.triangleUp = triangleUp;
    }
    public abstract void setTrianglePosition(AlreadyAskedQuestionMarker.TrianglePosition trianglePosition);

    @androidx.annotation.Nullable
    public AlreadyAskedQuestionMarker.TrianglePosition getTrianglePosition() {
        return mTrianglePosition;
    }

    /**
     * Supplies the default binding component, so callers need not pass one, and forwards to the
     * four-argument form.
     */
    public static AlreadyAskedQuestionMarkerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlreadyAskedQuestionMarkerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, java.lang.Object bindingComponent) {
        return (AlreadyAskedQuestionMarkerBinding)inflateInternal(inflater, com.calnelin.roomclip.R.layout.already_asked_question_marker, root, attachToRoot, bindingComponent);
    }

}
