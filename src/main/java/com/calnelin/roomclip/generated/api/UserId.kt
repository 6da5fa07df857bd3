/*
 * Identifies a user by an IdValue.Internal; the companion hands Description the class and a UserId
 * constructor reference.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.IdValue
import com.calnelin.roomclip.infrastructure.apiref.IdValue.Description

data class UserId(override val internal: IdValue.Internal) : IdValue {
    /**
     * Int and String forms are wrapped in IdValue.Internal before they reach the primary
     * constructor.
     */
    constructor(value: Int) : this(IdValue.Internal(value))
    constructor(value: String) : this(IdValue.Internal(value))

    @Keep
    companion object : Description<UserId>(UserId::class to ::UserId)
}
