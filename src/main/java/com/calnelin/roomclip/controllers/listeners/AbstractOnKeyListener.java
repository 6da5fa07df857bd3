/*
 * Turns an Enter press in a text field into work done by subclasses: on key-down with non-empty
 * text it calls showProgress, hides the soft keyboard, then calls process.
 */
package com.calnelin.roomclip.controllers.listeners;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public abstract class AbstractOnKeyListener implements View.OnKeyListener {
  protected Context context;
  protected InputMethodManager inputMethodManager;
  protected EditText           editText;

  public AbstractOnKeyListener(Context context, InputMethodManager inputMethodManager, EditText editText) {
    this.context = context;
    this.inputMethodManager = inputMethodManager;
    this.editText = editText;
  }

  @Override
  public boolean onKey(View view, int keyCode, KeyEvent event) {
    if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
        (keyCode == KeyEvent.KEYCODE_ENTER)) {
      // An empty field still consumes Enter, so nothing runs and the key is not passed on.
      if (editText.getText().toString().length() == 0) return true;

      showProgress();

      inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
      process();

      return true;
    }
    // Other keys, and the Enter key-up, return false so the view handles them normally.
    return false;
  }

  public abstract void showProgress();

  public abstract void process();
}
