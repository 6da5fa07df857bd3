/*
 * Hides the soft keyboard using the focused view's window token. When nothing has focus, a new
 * View stands in; it is not attached to any window, so its window token is null.
 */
package com.calnelin.roomclip.infrastructure.android

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Closes the soft keyboard of the focused view (or of the window when nothing has focus) */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: View(this)
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}
