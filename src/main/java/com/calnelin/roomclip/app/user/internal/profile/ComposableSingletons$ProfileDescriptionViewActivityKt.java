/*
 * Holds one shared composable lambda for the description heading. The lambda is built once in a
 * static field by ComposableLambdaKt.c with the key 152014688, and it forwards to makeDescription,
 * which delegates to descriptionContent. That body looks up the DESCRIPTION string resource and
 * passes it to TextKt.j. The getter hands every caller the same stored instance.
 */
package com.calnelin.roomclip.app.user.internal.profile;

import A1.StringResources_androidKt;

import G0.TextKt;

import J0.Composer;
import J0.ComposerKt;

import Mb.Function2;

import R0.ComposableLambdaKt;

import com.calnelin.roomclip.R;

import xb.Unit;

public final class ComposableSingletons$ProfileDescriptionViewActivityKt {

    public static final ComposableSingletons$ProfileDescriptionViewActivityKt INSTANCE = new ComposableSingletons$ProfileDescriptionViewActivityKt();

    /**
     * The key 152014688 is the same number passed to ComposerKt.U in the body, so both calls refer
     * to this one lambda.
     */
    private static Function2 descriptionLambda = ComposableLambdaKt.c(152014688, false,
            (Function2) (composer, flags) -> makeDescription((Composer) composer, (Integer) flags));

    public static Unit makeDescription(Composer composer, int flags) {
        return descriptionContent(composer, flags);
    }

    // Heading text of the description screen
    private static Unit descriptionContent(Composer composer, int flags) {
        // The first argument is true unless the two low flag bits equal 2. For example, flags 2
        // gives false, and flags 3 gives true with a second argument of 1. When the call returns
        // false, the else branch runs instead of drawing the text.
        if (composer.C(((flags & 3) != 2), (flags & 1))) {
            // U and T are both gated on the same L() result, so they are only ever called as a
            // pair around the text call.
            if (ComposerKt.L()) {
                ComposerKt.U(152014688, flags, -1, "com.calnelin.roomclip.app.user.internal.profile.ComposableSingletons$ProfileDescriptionViewActivityKt.lambda$152014688.<anonymous> (ProfileDescriptionViewActivity.kt:108)");
            }

            String string = StringResources_androidKt.a(R.string.DESCRIPTION, composer, 0);

            // Only the string and the composer are supplied here; every other argument is null,
            // zero or false.
            TextKt.j(string, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x3FFFE);

            if (ComposerKt.L()) {
                ComposerKt.T();
            }
        } else {
            composer.A();
        }

        return Unit.a;
    }

    public final Function2 getLambda$152014688$roomClip_release() {
        return descriptionLambda;
    }
}
