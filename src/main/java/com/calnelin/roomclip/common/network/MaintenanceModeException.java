/*
 * Checked exception type that adds no fields or constructors beyond the default.
 */
package com.calnelin.roomclip.common.network;

public class MaintenanceModeException extends Exception {

}
