/*
 * Holds a user's display name, identifier and image together as one immutable value.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.generated.api.UserId

data class UserInfo(val name: String, val userId: UserId, val image: Image)
