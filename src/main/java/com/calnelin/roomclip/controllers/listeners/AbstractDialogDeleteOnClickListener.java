/*
 * Base listener for dialog button clicks that carries a Context, a row string and a ProgressDialog
 * for subclasses; onClick receives the dialog and the which value for the pressed button.
 */
package com.calnelin.roomclip.controllers.listeners;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public abstract class AbstractDialogDeleteOnClickListener implements DialogInterface.OnClickListener {
  protected Context context;
  protected String row;
  protected ProgressDialog progressDialog;

  public AbstractDialogDeleteOnClickListener(Context context, String row, ProgressDialog progressDialog) {
    this.context          = context;
    this.row              = row;
    this.progressDialog   = progressDialog;
  }

  @Override
  public abstract void onClick(DialogInterface dialog, int which);
}
