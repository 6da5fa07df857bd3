/*
 * Wraps another nested scroll connection. Scroll callbacks are passed on to it and pre-fling uses
 * the default. Post-fling never asks the wrapped connection and answers on its own.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

// flingの横方向の消費量を打ち消した値を返す
internal class PagerNestedScrollConnection(private val connection: NestedScrollConnection) :
    NestedScrollConnection {
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // For example, consumed (300, 40) returns (-300, 0), whatever is still available.
        return Velocity(-consumed.x, 0f)
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource) =
        connection.onPostScroll(consumed, available, source)

    override suspend fun onPreFling(available: Velocity) = super.onPreFling(available)

    override fun onPreScroll(available: Offset, source: NestedScrollSource) =
        connection.onPreScroll(available, source)
}
