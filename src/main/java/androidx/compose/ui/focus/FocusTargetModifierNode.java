/*
 * A focus target node that keeps its focus state in y, which starts as Inactive. e0 builds a fresh
 * h_2 by walking upward from this node through the ancestor layout nodes, and every matching
 * u1.g_2 node fills it in. i0 reads those properties through the $a callback, but only while the
 * state is Active or Captured. T notifies u1.a_2 ancestors through j0. A calls u1.b_2.b only when
 * the state read through g0 has changed after i0 runs.
 */
package androidx.compose.ui.focus;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import l2.b1_2;
import l2.c1_2;
import l2.e0_2;
import l2.q0_2;
import l2.u0_2;
import l2.y0_2;

public final class FocusTargetModifierNode
        extends r1.h_2.c_2
        implements b1_2, k2.i_2 {
    /**
     * Holds the focus state: g0 and h0 both return it, and k0 replaces it after a non-null check.
     */
    private u1.j_2 y;

    public FocusTargetModifierNode() {
        this.y = u1.j_2.Inactive;
    }

    /**
     * Singleton element. a() creates new nodes, d and g return the given node unchanged, and
     * equality is identity with a fixed hash, so every comparison involves the one instance.
     */
    public static final class FocusTargetModifierElement
            extends q0_2 {
        public static final FocusTargetModifierElement e = new FocusTargetModifierElement();
        private FocusTargetModifierElement() {}
        public r1.h_2.c_2 d(r1.h_2.c_2 node) {
            return this.g((FocusTargetModifierNode) node);
        }
        public FocusTargetModifierNode a() {
            return new FocusTargetModifierNode();
        }
        public FocusTargetModifierNode g(FocusTargetModifierNode node) {
            Intrinsics.checkNotNullParameter(node, "node");
            return node;
        }
        public boolean equals(Object other) {
            return other == this;
        }
        public int hashCode() {
            return 1739042953;
        }
    }

    /**
     * Takes a snapshot of the state before i0 runs, so that only a real change leads to u1.b_2.b.
     */
    public void A() {
        u1.i_2 previousState = this.g0();
        this.i0();
        if (!Intrinsics.areEqual(previousState, this.g0())) {
            u1.b_2.b(this);
        }

    }

    /**
     * Active or Captured calls the focus owner's l(true). ActiveParent runs j0 and then sets y to
     * Inactive directly. Inactive only runs j0. Any other state does nothing.
     */
    public void T() {
        u1.i_2 currentState = this.g0();
        boolean focused = currentState == u1.j_2.Active || currentState == u1.j_2.Captured;
        if (focused) {
            l2.i_2.i(this).getFocusOwner().l(true);
        } else if (currentState == u1.j_2.ActiveParent) {
            this.j0();
            this.y = u1.j_2.Inactive;
        } else if (currentState == u1.j_2.Inactive) {
            this.j0();
        }
    }

    /**
     * Precondition: z().Q() must be true, otherwise this throws IllegalStateException. The walk
     * starts at z().O() and moves through each layout node's chain. Each node that has either kind
     * bit must be a u1.g_2 and gets F(result) called on it.
     */
    public final g_2 e0() {
        h_2 result = new h_2();
        int type = y0_2.a(2048) | y0_2.a(1024);
        if (!this.z().Q()) {
            throw new IllegalStateException("Check failed.".toString());
        }
        else {
            r1.h_2.c_2 dc = this.z().O();
            e0_2 layoutNode = l2.i_2.h(this);

            // Walk up through the ancestors, stopping at the next focus target
            while (layoutNode != null) {
                // A whole layout node is skipped when its aggregate I() bits contain neither kind.
                if ((layoutNode.m0().l().I() & type) != 0) {
                    for (; dc != null; dc = dc.O()) {
                        if ((dc.M() & type) != 0) {
                            // A node with the 1024 bit ends the walk and returns what has been
                            // gathered so far, so nodes farther up are never applied.
                            if ((y0_2.a(1024) & dc.M()) != 0) {
                                return result;
                            }

                            if (!(dc instanceof u1.g_2)) {
                                throw new IllegalStateException("Check failed.".toString());
                            }

                            ((u1.g_2) dc).F(result);
                        }
                    }
                }

                // Moves to the parent layout node and restarts at the head of its chain through
                // o(). At the root both values become null, the loop ends, and the full result is
                // returned.
                layoutNode = layoutNode.p0();
                u0_2 nodes = layoutNode != null ? layoutNode.m0() : null;
                dc = nodes != null ? nodes.o() : null;
            }

            return result;
        }
    }

    public final j2.c_2 f0() {
        return (j2.c_2)this.i(j2.d_2.a());
    }

    public final u1.i_2 g0() {
        return this.y;
    }

    public final u1.j_2 h0() {
        return this.y;
    }

    public Object i(k2.c_2 key) {
        return k2.h_2.a(this, key);
    }

    /**
     * Properties are fetched only in Active or Captured. When their d() is false, the focus
     * owner's l(true) is called.
     */
    public final void i0() {
        u1.i_2 currentFocusState = this.g0();
        boolean focused = currentFocusState == u1.j_2.Active || currentFocusState == u1.j_2.Captured;

        if (focused) {
            Ref.ObjectRef focusPropertiesRef = new Ref.ObjectRef();
            c1_2.a(this, new FocusTargetModifierNode$a(focusPropertiesRef, this));
            g_2 focusProperties = (g_2)(Object)focusPropertiesRef.element;
            // If the callback left the ref unset, a Kotlin uninitialized-property exception is
            // thrown, so the null assignment after it never takes effect.
            if (focusProperties == null) {
                Intrinsics.throwUninitializedPropertyAccessException("focusProperties");
                focusProperties = null;
            }

            if (!focusProperties.d()) {
                l2.i_2.i(this).getFocusOwner().l(true);
            }
        } else if (currentFocusState != u1.j_2.ActiveParent) {
            u1.j_2 activeState = u1.j_2.Active;
        }

    }

    public final void j0() {
        // Walks the same way as e0, but uses the 4096 bit in place of 2048. Nodes with the 1024
        // bit are passed over instead of ending the walk, so every matching u1.a_2 up to the root
        // is given to the focus owner's g.
        int type = y0_2.a(4096) | y0_2.a(1024);
        if (!this.z().Q()) {
            throw new IllegalStateException("Check failed.".toString());
        }
        else {
            r1.h_2.c_2 dc = this.z().O();
            e0_2 layoutNode = l2.i_2.h(this);

            // Walk up through the ancestors, skipping nodes that are focus targets
            while (layoutNode != null) {
                if ((layoutNode.m0().l().I() & type) != 0) {
                    for (; dc != null; dc = dc.O()) {
                        if ((dc.M() & type) != 0 && (y0_2.a(1024) & dc.M()) == 0) {
                            if (!(dc instanceof u1.a_2)) {
                                throw new IllegalStateException("Check failed.".toString());
                            }

                            l2.i_2.i(this).getFocusOwner().g((u1.a_2) dc);
                        }
                    }
                }

                layoutNode = layoutNode.p0();
                u0_2 nodes = layoutNode != null ? layoutNode.m0() : null;
                dc = nodes != null ? nodes.o() : null;
            }

        }
    }

    public final void k0(u1.j_2 state) {
        Intrinsics.checkNotNullParameter(state, "<set-?>");
        this.y = state;
    }

    public k2.g_2 x() {
        return k2.h_2.b(this);
    }
}
