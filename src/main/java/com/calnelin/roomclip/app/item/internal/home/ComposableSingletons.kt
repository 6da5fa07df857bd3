/*
 * Holds one composable lambda, created once through z0.c_2.c with key 1403158249, that calls H_2.a
 * with J_2.i(e_2.a_5, h_2.k(56)) and the composer.
 */
package com.calnelin.roomclip.app.item.internal.home

import V.H_2

import W.c_2

import androidx.compose.foundation.layout.J_2
import androidx.compose.ui.e_2

import m9.z_2

import r0.l_2
import r0.o_2

import w1.h_2

import z9.q

internal object ComposableSingletons {
    internal object ShoppingHomeScreenKt {
        internal var `lambda-1`: q<c_2, l_2, Int, z_2> =
            z0.c_2.c(1403158249, false) { _: c_2, composer: l_2, changed: Int ->
                if ((changed and 0x51) == 16 && composer.u()) {
                    composer.C()
                } else {
                    if (o_2.H()) {
                        o_2.Q(1403158249, changed, -1, "com.calnelin.roomclip.app.item.internal.home.ComposableSingletons\$ShoppingHomeScreenKt.lambda-1.<anonymous> (ShoppingHomeScreen.kt:38)")
                    }
                    H_2.a(J_2.i(e_2.a_5, h_2.k(56)), composer, 6)
                    if (o_2.H()) {
                        o_2.P()
                    }
                }
            }
    }
}
