/*
 * Makes an EditText show a price as plain digits while focused and as yen-formatted text
 * otherwise. On each focus change the listener re-reads the text through PriceText.readPrice and
 * rewrites it in the other format. The price is reported only when focus is lost.
 */
@file:JvmName("PriceTextKt")

package com.calnelin.roomclip.app.item.internal.itemsearch

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity

fun EditText.setPriceText(price: Int?) {
    setText(
        if (hasFocus()) {
            price?.toString()
        } else {
            price?.let { PriceText.formatPrice(it) }
        },
    )
}

fun EditText.initPriceText(
    initialPrice: Int?,
    activity: FragmentActivity,
    setInitialValue: Boolean,
    onUpdatePrice: (Int?) -> Unit,
) {
    if (setInitialValue) {
        setPriceText(initialPrice)
    }
    onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        val price = text?.let { PriceText.readPrice(it) }
        // The eight-character limit is set only after plain digits are shown. It is removed before
        // the formatted text, with its yen sign and separators, is written back.
        if (hasFocus) {
            setPriceText(price)
            filters = arrayOf(InputFilter.LengthFilter(8))
        } else {
            filters = arrayOf()
            setPriceText(price)
            onUpdatePrice(price)
        }
    }
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            clearFocus()
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        // Returns true for every action, so the editor event is consumed even when it is not Done.
        true
    }
}
