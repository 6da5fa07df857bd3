/*
 * Maps the single transition name to its int value.
 */
package com.calnelin.roomclip;

public abstract class R$transition {
    public static int search_fragment_fade = 2132082688;
}
