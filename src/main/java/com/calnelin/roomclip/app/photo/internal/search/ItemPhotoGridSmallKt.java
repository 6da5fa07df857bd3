/*
 * Draws one small photo tile: a clickable box holding the image, a shopping badge padded by 8 and,
 * only after the image reports a successful load, a shaded layer with the label text on top. A
 * remembered Boolean holder starts false. The listener handed to RcAsyncImage writes each load
 * result into it, and the body reads it to decide whether the layer and label are drawn. Bit flags
 * in i10 carry per-argument information that decides whether the body runs or is skipped. The
 * restart lambda calls the function again with the same three arguments.
 */
package com.calnelin.roomclip.app.photo.internal.search;

import androidx.compose.material3.j1_2;
import androidx.compose.ui.platform.a4_2;
import androidx.compose.ui.platform.y0_2;

import com.calnelin.roomclip.common.image.ImageLoadInfo;
import com.calnelin.roomclip.common.ui.RcAsyncImageKt;
import com.calnelin.roomclip.common.ui.RcColor;

import e3.e_2;

import g1.a2_2;
import g1.f_2;
import g1.i_2;
import g1.k_2;
import g1.m_2;
import g1.n2_2;
import g1.p1_2;
import g1.r1_2;
import g1.v0_2;

import j2.f0_2;
import j2.v_2;

import l2.g_2;

import o0.l_2;

import r0.j_2;
import r0.p0_2;

import r1.b_2;
import r1.h_2;

import si.a_2;
import si.p_2;
import si.q_2;

import ti.r;
import ti.s_2;

import w1.d2_2;
import w1.s1_2;

public abstract class ItemPhotoGridSmallKt {

   public static final void ItemPhotoGridSmall(ImageLoadInfo imageLoadInfo, final String str, final a_2 a_2Var, k_2 k_2Var, final int i10) {
      int i13;
      r.h(imageLoadInfo, "image");
      r.h(str, "label");
      r.h(a_2Var, "onClick");
      k_2 k_2VarS = k_2Var.s(648609250);
      // Each argument owns a three-bit slot in i10 (14, 112, 896). When a slot is empty, it is
      // filled from Q or l about that argument: for str, a true answer adds 32 and a false one
      // adds 16.
      if ((i10 & 14) == 0) {
         i13 = (k_2VarS.Q(imageLoadInfo) ? 4 : 2) | i10;
      } else {
         i13 = i10;
      }
      if ((i10 & 112) == 0) {
         i13 |= k_2VarS.Q(str) ? 32 : 16;
      }
      if ((i10 & 896) == 0) i13 |= k_2VarS.l(a_2Var) ? 256 : 128;
      // 731 keeps bits 0, 1, 3, 4, 6, 7 and 9. The result equals 146 (2 | 16 | 128) only when bit
      // 0 is clear and every slot holds its false-answer value. Only then, and only if v() is also
      // true, is the body skipped through B().
      if ((i13 & 731) != 146 || !k_2VarS.v()) {
         if (m_2.M()) {
            m_2.X(648609250, i13, -1, "com.calnelin.roomclip.app.photo.internal.search.ItemPhotoGridSmall (ItemPhotoGridSmall.kt:26)");
         }
         h_2 h_2VarE = l_2.e(h_2.n, false, null, null, a_2Var, 7, null);
         k_2VarS.e(733328855);
         b_2.a_2 a_2Var2 = b_2.a;
         f0_2 f0_2VarH = j_2.h(a_2Var2.o(), false, k_2VarS, 0);
         k_2VarS.e(-1323940314);
         e_2 e_2Var = (e_2) k_2VarS.O(y0_2.e());
         e3.r rVar = (e3.r) k_2VarS.O(y0_2.j());
         a4_2 a4_2Var = (a4_2) k_2VarS.O(y0_2.n());
         g_2.a_2 a_2Var3 = g_2.k;
         a_2 a_2VarA = a_2Var3.a();
         q_2 q_2VarA = v_2.a(h_2VarE);
         // i_2.c() runs only when x() is not an f_2; the node work below runs either way.
         if (!(k_2VarS.x() instanceof f_2)) {
            i_2.c();
         }
         k_2VarS.u();
         // o() chooses between creating the node from the factory a_2VarA and keeping the current
         // one through G().
         if (k_2VarS.o()) {
            k_2VarS.P(a_2VarA);
         } else {
            k_2VarS.G();
         }
         k_2VarS.w();
         k_2 k_2VarA = n2_2.a(k_2VarS);
         // Each n2_2.b call writes one value into the node, keyed by one of the a_2Var3 getters,
         // in this fixed order.
         n2_2.b(k_2VarA, f0_2VarH, a_2Var3.d());
         n2_2.b(k_2VarA, e_2Var, a_2Var3.b());
         n2_2.b(k_2VarA, rVar, a_2Var3.c());
         n2_2.b(k_2VarA, a4_2Var, a_2Var3.f());
         k_2VarS.h();
         q_2VarA.invoke(r1_2.a(r1_2.b(k_2VarS)), k_2VarS, 0);
         k_2VarS.e(2058660585);
         r0.k_2 kVar = r0.l_2.a;
         k_2VarS.e(-492369756);
         // k_2.a.a() marks an empty slot, so the holder initialised to false is created once and
         // stored with H. Later passes get the same holder back.
         Object objF = k_2VarS.f();
         if (objF == k_2.a.a()) {
            objF = a2_2.h(Boolean.FALSE, null, 2, null);
            k_2VarS.H(objF);
         }
         k_2VarS.L();
         final v0_2 v0_2Var = (v0_2) objF;
         h_2 h_2VarB = r0.g_2.b(h_2.n, 1.0f, false, 2, null);
         RcColor rcColor = RcColor.INSTANCE;
         long base00_0d7_KjU = rcColor.getBase00_0d7_KjU();
         k_2VarS.e(1157296644);
         boolean zQ = k_2VarS.Q(v0_2Var);
         Object objF2 = k_2VarS.f();
         // The listener is rebuilt when Q reports a change in the holder or the slot is empty.
         // Otherwise the stored object is reused, so the image call sees the same listener across
         // passes.
         if (zQ || objF2 == k_2.a.a()) {
            // Records whether the image finished loading successfully
            final class SuccessListener extends s_2 implements si.l_2 {
               SuccessListener() {
                  super(1);
               }

               @Override
               public Object invoke(Object obj) {
                  invoke((t6.b_2.c_2) obj);
                  return gi.v_2.a;
               }

               public final void invoke(t6.b_2.c_2 c_2VarIt) {
                  r.h(c_2VarIt, "it");
                  // A later failed result writes false back, which hides the layer and label
                  // again.
                  ItemPhotoGridSmallKt.setSuccess(v0_2Var, RcAsyncImageKt.isSuccess(c_2VarIt));
               }
            }
            objF2 = new SuccessListener();
            k_2VarS.H(objF2);
         }
         k_2VarS.L();
         // Only the image's slot, the low bits i13 & 14, is forwarded, combined with the fixed
         // flags 24976.
         RcAsyncImageKt.RcAsyncImage_Fn3t1QA(imageLoadInfo, null, h_2VarB, null, base00_0d7_KjU, (si.l_2) objF2, null, null, k_2VarS, (i13 & 14) | 24976, 200);
         float fI = e3.h_2.i(8);
         ShoppingBadgeKt.ShoppingBadge(p0_2.i(h_2.n, fI), k_2VarS, 6, 0);
         k_2VarS.e(1430366916);
         if (isSuccessOf(v0_2Var)) {
            h_2 h_2VarA = kVar.a(h_2.n);
            s1_2.a_2 a_2Var4 = s1_2.b;
            // The two stops pair 0.6666667 and 1.0 with a colour each. The second colour is
            // d2_2.b.a() passed through d2_2.k with 0.5f.
            gi.m_2 m_2VarA = gi.s_2.a(Float.valueOf(0.6666667f), d2_2.g(d2_2.b.d()));
            gi.m_2 m_2VarA2 = gi.s_2.a(Float.valueOf(1.0f), d2_2.g(d2_2.k(d2_2.b.a(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null)));
            j_2.a(o0.e_2.b(h_2VarA, s1_2.a_2.f(a_2Var4, new gi.m_2[]{m_2VarA, m_2VarA2}, 0.0f, 0.0f, 0, 14, null), null, 0.0f, 6, null), k_2VarS, 0);
            // (i13 >> 3) & 14 shifts the label's slot from bits 4–6 down to bits 1–3, matching the
            // text call's first parameter.
            j1_2.b(str, p0_2.i(kVar.e(h_2.n, b_2.a.d()), e3.h_2.i(8)), rcColor.getTextWhitePrimary_0d7_KjU(), 0L, null, w2.q_2.f.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, k_2VarS, 196992 | ((i13 >> 3) & 14), 0, 131032);
         }
         // The closing calls mirror the opens in reverse. First come L() for e(1430366916) and L()
         // for e(2058660585). Then come M() for u(), and L() for each of the two outer e(...)
         // groups, so every open has its close.
         k_2VarS.L();
         k_2VarS.L();
         k_2VarS.M();
         k_2VarS.L();
         k_2VarS.L();
         if (m_2.M()) {
            m_2.W();
         }
      } else {
         k_2VarS.B();
      }
      // z() may return null. When it does not, the registered lambda re-enters with the same three
      // arguments and i10 | 1 passed through g1.j1_2.a.
      p1_2 p1_2VarZ = k_2VarS.z();
      if (p1_2VarZ != null) {
         final class RestartGroup extends s_2 implements p_2 {
            RestartGroup() {
               super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
               invoke((k_2) obj, ((Number) obj2).intValue());
               return gi.v_2.a;
            }

            public final void invoke(k_2 k_2Var2, int i11) {
               ItemPhotoGridSmallKt.ItemPhotoGridSmall(imageLoadInfo, str, a_2Var, k_2Var2, g1.j1_2.a(i10 | 1));
            }
         }
         p1_2VarZ.a(new RestartGroup());
      }
   }

   /**
    * The holder must contain a Boolean, otherwise this cast throws.
    */
   private static final boolean isSuccessOf(v0_2 v0_2Var) {
      return ((Boolean) v0_2Var.getValue()).booleanValue();
   }

   private static final void setSuccess(v0_2 v0_2Var, boolean z10) {
      v0_2Var.setValue(Boolean.valueOf(z10));
   }
}
