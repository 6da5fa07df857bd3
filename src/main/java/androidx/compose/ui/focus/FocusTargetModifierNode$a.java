/*
 * A zero-argument callback that runs e0 on the captured node and stores the returned properties in
 * the shared ObjectRef; i0 reads that ref right after passing this callback to c1_2.a.
 */
package androidx.compose.ui.focus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class FocusTargetModifierNode$a
        extends Lambda
        implements Function0 {
    final Ref.ObjectRef val$e;
    final FocusTargetModifierNode val$f;

    FocusTargetModifierNode$a(Ref.ObjectRef e, FocusTargetModifierNode f) {
        super(0);
        this.val$e = e;
        this.val$f = f;
    }

    public Object invoke() {
        this.invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        this.val$e.element = this.val$f.e0();
    }
}
