package com.calnelin.roomclip.common.lifecycle

/**
 * LiveDataへ設定する値の型
 */
data class ActionValue<T>(val state: T, val inProgress: Boolean = false)
