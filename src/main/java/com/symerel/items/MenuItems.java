package com.symerel.items;

import java.util.List;

/**
 * Drawer entry. A group holds its children in menuItems (null for a group without children).
 * iconRes 0 means no icon; tint is a colour applied to the icon.
 */
public class MenuItems {
    public int iconRes;
    public String title;
    public int tint;
    public List<MenuItems> menuItems;

    public MenuItems(int iconRes, String title, int tint, List<MenuItems> menuItems) {
        this.iconRes = iconRes;
        this.title = title;
        this.tint = tint;
        this.menuItems = menuItems;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public List<MenuItems> getMenuItems() {
        return menuItems;
    }
}
