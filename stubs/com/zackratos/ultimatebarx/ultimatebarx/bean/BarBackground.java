// Stand-in for UltimateBarX's BarBackground: a system bar's background colour.
package com.zackratos.ultimatebarx.ultimatebarx.bean;

public class BarBackground {
    private int colorRes = -1;

    public static BarBackground newInstance() {
        return new BarBackground();
    }

    public BarBackground colorRes(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public int getColorRes() {
        return colorRes;
    }
}
