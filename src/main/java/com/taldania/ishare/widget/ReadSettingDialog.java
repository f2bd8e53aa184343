/*
 * Bottom-anchored dialog for reading settings. Construction only stores the activity and listener.
 * onCreate inflates and binds the layout, makes the window full width at the bottom, copies the
 * current values from the ReadSettingsManager singleton into fields, and then shows the brightness
 * and font size. The listener is kept in a field and is not called by the code here.
 */
package com.taldania.ishare.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldania.ishare.R;
import com.taldania.ishare.widget.page.ReadFont;
import com.taldania.ishare.widget.page.ReadSettingListener;
import com.taldania.ishare.widget.page.ReadSettingsManager;
import com.taldania.ishare.widget.page.ReadTheme;

public class ReadSettingDialog extends Dialog {
    private static final String TAG = "ReadSettingDialog";
    private static final int DEFAULT_FONT_SIZE = 16;

    @BindView(R.id.read_setting_sb_brightness)
    SeekBar mSbBrightness;
    @BindView(R.id.view_bg_color1)
    View viewBgColor1;
    @BindView(R.id.view_bg_color2)
    View viewBgColor2;
    @BindView(R.id.view_bg_color3)
    View viewBgColor3;
    @BindView(R.id.view_bg_color4)
    View viewBgColor4;
    @BindView(R.id.font_size_sub)
    Button fontSizeSub;
    @BindView(R.id.font_size)
    TextView fontSize;
    @BindView(R.id.font_size_add)
    Button fontSizeAdd;
    private Activity activity;
    private boolean pageTurnEnabled;
    private boolean nightMode;
    private int brightness;
    private int fontSizeValue;
    private ReadFont font;
    private ReadTheme theme;
    private ReadSettingListener listener;
    private ReadSettingsManager settingsManager;

    /**
     * Views are not available yet; they are bound in onCreate, which runs when the dialog is first
     * shown.
     */
    public ReadSettingDialog(@NonNull Activity activity, ReadSettingListener listener) {//接口回调
        super(activity, R.style.DialogStyleBottom);
        this.activity = activity;
        this.listener = listener;
    }

    @OnClick({R.id.font_size_sub, R.id.font_size_add, R.id.view_bg_color1, R.id.view_bg_color2, R.id.view_bg_color3, R.id.view_bg_color4})
    public void onViewClicked(View view) {
        view.getId();
    }

    /**
     * Takes a snapshot. Changes made to the manager afterwards are not seen until this runs again.
     */
    private void loadSettings() {
        settingsManager = ReadSettingsManager.getInstance();
        nightMode = settingsManager.isNightMode();
        brightness = settingsManager.getBrightness();
        fontSizeValue = settingsManager.getFontSize();
        pageTurnEnabled = settingsManager.isPageTurnEnabled();
        theme = settingsManager.getReadTheme();
        font = settingsManager.getReadFont();
    }

    private void updateViews() {
        // ProgressBar clamps the value to the SeekBar's range, so a stored brightness outside the
        // layout's max shows as the nearest end.
        mSbBrightness.setProgress(brightness);
        // Concatenating with "" turns the int into text; setText(int) would instead be read as a
        // resource id.
        fontSize.setText(fontSizeValue + "");
    }

    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Full width and only as tall as its content, pinned to the bottom edge.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;//底部窗口
        window.setAttributes(wl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_read_setting);
        ButterKnife.bind(this);

        // The window is set up after the view is bound. The settings are loaded before
        // updateViews, which needs both the bound views and the loaded values.
        setupWindow();
        loadSettings();
        updateViews();
    }
}
