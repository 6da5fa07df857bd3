/*
 * Base ArrayAdapter over plain Object items that keeps the context and a display width for
 * subclasses, and makes each subclass supply its own row view and per-row enabled state.
 */
package com.calnelin.roomclip.controllers.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public abstract class AbstractCustomAdapter extends ArrayAdapter<Object> {
  protected Context context;
  protected int displayWidth;

  public AbstractCustomAdapter(Context context, int layoutResource, List<Object> objects, int displayWidth) {
    super(context, layoutResource, objects);
    this.context = context;
    this.displayWidth = displayWidth;
  }

  @Override
  public abstract View getView(final int position, View convertView, ViewGroup parent);

  @Override
  public abstract boolean isEnabled(int position);

}
