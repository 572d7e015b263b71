/*
 * Holds a compile-time switch that turns the VIP menu item on.
 */
package com.quavalin.shop;

public final class FeatureFlags {

    public static final boolean ENABLE_VIP_MENU_ITEM = true;
}
