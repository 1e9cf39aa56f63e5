/*
 * Pairs a group name with its menu list and an expanded flag. The constructor fixes the name and
 * the list, and isExpand is the one field that can change later, through setExpand.
 */
package com.solmezo.motion.entity;

import java.util.ArrayList;

public final class AllMenuResultBean {
    private final String groupName;
    private final ArrayList<MenuBean> menus;
    /**
     * Not final, so the expanded state can be flipped without building a new group.
     */
    private boolean isExpand;

    public AllMenuResultBean(String groupName, ArrayList<MenuBean> menus, boolean isExpand) {
        super();
        this.groupName = groupName;
        this.menus = menus;
        this.isExpand = isExpand;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final ArrayList<MenuBean> getMenus() {
        return this.menus;
    }

    public final boolean isExpand() {
        return this.isExpand;
    }

    public final void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }
}
