/*
 * Base AndroidViewModel exposing a ForegroundScope whose source is viewModelScope's coroutine
 * context; the rcViewModel helpers register error observers on this scope.
 */
package com.calnelin.roomclip.app.system.external

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

open class RcViewModel(app: Application) : AndroidViewModel(app) {
    val scope = ForegroundScope(source = viewModelScope.coroutineContext)
}
