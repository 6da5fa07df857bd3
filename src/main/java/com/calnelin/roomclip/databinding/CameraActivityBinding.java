/*
 * Holds the camera screen's views as public final fields, set once by the constructor: a toolbar,
 * a CameraX PreviewView, a flash button, a taking button, a button container and an ImageView
 * named freezePreviewView. It declares no bindable variables, so callers reach the views directly
 * through these fields.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CameraActivityBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout buttonContainer;
    public final android.widget.ImageView flashButton;
    public final android.widget.ImageView freezePreviewView;
    public final androidx.camera.view.PreviewView previewView;
    public final android.widget.FrameLayout takingButton;
    public final com.calnelin.roomclip.views.RcSimpleToolbar toolBar;

    protected CameraActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout buttonContainer
        , android.widget.ImageView flashButton, android.widget.ImageView freezePreviewView
        , androidx.camera.view.PreviewView previewView, android.widget.FrameLayout takingButton
        , com.calnelin.roomclip.views.RcSimpleToolbar toolBar
    ) {
        // The views are assigned after the superclass constructor runs, and they never change
        // afterwards because the fields are final.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.flashButton = flashButton;
        this.freezePreviewView = freezePreviewView;
        this.previewView = previewView;
        this.takingButton = takingButton;
        this.toolBar = toolBar;
    }
}
