/*
 * Holds one shared composable lambda for the website heading. The lambda is built once in a static
 * field by ComposableLambdaKt.c with the key -1929818654, and it forwards to makeWebsite, which
 * delegates to websiteContent. That body looks up the WEBSITE string resource and passes it to
 * TextKt.j. The getter returns that single stored instance.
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

public final class ComposableSingletons$ProfileWebsiteViewActivityKt {

    public static final ComposableSingletons$ProfileWebsiteViewActivityKt INSTANCE = new ComposableSingletons$ProfileWebsiteViewActivityKt();

    /**
     * The key -1929818654 matches the one given to ComposerKt.U below, which ties the two calls to
     * this lambda.
     */
    private static Function2 websiteLambda = ComposableLambdaKt.c(-1929818654, false,
            (Function2) (composer, flags) -> makeWebsite((Composer) composer, (Integer) flags));

    public static Unit makeWebsite(Composer composer, int flags) {
        return websiteContent(composer, flags);
    }

    // Heading text of the website screen
    private static Unit websiteContent(Composer composer, int flags) {
        // The first argument is false only when the two low flag bits are exactly 2. For example,
        // flags 2 sends control to the else branch, while flags 0 or 3 goes on to draw the text.
        if (composer.C(((flags & 3) != 2), (flags & 1))) {
            // The U call here and the T call after the text share the same L() guard, so they are
            // always made together or not at all.
            if (ComposerKt.L()) {
                ComposerKt.U(-1929818654, flags, -1, "com.calnelin.roomclip.app.user.internal.profile.ComposableSingletons$ProfileWebsiteViewActivityKt.lambda$-1929818654.<anonymous> (ProfileWebsiteViewActivity.kt:138)");
            }

            String string = StringResources_androidKt.a(R.string.WEBSITE, composer, 0);

            // Only the text and the composer are given; the remaining arguments are null, zero or
            // false.
            TextKt.j(string, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x3FFFE);

            if (ComposerKt.L()) {
                ComposerKt.T();
            }
        } else {
            composer.A();
        }

        return Unit.a;
    }

    public final Function2 getLambda$_1929818654$roomClip_release() {
        return websiteLambda;
    }
}
