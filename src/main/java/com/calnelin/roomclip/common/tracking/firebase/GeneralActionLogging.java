/*
 * Contract for logging an action with its page, item, category and action name.
 */
package com.calnelin.roomclip.common.tracking.firebase;

public interface GeneralActionLogging {
    void log(ActionLog.Page page, ActionLog.Item item, String category, String action);
}
