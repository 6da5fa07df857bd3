/*
 * Declares only one private action-name constant, "block_user".
 */
package com.calnelin.roomclip.utils.receivers;

public final class BlockUserBroadcastReceiverKt {
    private static final String ACTION_NAME = "block_user";

}
