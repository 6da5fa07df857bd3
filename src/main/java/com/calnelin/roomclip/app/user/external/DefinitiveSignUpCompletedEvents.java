/*
 * Single payload-free broadcast event; the private constructor forces publishers and listeners to
 * share INSTANCE.
 */
package com.calnelin.roomclip.app.user.external;

import com.calnelin.roomclip.common.misc.BroadcastEvents;

public final class DefinitiveSignUpCompletedEvents extends BroadcastEvents.Unit {

    public static final DefinitiveSignUpCompletedEvents INSTANCE = new DefinitiveSignUpCompletedEvents();

    private DefinitiveSignUpCompletedEvents() {
    }
}
