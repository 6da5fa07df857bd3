/*
 * Wires a min and a max price field to a PriceRange, and each field reports its parsed price when
 * it loses focus. A changed value is checked against the other bound. A valid range goes to
 * onUpdate. An invalid one restores that field's previous price, shows an error dialog and gives
 * the field focus and the keyboard again.
 */
@file:JvmName("PriceRangeKt")

package com.calnelin.roomclip.app.item.internal.itemsearch

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog
import com.calnelin.roomclip.common.failsafe.backgroundScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun initPriceRange(
    range: PriceRange,
    minPriceText: EditText,
    maxPriceText: EditText,
    activity: FragmentActivity,
    setInitialValue: Boolean,
    onUpdate: (PriceRange) -> Unit,
) {
    minPriceText.initPriceText(range.min, activity, setInitialValue) { min ->
        if (min != range.min) {
            tryUpdatePriceText(range.copy(min = min), minPriceText, range.min, activity, onUpdate)
        }
    }
    maxPriceText.initPriceText(range.max, activity, setInitialValue) { max ->
        if (max != range.max) {
            tryUpdatePriceText(range.copy(max = max), maxPriceText, range.max, activity, onUpdate)
        }
    }
}

// 範囲が不正な場合は元の値に戻してエラーを表示する
private fun tryUpdatePriceText(
    range: PriceRange,
    text: EditText,
    previousPrice: Int?,
    activity: FragmentActivity,
    onUpdate: (PriceRange) -> Unit,
) {
    if (range.isValid) {
        onUpdate(range)
    } else {
        // setPriceText picks plain digits or yen-formatted text from the field's focus state at
        // this moment.
        text.setPriceText(previousPrice)
        SingleOptionAlertDialog.show(
            activity,
            activity.getString(R.string.ITEM_SEARCH_FILTER_PRICE_RANGE_ERROR_TITLE),
            activity.getString(R.string.ITEM_SEARCH_FILTER_PRICE_RANGE_ERROR_MESSAGE),
        )
        focusWithKeyboard(text, activity)
    }
}

private fun focusWithKeyboard(text: EditText, activity: Activity) {
    // Launched on the main dispatcher instead of run inline, so the focus request runs after the
    // current focus-change callback has returned.
    backgroundScope.launch(Dispatchers.Main) {
        if (text.requestFocus()) {
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(text, 0)
        }
    }
}
