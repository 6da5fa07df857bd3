/*
 * Base listener for taps on AdapterView items that stores a Context for subclasses to use in
 * onItemClick.
 */
package com.calnelin.roomclip.controllers.listeners;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

public abstract class AbstractOnItemClickListener implements AdapterView.OnItemClickListener {
  protected Context context;

  public AbstractOnItemClickListener(Context context) {
    this.context = context;
  }

  @Override
  public abstract void onItemClick(AdapterView<?> listView, View view, int position, long id);
}
