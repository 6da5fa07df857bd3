/*
 * Empty abstract type with no members and no behavior.
 */
package com.calnelin.roomclip.views;

public abstract class ViewPlaceholder {
}
