/*
 * Holds integer view IDs for four icon views, one on each side.
 */
package com.blankj.utilcode;

public final class R$id {
    private R$id() {
    }

    public static final int utvBottomIconView = 2131364344;
    public static final int utvLeftIconView = 2131364345;
    public static final int utvRightIconView = 2131364346;
    public static final int utvTopIconView = 2131364347;
}
