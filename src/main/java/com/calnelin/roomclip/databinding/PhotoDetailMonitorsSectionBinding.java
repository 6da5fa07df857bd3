/*
 * Declares the typed view handles for the monitors section layout, a RecyclerView and its
 * LinearLayout root. Its static inflate methods build the concrete binding for that layout.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;

public abstract class PhotoDetailMonitorsSectionBinding extends ViewDataBinding {
  public final RecyclerView photoDetailMonitors;

  public final LinearLayout photoDetailMonitorsSection;

  /**
   * Subclasses pass the views already looked up from the inflated tree; both fields are final and
   * set once here.
   */
  protected PhotoDetailMonitorsSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView photoDetailMonitors,
      LinearLayout photoDetailMonitorsSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoDetailMonitors = photoDetailMonitors;
    this.photoDetailMonitorsSection = photoDetailMonitorsSection;
  }

  public static PhotoDetailMonitorsSectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoDetailMonitorsSectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout, attaching it to root only when attachToRoot is true, and returns the
    // binding created for it cast to this type.
    return ViewDataBinding.<PhotoDetailMonitorsSectionBinding>inflateInternal(inflater, R.layout.photo_detail_monitors_section, root, attachToRoot, component);
  }
}
