/*
 * Wraps a layout whose root is a MyUserMessageView. bind casts that root and stores it as both
 * rootView and userMessageView, and inflate builds it from LayoutRefs.myUserMessage first. No
 * child lookups take place, so binding fails only on a null root or a root of another type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.internal.ui.messages.MyUserMessageView;

import app.resources2.LayoutRefs;

public final class MyUserMessageBinding implements ViewBinding {
    private final MyUserMessageView rootView;
    public final MyUserMessageView userMessageView;

    private MyUserMessageBinding(MyUserMessageView myUserMessageView, MyUserMessageView myUserMessageView2) {
        this.rootView = myUserMessageView;
        this.userMessageView = myUserMessageView2;
    }

    public static MyUserMessageBinding bind(View rootView) {
        // Null gives a NullPointerException with message rootView; a wrong type gives
        // ClassCastException from the cast.
        if (rootView != null) {
            MyUserMessageView myUserMessageView = (MyUserMessageView) rootView;
            return new MyUserMessageBinding(myUserMessageView, myUserMessageView);
        }
        throw new NullPointerException("rootView");
    }

    public static MyUserMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(LayoutRefs.myUserMessage, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public MyUserMessageView getRoot() {
        return this.rootView;
    }
}
