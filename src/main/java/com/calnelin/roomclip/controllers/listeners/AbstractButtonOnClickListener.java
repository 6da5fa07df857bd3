/*
 * Base click listener for views that keeps a Context for subclasses and leaves onClick to them.
 */
package com.calnelin.roomclip.controllers.listeners;

import android.content.Context;
import android.view.View;

abstract public class AbstractButtonOnClickListener implements View.OnClickListener {
  protected Context context;

  public AbstractButtonOnClickListener(Context context){
    this.context = context;
  }

  @Override
  public abstract void onClick(View view);
}
