/*
 * Draws a shopping-bag icon from R.drawable.system_shopping_bag_filled with colour d2_2.b.e(),
 * sized through chained c1_2 calls with 24 and 32. Bit 0 of i11 marks the modifier as omitted, in
 * which case h_2.n is used instead.
 */
package com.calnelin.roomclip.app.photo.internal.search;

import androidx.compose.material3.b0_2;

import com.calnelin.roomclip.R;

import g1.j1_2;
import g1.k_2;
import g1.m_2;
import g1.p1_2;

import gi.v_2;

import o2.e_2;

import r0.c1_2;

import r1.h_2;

import si.p_2;

import ti.s_2;

import w1.d2_2;

public abstract class ShoppingBadgeKt {
   public static final void ShoppingBadge(h_2 h_2Var, k_2 k_2Var, final int i10, final int i11) {
      int i12;
      k_2 k_2VarS = k_2Var.s(897116239);
      if ((i11 & 1) != 0) {
         // 6 sets bit 1 of the modifier slot, so an omitted modifier passes the skip test just
         // like one Q reported as 2.
         i12 = i10 | 6;
      } else {
         i12 = i10;
         if ((i10 & 14) == 0) {
            i12 |= k_2VarS.Q(h_2Var) ? 4 : 2;
         }
      }
      // The body is skipped through B() only when bits 0 and 3 are clear, bit 1 is set and v() is
      // true.
      if ((i12 & 11) != 2 || !k_2VarS.v()) {
         h_2 h_2Var2 = (i11 & 1) != 0 ? h_2.n : h_2Var;
         if (m_2.M()) {
            m_2.X(897116239, i10, -1, "com.calnelin.roomclip.app.photo.internal.search.ShoppingBadge (ShoppingBadge.kt:19)");
         }
         b0_2.b(e_2.d(R.drawable.system_shopping_bag_filled, k_2VarS, 0), null, c1_2.s(c1_2.D(c1_2.s(c1_2.D(h_2Var2, null, false, 3, null), e3.h_2.i(24)), null, true, 1, null), e3.h_2.i(32)), d2_2.b.e(), k_2VarS, 3128, 0);
         if (m_2.M()) {
            m_2.W();
         }
         // Storing the resolved modifier makes the restart lambda replay h_2.n instead of the
         // omitted argument. i11 is passed on unchanged, so the default flag still holds.
         h_2Var = h_2Var2;
      } else {
         k_2VarS.B();
      }
      p1_2 p1_2VarZ = k_2VarS.z();
      if (p1_2VarZ != null) {
         final class RestartGroup extends s_2 implements p_2 {
            final h_2 $modifier;

            RestartGroup(h_2 modifier) {
               super(2);
               $modifier = modifier;
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
               invoke((k_2) obj, ((Number) obj2).intValue());
               return v_2.a;
            }

            public final void invoke(k_2 k_2Var2, int i14) {
               ShoppingBadgeKt.ShoppingBadge($modifier, k_2Var2, j1_2.a(i10 | 1), i11);
            }
         }
         p1_2VarZ.a(new RestartGroup(h_2Var));
      }
   }
}
