/*
 * Reads the RcApplication from ViewModel creation extras; a missing key or a different Application
 * type fails requireNotNull with IllegalArgumentException naming the value found.
 */
@file:JvmName("RcViewModelKt")

package com.calnelin.roomclip.app.system.external

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.calnelin.roomclip.controllers.activities.RcApplication

fun CreationExtras.getRcApplication() =
    requireNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as? RcApplication) {
        "RcApplication が取得できませんでした: ${this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]}"
    }
