/*
 * Draws a row of image cards from a list of ViewImagesHorizontalData, each card sized so a
 * fractional number of cards fits the space the outer scope reports, with an optional caption over
 * a gradient and a click handler per card. The private PopularTopicsRow fills in default padding,
 * spacing and per-screen count from the defaults bitmask. Its outer content lambda computes one
 * card width and height and passes them to a lazy item builder that looks up each data entry by
 * index. After the body runs, a restart lambda is registered that re-enters through the public
 * _access$ forwarder with the resolved arguments.
 */
package com.calnelin.roomclip.app.social.internal.home.home;

import androidx.compose.ui.platform.a4_2;
import androidx.compose.ui.platform.y0_2;

import c3.u_2;

import com.calnelin.roomclip.common.ui.RcAsyncImageKt;
import com.calnelin.roomclip.common.ui.RcColor;
import com.calnelin.roomclip.common.ui.RcTypography;

import e3.h_2;
import e3.r;

import g1.f_2;
import g1.i_2;
import g1.j1_2;
import g1.k_2;
import g1.m_2;
import g1.n2_2;
import g1.p1_2;
import g1.r1_2;

import gi.v_2;

import j2.f0_2;

import java.util.List;

import n1.c_2;

import r0.c1_2;
import r0.d_2;
import r0.j_2;
import r0.n_2;
import r0.p0_2;
import r0.r0_2;

import r1.b_2;

import r2.g0_2;

import s0.b0_2;
import s0.e_2;
import s0.g_2;

import si.a_2;
import si.l_2;
import si.p_2;
import si.q_2;

import w1.d2_2;
import w1.f2_2;
import w1.s1_2;

/**
 * Holds only static members: the private row function and the public forwarder that the restart
 * lambda calls.
 */
public abstract class PickUpContentsAdapterKt {

    /**
     * The defaults bitmask decides which of the three optional arguments are replaced. Bit 2
     * replaces numberOfItemsInScreen, bit 4 replaces contentPadding and bit 8 replaces
     * itemSpacing; a cleared bit keeps the caller's value. The changed value is passed through to
     * the tracing call and, with bit 1 set, to the restart.
     */
    private static final void PopularTopicsRow(final List<ViewImagesHorizontalData> items, double numberOfItemsInScreen,
            r0_2 contentPadding, float itemSpacing, k_2 parentComposer, final int changed, final int defaults) {
    k_2 composer = parentComposer.s(1541413621);
    final double itemsPerScreen;
    final r0_2 padding;
    final float spacing;
    // With bit 2 set, 3.5 cards per screen are used, so three full cards show and a half card
    // hints that the row scrolls.
    if ((defaults & 2) != 0) {
        itemsPerScreen = 3.5;
    } else {
        itemsPerScreen = numberOfItemsInScreen;
    }
    // The default padding passes 16 as the first and third values and zero for the other two, with
    // 10 and null as the trailing arguments.
    if ((defaults & 4) != 0) {
        float horizontalPadding = 16;
        padding = p0_2.e(h_2.i(horizontalPadding), 0.0f, h_2.i(horizontalPadding), 0.0f, 10, null);
    } else {
        padding = contentPadding;
    }
    // The default gap between cards is 8, passed through h_2.i like the other sizes.
    if ((defaults & 8) != 0) {
        spacing = h_2.i(8);
    } else {
        spacing = itemSpacing;
    }
    if (m_2.M()) {
        m_2.X(1541413621, changed, -1,
                "com.calnelin.roomclip.app.social.internal.home.home.PopularTopicsRow (PickUpContentsAdapter.kt:536)");
    }
    // Both edges are read for the fixed Ltr value, not for the layout direction read later in each
    // item, so the same start and end values apply in either direction. The start value feeds the
    // width formula below; the end value only feeds the row's own padding.
    final float startPadding = p0_2.g(padding, r.Ltr);
    final float endPadding = p0_2.f(padding, r.Ltr);
    // The lambda below runs once per composition of the outer call and captures the resolved
    // itemsPerScreen, startPadding, endPadding and spacing; the card size is recomputed from the
    // scope each time it runs.
    r0.m_2.a(null, null, false,
            c_2.b(composer, 2131196511, true, new q_2() {
                @Override
                public Object invoke(Object scope, Object boxComposer, Object boxChanged) {
                    invoke((n_2) scope, (k_2) boxComposer, ((Number) boxChanged).intValue());
                    return v_2.a;
                }

                public final void invoke(n_2 constraintsScope, k_2 boxComposer, int boxChanged) {
                    int dirty;
                    // When the low three-bit group of boxChanged is empty, it is filled with 4 or
                    // 2, depending on boxComposer.Q(constraintsScope); otherwise the caller's bits
                    // are kept.
                    if ((boxChanged & 14) == 0) {
                        dirty = boxChanged | (boxComposer.Q(constraintsScope) ? 4 : 2);
                    } else {
                        dirty = boxChanged;
                    }
                    // The body is skipped and B() called only when the masked dirty bits equal
                    // exactly 18 and boxComposer.v() is true; any other combination redraws the
                    // row.
                    if ((dirty & 91) != 18 || !boxComposer.v()) {
                        if (m_2.M()) {
                            m_2.X(2131196511, boxChanged, -1,
                                    "com.calnelin.roomclip.app.social.internal.home.home.PopularTopicsRow.<anonymous> (PickUpContentsAdapter.kt:545)");
                        }
                        // Size the items so that itemsPerScreen of them fit in the visible width
                        float imageWidth = h_2.i((float) (h_2.i(h_2.i(constraintsScope.b() - startPadding)
                                - h_2.i(spacing * (int) itemsPerScreen)) / itemsPerScreen));
                        // Width subtracts startPadding and spacing times the truncated count, then
                        // divides by the untruncated count. With a scope value of 360, start 16,
                        // spacing 8 and 3.5 cards: (360 - 16 - 24) / 3.5 ≈ 91.4, and height is 4 *
                        // 91.4 / 3 ≈ 121.9, a 3:4 card.
                        float imageHeight = h_2.i(4 * imageWidth / 3);
                        // The row repeats startPadding and endPadding with zero for the other two
                        // values and uses spacing for the gap, so the width formula and the actual
                        // layout share the same numbers.
                        e_2.b(null, null, p0_2.e(startPadding, 0.0f, endPadding, 0.0f, 10, null), false, d_2.a.n(spacing), null, null,
                                false, new l_2() {
                                    @Override
                                    public Object invoke(Object scope) {
                                        invoke((b0_2) scope);
                                        return v_2.a;
                                    }

                                    public final void invoke(b0_2 lazyRowScope) {
                                        final List<ViewImagesHorizontalData> list = items;
                                        // A null items list adds no entries, so the row composes
                                        // empty rather than failing.
                                        if (list != null) {
                                            // Every item's content type is null, so all cards
                                            // share one type.
                                            final l_2 contentType = new l_2() {
                                                @Override
                                                public final Void invoke(Object item) {
                                                    return null;
                                                }
                                            };
                                            // The item count is read from list.size() when this
                                            // builder runs, and the key argument is null, so items
                                            // are identified by position only; reordering the list
                                            // reuses cards by index.
                                            lazyRowScope.b(list.size(), null, new l_2() {
                                                @Override
                                                public Object invoke(Object index) {
                                                    return invoke(((Number) index).intValue());
                                                }

                                                public final Object invoke(int index) {
                                                    return contentType.invoke(list.get(index));
                                                }
                                            }, c_2.c(-632812321, true, new si.r() {
                                                @Override
                                                public Object invoke(Object scope, Object index, Object itemComposer, Object itemChanged) {
                                                    invoke((g_2) scope, ((Number) index).intValue(), (k_2) itemComposer,
                                                            ((Number) itemChanged).intValue());
                                                    return v_2.a;
                                                }

                                                public final void invoke(g_2 itemScope, int index, k_2 itemComposer, int itemChanged) {
                                                    int itemDirty;
                                                    // Same scheme as the outer lambda: the scope fills
                                                    // the low group with 4 or 2, and bits 16 or 32
                                                    // record itemComposer.i(index) when the caller left
                                                    // that group empty.
                                                    if ((itemChanged & 14) == 0) {
                                                        itemDirty = itemChanged | (itemComposer.Q(itemScope) ? 4 : 2);
                                                    } else {
                                                        itemDirty = itemChanged;
                                                    }
                                                    if ((itemChanged & 112) == 0) {
                                                        itemDirty |= itemComposer.i(index) ? 32 : 16;
                                                    }
                                                    // Skips this card only when the masked bits equal
                                                    // 146 (2 + 16 + 128) and itemComposer.v() is true;
                                                    // otherwise the card is rebuilt from
                                                    // list.get(index).
                                                    if ((itemDirty & 731) != 146 || !itemComposer.v()) {
                                                        if (m_2.M()) {
                                                            m_2.X(-632812321, itemDirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)");
                                                        }
                                                        // Each card reads its entry at compose time, so the
                                                        // click lambda below closes over this entry and not
                                                        // over a later one at the same index.
                                                        final ViewImagesHorizontalData data = list.get(index);
                                                        r1.h_2.a_2 modifier = r1.h_2.n;
                                                        // Every card gets the same width and height computed
                                                        // above, independent of the image's own size.
                                                        r1.h_2 sized = c1_2.o(c1_2.x(modifier, imageWidth), imageHeight);
                                                        float smallSpacing = 8;
                                                        // Corners use 8 for the clip shape, and clicks run
                                                        // data.getOnClick() each time; a null handler from
                                                        // getOnClick() would throw on click.
                                                        r1.h_2 clickable = o0.l_2.e(t1.d_2.a(sized, x0.h_2.c(h_2.i(smallSpacing))), false, null, null,
                                                                new a_2() {
                                                                    public final void performClick() {
                                                                        data.getOnClick().invoke();
                                                                    }

                                                                    @Override
                                                                    public Object invoke() {
                                                                        performClick();
                                                                        return v_2.a;
                                                                    }
                                                                }, 7, null);
                                                        // Opens the groups for the card's box; each e(...)
                                                        // here is matched by one L() further down, so adding
                                                        // or removing a call breaks the pairing.
                                                        itemComposer.e(733328855);
                                                        b_2.a_2 alignment = b_2.a;
                                                        f0_2 measurePolicy = j_2.h(alignment.o(), false, itemComposer, 0);
                                                        itemComposer.e(-1323940314);
                                                        e3.e_2 density = (e3.e_2) itemComposer.O(y0_2.e());
                                                        r layoutDirection = (r) itemComposer.O(y0_2.j());
                                                        a4_2 viewConfiguration = (a4_2) itemComposer.O(y0_2.n());
                                                        l2.g_2.a_2 node = l2.g_2.k;
                                                        a_2 constructor = node.a();
                                                        q_2 content = j2.v_2.a(clickable);
                                                        // i_2.c() is called when the composer's x() value is
                                                        // not an f_2, before any node is created.
                                                        if (!(itemComposer.x() instanceof f_2)) {
                                                            i_2.c();
                                                        }
                                                        itemComposer.u();
                                                        // o() chooses between creating the node with the
                                                        // constructor and G() on the existing path; both
                                                        // branches then share the same w() call and updates.
                                                        if (itemComposer.o()) {
                                                            itemComposer.P(constructor);
                                                        } else {
                                                            itemComposer.G();
                                                        }
                                                        itemComposer.w();
                                                        k_2 updater = n2_2.a(itemComposer);
                                                        n2_2.b(updater, measurePolicy, node.d());
                                                        n2_2.b(updater, density, node.b());
                                                        n2_2.b(updater, layoutDirection, node.c());
                                                        n2_2.b(updater, viewConfiguration, node.f());
                                                        itemComposer.h();
                                                        // The box's modifier content runs before the inner
                                                        // group opens, so the image and caption are composed
                                                        // inside it.
                                                        content.invoke(r1_2.a(r1_2.b(itemComposer)), itemComposer, 0);
                                                        itemComposer.e(2058660585);
                                                        r0.k_2 imageBoxScope = r0.l_2.a;
                                                        // The image fills the card, and getText() is passed
                                                        // as its second argument whether or not it is null.
                                                        r1.h_2 fill = c1_2.l(modifier, 0.0f, 1, null);
                                                        j2.f_2 contentScale = j2.f_2.a.a();
                                                        RcAsyncImageKt.RcAsyncImage_Fn3t1QA(data.getImage(),
                                                                data.getText(),
                                                                fill, null, 0L, null, null,
                                                                contentScale, itemComposer, 12583304,
                                                                120);
                                                        // This group opens before the null check and is
                                                        // closed at the L() after it, so the group count
                                                        // matches whether or not a caption is drawn.
                                                        itemComposer.e(-1058411565);
                                                        // Cards with no text show only the image, with no
                                                        // gradient and no caption node.
                                                        if (data.getText() != null) {
                                                            // Transparent-to-dark gradient behind the caption
                                                            r1.h_2 captionBackground = imageBoxScope.e(o0.e_2.b(c1_2.l(modifier, 0.0f, 1, null),
                                                                    s1_2.a_2.e(s1_2.b,
                                                                            hi.s_2.n(new d2_2[]{d2_2.g(f2_2.c(0, 0, 0, 0)),
                                                                                    d2_2.g(f2_2.c(0, 0, 0, 128))}),
                                                                            0.0f, 0.0f, 0, 14, null),
                                                                    null, 0.0f, 6, null), alignment.b());
                                                            // Repeats the box setup for the caption layer,
                                                            // reusing the same node factory; its three e(...)
                                                            // calls are closed by the three L() calls at the end
                                                            // of this branch.
                                                            itemComposer.e(733328855);
                                                            f0_2 captionMeasurePolicy = j_2.h(alignment.o(), false, itemComposer, 0);
                                                            itemComposer.e(-1323940314);
                                                            e3.e_2 captionDensity = (e3.e_2) itemComposer.O(y0_2.e());
                                                            r captionLayoutDirection = (r) itemComposer.O(y0_2.j());
                                                            a4_2 captionViewConfiguration = (a4_2) itemComposer.O(y0_2.n());
                                                            a_2 captionConstructor = node.a();
                                                            q_2 captionContent = j2.v_2.a(captionBackground);
                                                            if (!(itemComposer.x() instanceof f_2)) {
                                                                i_2.c();
                                                            }
                                                            itemComposer.u();
                                                            if (itemComposer.o()) {
                                                                itemComposer.P(captionConstructor);
                                                            } else {
                                                                itemComposer.G();
                                                            }
                                                            itemComposer.w();
                                                            k_2 captionUpdater = n2_2.a(itemComposer);
                                                            n2_2.b(captionUpdater, captionMeasurePolicy, node.d());
                                                            n2_2.b(captionUpdater, captionDensity, node.b());
                                                            n2_2.b(captionUpdater, captionLayoutDirection, node.c());
                                                            n2_2.b(captionUpdater, captionViewConfiguration, node.f());
                                                            itemComposer.h();
                                                            captionContent.invoke(r1_2.a(r1_2.b(itemComposer)), itemComposer, 0);
                                                            itemComposer.e(2058660585);
                                                            // The caption is aligned with alignment.b() and
                                                            // padded by 8 on three sides with zero for the
                                                            // second value, keeping text off the card edges.
                                                            r1.h_2 captionModifier = p0_2.m(imageBoxScope.e(c1_2.n(modifier, 0.0f, 1, null), alignment.b()),
                                                                    h_2.i(smallSpacing), 0.0f, h_2.i(smallSpacing), h_2.i(smallSpacing), 2, null);
                                                            int overflow = u_2.a.b();
                                                            int textAlign = c3.j_2.b.a();
                                                            g0_2 small = RcTypography.INSTANCE.getSmall();
                                                            long textColor = RcColor.INSTANCE.getBase00_0d7_KjU();
                                                            // Text uses the Small typography and the Base00
                                                            // color, with the overflow value, true and 2 placed
                                                            // after the line-height argument.
                                                            androidx.compose.material3.j1_2.b(data.getText(), captionModifier, textColor, 0L, null, null,
                                                                    null, 0L, null, c3.j_2.g(textAlign), 0L, overflow, true, 2, 0, null, small,
                                                                    itemComposer, 384, 1576368, 50680);
                                                            // Closes the caption's groups in reverse order of
                                                            // opening: L, M, then two L calls.
                                                            itemComposer.L();
                                                            itemComposer.M();
                                                            itemComposer.L();
                                                            itemComposer.L();
                                                        }
                                                        // Four L calls and one M here close the four e(...)
                                                        // groups opened for this card and its node, in
                                                        // reverse order.
                                                        itemComposer.L();
                                                        itemComposer.L();
                                                        itemComposer.M();
                                                        itemComposer.L();
                                                        itemComposer.L();
                                                        if (m_2.M()) {
                                                            m_2.W();
                                                        }
                                                    } else {
                                                        // Skipped cards keep whatever was composed for them
                                                        // before.
                                                        itemComposer.B();
                                                    }
                                                }
                                            }));
                                        }
                                    }
                                }, boxComposer, 0, 235);
                        if (m_2.M()) {
                            m_2.W();
                        }
                    } else {
                        // Skipping here leaves the whole row as last composed, with the earlier
                        // card size.
                        boxComposer.B();
                    }
                }
            }), composer, 3072, 7);
    if (m_2.M()) {
        m_2.W();
    }
    // A null result from z() means no restart lambda is registered.
    p1_2 scopeUpdate = composer.z();
    if (scopeUpdate != null) {
        scopeUpdate.a(new p_2() {
            @Override
            public Object invoke(Object restartComposer, Object force) {
                invoke((k_2) restartComposer, ((Number) force).intValue());
                return v_2.a;
            }

            // Passes the already resolved values but the original defaults, so the same default
            // bits are applied again on restart and overwrite those values with the same defaults.
            // Bit 1 is added to changed through j1_2.a.
            public final void invoke(k_2 restartComposer, int force) {
                PickUpContentsAdapterKt._access$PopularTopicsRow__jt2gSs(items, itemsPerScreen, padding, spacing,
                        restartComposer, j1_2.a(changed | 1), defaults);
            }
        });
    }
}

    /**
     * Public static forwarder with the same parameter order, used by the restart lambda to
     * re-enter the private PopularTopicsRow; it changes no argument.
     */
    public static final void _access$PopularTopicsRow__jt2gSs(List items, double numberOfItemsInScreen,
            r0_2 contentPadding, float itemSpacing, k_2 composer, int changed, int defaults) {
        PopularTopicsRow(items, numberOfItemsInScreen, contentPadding, itemSpacing, composer, changed, defaults);
    }
}
