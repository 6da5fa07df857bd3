/*
 * Extends AbstractAlertDialog with a row string and a ProgressDialog kept for subclasses, which
 * must implement showAlertDialog; title and message go to the parent constructor.
 */
package com.calnelin.roomclip.controllers.dialogs;

import android.app.ProgressDialog;
import android.content.Context;

public abstract class AbstractDeleteAlertDialog extends AbstractAlertDialog {
  protected String           row;
  protected ProgressDialog   progressDialog;

  public AbstractDeleteAlertDialog(Context context, String title, String message, String row, ProgressDialog progressDialog) {
    super(context, title, message);
    this.row              = row;
    this.progressDialog   = progressDialog;
  }

  @Override
  public abstract void showAlertDialog();
}
