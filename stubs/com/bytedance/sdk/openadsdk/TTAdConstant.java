package com.bytedance.sdk.openadsdk;

/** Stand-in for Pangle's TTAdConstant (not the real SDK): the constants the game uses. */
public class TTAdConstant {
    public static final int TITLE_BAR_THEME_DARK = 1;
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    public enum RitScenes { GAME_GIFT_BONUS }
}
