/*
 * Binds a message input layout: a ConstraintLayout root with an EditText, a LinearLayout and three
 * ImageView buttons. bind finds the children in a fixed order and throws on the first missing one.
 * Either inflate overload builds the layout from LayoutRefs.messageInput and passes it to bind.
 * The root is exposed twice, as rootView through getRoot and as the public containerLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

public final class MessageInputBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;
    public final EditText inputText;
    public final LinearLayout inputLayout;
    public final ImageView attachButton;
    public final ImageView sendButton;
    public final ImageView micButton;
    public final ConstraintLayout containerLayout;

    private MessageInputBinding2(ConstraintLayout constraintLayout, EditText editText, LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.inputText = editText;
        this.inputLayout = linearLayout;
        this.attachButton = imageView;
        this.sendButton = imageView2;
        this.micButton = imageView3;
        this.containerLayout = constraintLayout2;
    }

    public static MessageInputBinding2 bind(View rootView) {
        ImageView imageView;
        ImageView imageView2;
        ImageView imageView3;
        // id is updated before every lookup, including inside the && chain, so a failure message
        // names the view that was not found; if only micButton is absent, id holds
        // ViewIdRefs.micButton.
        int id = ViewIdRefs.inputText;
        EditText editText = ViewBindings.findChildViewById(rootView, id);
        if (editText != null) {
            id = ViewIdRefs.inputLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout != null && (imageView = ViewBindings.findChildViewById(rootView, (id = ViewIdRefs.attachButton))) != null && (imageView2 = ViewBindings.findChildViewById(rootView, (id = ViewIdRefs.sendButton))) != null && (imageView3 = ViewBindings.findChildViewById(rootView, (id = ViewIdRefs.micButton))) != null) {
                // The root cast throws ClassCastException if the inflated root is not a
                // ConstraintLayout.
                return new MessageInputBinding2((ConstraintLayout) rootView, editText, linearLayout, imageView, imageView2, imageView3, (ConstraintLayout) rootView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * With no parent, the inflated root gets no layout parameters from a parent and is not
     * attached anywhere.
     */
    public static MessageInputBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MessageInputBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and attaches afterward if requested; attachToParent true
        // requires a non-null parent.
        View inflate = inflater.inflate(LayoutRefs.messageInput, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
