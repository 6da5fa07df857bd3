@file:JvmName("CoroutineScopesKt")

package com.calnelin.roomclip.common.failsafe

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Kotlin form of the decompiled CoroutineScopesKt.java (which stays out of the build). One shared
 * scope for background work; exceptions no coroutine caught go to UnhandledErrors.
 */
val backgroundScope: CoroutineScope = CoroutineScope(
    SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, throwable ->
        UnhandledErrors.handle(throwable)
    }
)
