/*
 * Holds the selectable choices of a profile edit form, built from the server response's form,
 * which is either a multi-select or a single-select list. Both kinds map to ProfileItem, but only
 * the multi-select kind carries isExclusive; single-select items keep the default false. items is
 * Compose state, so each change replaces the whole list and redraws the screen.
 */
package com.calnelin.roomclip.app.user.internal.profile

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calnelin.roomclip.generated.api.GetProfileEditScreen

class ProfileScreenState(
  response: GetProfileEditScreen.Response,
) {
  data class ProfileItem(
    val isExclusive: Boolean = false,
    val itemName: String,
    val isSelected: Boolean,
  )

  val isMultiSelect = response.form is GetProfileEditScreen.Form.MultiSelectItems

  var items by mutableStateOf(
    when (val form = response.form) {
      is GetProfileEditScreen.Form.MultiSelectItems ->
        form.value.map {
          ProfileItem(
            isExclusive = it.isExclusive,
            itemName = it.itemName,
            isSelected = it.isSelected,
          )
        }

      is GetProfileEditScreen.Form.SingleSelectItems ->
        form.value.map {
          ProfileItem(
            itemName = it.itemName,
            isSelected = it.isSelected,
          )
        }

    },
  )

  /**
   * Items are matched by itemName. Selecting an exclusive item clears every other item, and
   * selecting a normal item clears any exclusive one. For example, with A selected and exclusive
   * None, choosing None gives None true and A false. Deselecting changes only the matched item.
   */
  fun changeMultiItem(item: ProfileItem, selected: Boolean) {
    items = items.map {
      when {
        it.itemName == item.itemName -> it.copy(isSelected = selected)
        item.isExclusive && selected -> it.copy(isSelected = false)
        it.isExclusive && selected -> it.copy(isSelected = false)
        else -> it
      }
    }
  }

  /**
   * Only items whose name equals itemName end up selected, so an unknown name clears them all.
   */
  fun changeSingleItem(itemName: String) {
    items = items.map {
      it.copy(isSelected = it.itemName == itemName)
    }
  }
}
