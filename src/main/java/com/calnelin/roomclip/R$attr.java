/*
 * Holds two int IDs for named attributes as static fields that are read without an instance.
 */
package com.calnelin.roomclip;

public abstract class R$attr {
    public static int rcTabLayoutStyle = 0x7f040374;
    public static int state_on = 0x7f04056c;
}
