/*
 * Connects a TxtReaderActivity to the views in its layout. The constructor looks up each id under
 * source, casts it to the field's type and stores it on the target; for clickable ids it also adds
 * a debouncing listener that forwards the view to target.onViewClicked. Clickable views are also
 * kept in this object's own fields, because unbind must detach their listeners even where the
 * target has no field for them. Construction must happen after the activity's layout is set, and
 * unbind may run only once; it clears the target's fields and listeners so the activity no longer
 * points at its views.
 */
package com.taldania.ishare.activity.reader;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;
import com.taldania.ishare.widget.page.PageView;

public class TxtReaderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null here means the bindings are already
   * gone.
   */
  private TxtReaderActivity target;

  /**
   * Each of these fields holds a view that received a click listener, kept only so that unbind can
   * remove it.
   */
  private View titleBackBtnView;

  private View imageMoreView;

  private View imageBookmarkView;

  private View readTvCategoryView;

  private View readTvNightModeView;

  private View readTvSettingView;

  private View fontSizeSubView;

  private View fontSizeAddView;

  private View imagePreviousPageView;

  private View imageNextPageView;

  private View readTvProgressView;

  private View llSchematicDiagramView;

  /**
   * These two ids have no field on the target, so these fields are the only references this
   * binding keeps to them.
   */
  private View imgCloseAddDesktopView;

  private View addDesktopButtonView;

  @UiThread
  public TxtReaderActivity_ViewBinding(TxtReaderActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window;
    // the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TxtReaderActivity_ViewBinding(final TxtReaderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the quoted text names the field in that message.
    target.mPvPage = Utils.findRequiredViewAsType(source, R.id.read_pv_page, "field 'mPvPage'", PageView.class);
    // A clickable view is looked up once as a plain View and then cast for the field, so the same
    // instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'titleBackBtn' and method 'onViewClicked'");
    target.titleBackBtn = Utils.castView(view, R.id.title_back_btn, "field 'titleBackBtn'", ImageView.class);
    titleBackBtnView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been reset,
    // so a fast double tap calls onViewClicked once. Every clickable view here goes to that same
    // method, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_more, "field 'imageMore' and method 'onViewClicked'");
    target.imageMore = Utils.castView(view, R.id.image_more, "field 'imageMore'", ImageView.class);
    imageMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_bookmark, "field 'imageBookmark' and method 'onViewClicked'");
    target.imageBookmark = Utils.castView(view, R.id.image_bookmark, "field 'imageBookmark'", ImageView.class);
    imageBookmarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are only looked up and stored on the target.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.reader_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.read_tv_category, "field 'readTvCategory' and method 'onViewClicked'");
    target.readTvCategory = Utils.castView(view, R.id.read_tv_category, "field 'readTvCategory'", TextView.class);
    readTvCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_tv_night_mode, "field 'readTvNightMode' and method 'onViewClicked'");
    target.readTvNightMode = Utils.castView(view, R.id.read_tv_night_mode, "field 'readTvNightMode'", TextView.class);
    readTvNightModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_tv_setting, "field 'readTvSetting' and method 'onViewClicked'");
    target.readTvSetting = Utils.castView(view, R.id.read_tv_setting, "field 'readTvSetting'", TextView.class);
    readTvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The bottom menu, the drawer, the catalogue and bookmark lists and their empty-state texts
    // are all required, so a layout that lacks any of them makes construction throw.
    target.readLlBottomMenu = Utils.findRequiredViewAsType(source, R.id.read_ll_bottom_menu, "field 'readLlBottomMenu'", LinearLayout.class);
    target.readIvCategory = Utils.findRequiredViewAsType(source, R.id.read_iv_category, "field 'readIvCategory'", ListView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    target.readIvBookmark = Utils.findRequiredViewAsType(source, R.id.read_iv_bookmark, "field 'readIvBookmark'", ListView.class);
    target.rbDownloadRecord = Utils.findRequiredViewAsType(source, R.id.rb_download_record, "field 'rbDownloadRecord'", RadioButton.class);
    target.rbOfflineData = Utils.findRequiredViewAsType(source, R.id.rb_offline_data, "field 'rbOfflineData'", RadioButton.class);
    target.radioDownloadType = Utils.findRequiredViewAsType(source, R.id.radio_download_type, "field 'radioDownloadType'", RadioGroup.class);
    target.mDlSlide = Utils.findRequiredViewAsType(source, R.id.read_dl_slide, "field 'mDlSlide'", DrawerLayout.class);
    target.rlCategoryBookmark = Utils.findRequiredViewAsType(source, R.id.rl_category_bookmark, "field 'rlCategoryBookmark'", RelativeLayout.class);
    target.llBookInfo = Utils.findRequiredViewAsType(source, R.id.ll_book_info, "field 'llBookInfo'", LinearLayout.class);
    target.tvBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'tvBookTitle'", TextView.class);
    target.tvBookChapter = Utils.findRequiredViewAsType(source, R.id.tv_book_chapter, "field 'tvBookChapter'", TextView.class);
    // lineBottom and lineBookInfo are bound as plain View, so no type check is done for them.
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.lineBookInfo = Utils.findRequiredView(source, R.id.line_book_info, "field 'lineBookInfo'");
    target.llReaderSetting = Utils.findRequiredViewAsType(source, R.id.ll_reader_setting, "field 'llReaderSetting'", LinearLayout.class);
    target.llReadingProgress = Utils.findRequiredViewAsType(source, R.id.ll_reading_progress, "field 'llReadingProgress'", LinearLayout.class);
    target.readSettingSbBrightness = Utils.findRequiredViewAsType(source, R.id.read_setting_sb_brightness, "field 'readSettingSbBrightness'", SeekBar.class);
    target.rdPageStyle = Utils.findRequiredViewAsType(source, R.id.rd_page_style, "field 'rdPageStyle'", RadioGroup.class);
    target.viewBgColor1 = Utils.findRequiredViewAsType(source, R.id.view_bg_color1, "field 'viewBgColor1'", RadioButton.class);
    target.viewBgColor2 = Utils.findRequiredViewAsType(source, R.id.view_bg_color2, "field 'viewBgColor2'", RadioButton.class);
    target.viewBgColor3 = Utils.findRequiredViewAsType(source, R.id.view_bg_color3, "field 'viewBgColor3'", RadioButton.class);
    target.viewBgColor4 = Utils.findRequiredViewAsType(source, R.id.view_bg_color4, "field 'viewBgColor4'", RadioButton.class);
    // The minus and plus size buttons sit on either side of fontSize, which is stored without a
    // listener of its own.
    view = Utils.findRequiredView(source, R.id.font_size_sub, "field 'fontSizeSub' and method 'onViewClicked'");
    target.fontSizeSub = Utils.castView(view, R.id.font_size_sub, "field 'fontSizeSub'", TextView.class);
    fontSizeSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.fontSize = Utils.findRequiredViewAsType(source, R.id.font_size, "field 'fontSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.font_size_add, "field 'fontSizeAdd' and method 'onViewClicked'");
    target.fontSizeAdd = Utils.castView(view, R.id.font_size_add, "field 'fontSizeAdd'", TextView.class);
    fontSizeAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rbFontDefault = Utils.findRequiredViewAsType(source, R.id.rb_font_default, "field 'rbFontDefault'", RadioButton.class);
    target.rbFontSongti = Utils.findRequiredViewAsType(source, R.id.rb_font_songti, "field 'rbFontSongti'", RadioButton.class);
    target.rbFontHeiti = Utils.findRequiredViewAsType(source, R.id.rb_font_heiti, "field 'rbFontHeiti'", RadioButton.class);
    target.rbFontKaiti = Utils.findRequiredViewAsType(source, R.id.rb_font_kaiti, "field 'rbFontKaiti'", RadioButton.class);
    target.rdFonts = Utils.findRequiredViewAsType(source, R.id.rd_fonts, "field 'rdFonts'", RadioGroup.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    // The previous and next page buttons share onViewClicked with the title bar and menu buttons
    // above.
    view = Utils.findRequiredView(source, R.id.image_previous_page, "field 'imagePreviousPage' and method 'onViewClicked'");
    target.imagePreviousPage = Utils.castView(view, R.id.image_previous_page, "field 'imagePreviousPage'", ImageView.class);
    imagePreviousPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_next_page, "field 'imageNextPage' and method 'onViewClicked'");
    target.imageNextPage = Utils.castView(view, R.id.image_next_page, "field 'imageNextPage'", ImageView.class);
    imageNextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The progress bar is stored without any listener here, unlike the page buttons bound just
    // before it.
    target.barReadProgress = Utils.findRequiredViewAsType(source, R.id.bar_read_progress, "field 'barReadProgress'", SeekBar.class);
    target.imageAddMark = Utils.findRequiredViewAsType(source, R.id.image_add_mark, "field 'imageAddMark'", ImageView.class);
    target.tvNoContent2 = Utils.findRequiredViewAsType(source, R.id.tv_no_content2, "field 'tvNoContent2'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // read_tv_progress is a clickable TextView, separate from the tv_progress text bound earlier.
    view = Utils.findRequiredView(source, R.id.read_tv_progress, "field 'readTvProgress' and method 'onViewClicked'");
    target.readTvProgress = Utils.castView(view, R.id.read_tv_progress, "field 'readTvProgress'", TextView.class);
    readTvProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_schematic_diagram, "field 'llSchematicDiagram' and method 'onViewClicked'");
    target.llSchematicDiagram = Utils.castView(view, R.id.ll_schematic_diagram, "field 'llSchematicDiagram'", LinearLayout.class);
    llSchematicDiagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llAddDesktop = Utils.findRequiredViewAsType(source, R.id.ll_add_desktop, "field 'llAddDesktop'", RelativeLayout.class);
    // Bound for its click only: the description names just the method, because the target keeps no
    // field for this view.
    view = Utils.findRequiredView(source, R.id.img_close_add_desktop, "method 'onViewClicked'");
    imgCloseAddDesktopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Like the close button, only its listener is set, and it is reachable afterwards only through
    // addDesktopButtonView.
    view = Utils.findRequiredView(source, R.id.add_desktop_button, "method 'onViewClicked'");
    addDesktopButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local so the field can be nulled before the target's fields are
    // cleared; a second call then sees null and throws.
    TxtReaderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field on the target lets the views be released even while the activity
    // object stays reachable.
    target.mPvPage = null;
    target.titleBackBtn = null;
    target.imageMore = null;
    target.imageBookmark = null;
    target.rlTitleBar = null;
    target.readTvCategory = null;
    target.readTvNightMode = null;
    target.readTvSetting = null;
    target.readLlBottomMenu = null;
    target.readIvCategory = null;
    target.tvNoContent = null;
    target.readIvBookmark = null;
    target.rbDownloadRecord = null;
    target.rbOfflineData = null;
    target.radioDownloadType = null;
    target.mDlSlide = null;
    target.rlCategoryBookmark = null;
    target.llBookInfo = null;
    target.tvBookTitle = null;
    target.tvBookChapter = null;
    target.lineBottom = null;
    target.lineBookInfo = null;
    target.llReaderSetting = null;
    target.llReadingProgress = null;
    target.readSettingSbBrightness = null;
    target.rdPageStyle = null;
    target.viewBgColor1 = null;
    target.viewBgColor2 = null;
    target.viewBgColor3 = null;
    target.viewBgColor4 = null;
    target.fontSizeSub = null;
    target.fontSize = null;
    target.fontSizeAdd = null;
    target.rbFontDefault = null;
    target.rbFontSongti = null;
    target.rbFontHeiti = null;
    target.rbFontKaiti = null;
    target.rdFonts = null;
    target.tvProgress = null;
    target.imagePreviousPage = null;
    target.imageNextPage = null;
    target.barReadProgress = null;
    target.imageAddMark = null;
    target.tvNoContent2 = null;
    target.llNoData = null;
    target.readTvProgress = null;
    target.llSchematicDiagram = null;
    target.llAddDesktop = null;

    // Each anonymous listener captures target, so detaching it from the kept view stops the view
    // from keeping the activity reachable.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    imageMoreView.setOnClickListener(null);
    imageMoreView = null;
    imageBookmarkView.setOnClickListener(null);
    imageBookmarkView = null;
    readTvCategoryView.setOnClickListener(null);
    readTvCategoryView = null;
    readTvNightModeView.setOnClickListener(null);
    readTvNightModeView = null;
    readTvSettingView.setOnClickListener(null);
    readTvSettingView = null;
    fontSizeSubView.setOnClickListener(null);
    fontSizeSubView = null;
    fontSizeAddView.setOnClickListener(null);
    fontSizeAddView = null;
    imagePreviousPageView.setOnClickListener(null);
    imagePreviousPageView = null;
    imageNextPageView.setOnClickListener(null);
    imageNextPageView = null;
    readTvProgressView.setOnClickListener(null);
    readTvProgressView = null;
    llSchematicDiagramView.setOnClickListener(null);
    llSchematicDiagramView = null;
    // The two views that have no target field are released only here.
    imgCloseAddDesktopView.setOnClickListener(null);
    imgCloseAddDesktopView = null;
    addDesktopButtonView.setOnClickListener(null);
    addDesktopButtonView = null;
  }
}
