package com.taldania.ishare.widget.page;

import android.provider.Settings;

import com.taldania.ishare.MyApplication;
import com.taldania.ishare.utils.PreferenceHelper;

/**
 * The TXT reader's settings, kept in the app's preferences (PreferenceHelper): text size in sp,
 * background, typeface number, night mode, brightness, full screen, page turn by tap, and whether
 * the tap-zone guide is still to be shown.
 */
public class ReadSettingsManager {
    private static final String KEY_TEXT_SIZE = "read_text_size";
    private static final String KEY_BG_THEME = "read_bg_theme";
    private static final String KEY_FONT_TYPE = "read_font_type";
    private static final String KEY_NIGHT_MODE = "read_night_mode";
    private static final String KEY_BRIGHTNESS = "read_brightness";
    private static final String KEY_FULL_SCREEN = "read_full_screen";
    private static final String KEY_PAGE_TURN = "read_page_turn";
    private static final String KEY_SHOW_GUIDE = "read_show_guide";
    private static final int DEFAULT_TEXT_SIZE = 16;

    private static volatile ReadSettingsManager sInstance;

    private PreferenceHelper preferences;

    private ReadSettingsManager() {
        preferences = PreferenceHelper.getInstance();
    }

    public static ReadSettingsManager getInstance() {
        if (sInstance == null) {
            synchronized (ReadSettingsManager.class) {
                if (sInstance == null) {
                    sInstance = new ReadSettingsManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Text size in sp, 8 to 24 as the reader's buttons allow.
     */
    public int getTextSize() {
        return preferences.getInt(KEY_TEXT_SIZE, DEFAULT_TEXT_SIZE);
    }

    public void setTextSize(int textSize) {
        preferences.putInt(KEY_TEXT_SIZE, textSize);
    }

    /**
     * The same stored size as getTextSize, under the name the settings dialog reads.
     */
    public int getFontSize() {
        return getTextSize();
    }

    public ReadFont getBgTheme() {
        return ReadFont.values()[preferences.getInt(KEY_BG_THEME, 0)];
    }

    public void setBgTheme(ReadFont bgTheme) {
        preferences.putInt(KEY_BG_THEME, bgTheme.ordinal());
    }

    /**
     * The same stored background as getBgTheme, under the name the settings dialog reads.
     */
    public ReadFont getReadFont() {
        return getBgTheme();
    }

    public ReadTheme getReadTheme() {
        return isNightMode() ? ReadTheme.NIGHT : ReadTheme.DAY;
    }

    /**
     * 0 default, 1 songti, 2 heiti, 3 kaiti.
     */
    public int getFontType() {
        return preferences.getInt(KEY_FONT_TYPE, 0);
    }

    public void setFontType(int fontType) {
        preferences.putInt(KEY_FONT_TYPE, fontType);
    }

    public boolean isNightMode() {
        return preferences.getBoolean(KEY_NIGHT_MODE, false);
    }

    public void setNightMode(boolean nightMode) {
        preferences.putBoolean(KEY_NIGHT_MODE, nightMode);
    }

    /**
     * 0 to 255. Until the reader saves one, the system's own screen brightness.
     */
    public int getBrightness() {
        return preferences.getInt(KEY_BRIGHTNESS, Settings.System.getInt(MyApplication.getInstance().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, 128));
    }

    public void setBrightness(int brightness) {
        preferences.putInt(KEY_BRIGHTNESS, brightness);
    }

    public boolean isFullScreen() {
        return preferences.getBoolean(KEY_FULL_SCREEN, true);
    }

    /**
     * Whether a tap on the left or right of the page turns it; when off, only a swipe does and a
     * tap anywhere opens the menus.
     */
    public boolean isPageTurnEnabled() {
        return preferences.getBoolean(KEY_PAGE_TURN, true);
    }

    public boolean isShowGuide() {
        return preferences.getBoolean(KEY_SHOW_GUIDE, true);
    }

    public void setGuideShown() {
        preferences.putBoolean(KEY_SHOW_GUIDE, false);
    }
}
