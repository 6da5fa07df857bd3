/*
 * Wraps FabPosition behind a private constructor, so only the Center and End instances can exist.
 */
package com.calnelin.roomclip.common.ui

import androidx.compose.material3.FabPosition

/**
 * FabPositionのラッパー
 */
class RcFabPosition private constructor(val value: FabPosition) {
    companion object {
        val Center = RcFabPosition(FabPosition.Center)
        val End = RcFabPosition(FabPosition.End)
    }
}
