// Stand-in for UltimateBarX's BarConfig: how a system bar is drawn (fit the window, background,
// light mode for dark icons).
package com.zackratos.ultimatebarx.ultimatebarx.bean;

public class BarConfig {
    private boolean fitWindow = true;
    private BarBackground background = BarBackground.newInstance();
    private boolean light = false;

    public static BarConfig newInstance() {
        return new BarConfig();
    }

    public BarConfig fitWindow(boolean fitWindow) {
        this.fitWindow = fitWindow;
        return this;
    }

    public BarConfig background(BarBackground background) {
        this.background = background;
        return this;
    }

    public BarConfig light(boolean light) {
        this.light = light;
        return this;
    }

    public boolean getFitWindow() {
        return fitWindow;
    }

    public BarBackground getBackground() {
        return background;
    }

    public boolean getLight() {
        return light;
    }
}
