/*
 * Wraps a layout whose root is a TimelineMessageView and has no children to look up. inflate
 * builds the view from LayoutRefs.timelineMessage and passes it to bind, which casts the root and
 * stores the same object as rootView and timelineMessageView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.internal.ui.messages.TimelineMessageView;

import app.resources2.LayoutRefs;

public final class TimelineMessageBinding implements ViewBinding {
    private final TimelineMessageView rootView;
    public final TimelineMessageView timelineMessageView;

    private TimelineMessageBinding(TimelineMessageView timelineMessageView, TimelineMessageView timelineMessageView2) {
        this.rootView = timelineMessageView;
        this.timelineMessageView = timelineMessageView2;
    }

    public static TimelineMessageBinding bind(View rootView) {
        // A null root throws NullPointerException with message rootView; a root of another type
        // fails the cast with ClassCastException.
        if (rootView != null) {
            TimelineMessageView timelineMessageView = (TimelineMessageView) rootView;
            return new TimelineMessageBinding(timelineMessageView, timelineMessageView);
        }
        throw new NullPointerException("rootView");
    }

    public static TimelineMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent, if given, supplies layout parameters here; attaching happens only in the next
        // step.
        View inflate = inflater.inflate(LayoutRefs.timelineMessage, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public TimelineMessageView getRoot() {
        return this.rootView;
    }
}
