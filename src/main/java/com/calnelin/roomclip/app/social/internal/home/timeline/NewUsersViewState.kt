/*
 * Holds the newcomers for the new-users row, converting each generated entry to a NewUserItem in
 * order.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline

import com.calnelin.roomclip.generated.GetTimelineScreen

data class NewUsersViewState(
  val users: List<NewUserItem>
) {

  companion object {

    /**
     * Fails if any newcomer has no photos, because the NewUserItem constructor reads the first
     * one.
     */
    fun create(users: List<GetTimelineScreen.Newcomers>): NewUsersViewState {
      return NewUsersViewState(
          users.map(::NewUserItem)
      )
    }
  }

}
