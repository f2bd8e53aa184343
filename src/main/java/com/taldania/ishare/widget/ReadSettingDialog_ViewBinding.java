/*
 * Connects the reading-settings dialog's fields to its layout views and sends the four background
 * swatches and two font-size buttons to onViewClicked. Each id is looked up under a root view and
 * written into the dialog's package-visible field. Views with listeners are also kept in click
 * fields so unbind can detach them. Binding needs the content view in place, and unbind may run
 * once.
 */
package com.taldania.ishare.widget;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;

public class ReadSettingDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards makes a second unbind throw.
   */
  private ReadSettingDialog target;

  private View clickBgColor1;

  private View clickBgColor2;

  private View clickBgColor3;

  private View clickBgColor4;

  private View clickFontSizeSub;

  private View clickFontSizeAdd;

  @UiThread
  public ReadSettingDialog_ViewBinding(ReadSettingDialog target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadSettingDialog_ViewBinding(final ReadSettingDialog target, View source) {
    this.target = target;

    View view;
    // The brightness bar gets no listener here, so its changes reach the dialog only through code
    // that reads it.
    target.mSbBrightness = Utils.findRequiredViewAsType(source, R.id.read_setting_sb_brightness, "field 'mSbBrightness'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.view_bg_color1, "field 'viewBgColor1' and method 'onViewClicked'");
    // Declared as a plain View, so no cast check is needed; the view found is assigned directly.
    target.viewBgColor1 = view;
    clickBgColor1 = view;
    // Each debounced listener forwards the clicked view to onViewClicked, which tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bg_color2, "field 'viewBgColor2' and method 'onViewClicked'");
    target.viewBgColor2 = view;
    clickBgColor2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bg_color3, "field 'viewBgColor3' and method 'onViewClicked'");
    target.viewBgColor3 = view;
    clickBgColor3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bg_color4, "field 'viewBgColor4' and method 'onViewClicked'");
    target.viewBgColor4 = view;
    clickBgColor4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.font_size_sub, "field 'fontSizeSub' and method 'onViewClicked'");
    // castView throws IllegalStateException if the font-size control is not a Button in the
    // layout.
    target.fontSizeSub = Utils.castView(view, R.id.font_size_sub, "field 'fontSizeSub'", Button.class);
    clickFontSizeSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The label between the two buttons is display-only and gets no listener.
    target.fontSize = Utils.findRequiredViewAsType(source, R.id.font_size, "field 'fontSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.font_size_add, "field 'fontSizeAdd' and method 'onViewClicked'");
    target.fontSizeAdd = Utils.castView(view, R.id.font_size_add, "field 'fontSizeAdd'", Button.class);
    clickFontSizeAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadSettingDialog target = this.target;
    // Checked before anything is cleared, so a repeat call leaves no partial state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's view fields must not be used after this point.
    target.mSbBrightness = null;
    target.viewBgColor1 = null;
    target.viewBgColor2 = null;
    target.viewBgColor3 = null;
    target.viewBgColor4 = null;
    target.fontSizeSub = null;
    target.fontSize = null;
    target.fontSizeAdd = null;

    // Detaching the listeners releases the anonymous classes that reference the dialog.
    clickBgColor1.setOnClickListener(null);
    clickBgColor1 = null;
    clickBgColor2.setOnClickListener(null);
    clickBgColor2 = null;
    clickBgColor3.setOnClickListener(null);
    clickBgColor3 = null;
    clickBgColor4.setOnClickListener(null);
    clickBgColor4 = null;
    clickFontSizeSub.setOnClickListener(null);
    clickFontSizeSub = null;
    clickFontSizeAdd.setOnClickListener(null);
    clickFontSizeAdd = null;
  }
}
