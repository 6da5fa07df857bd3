/*
 * Empty abstract class with no members, so subclasses gain nothing.
 */
package com.calnelin.roomclip.controllers.activities;

public abstract class BaseActivityMarker {

}
