/*
 * Shows a local text file as paged book content in a PageView, with a title bar and bottom menu
 * that slide in on a center tap, and a locked left drawer holding the chapter catalog and saved
 * bookmarks, plus controls for brightness, background theme, font and text size. onCreate runs a
 * fixed order: readIntentExtras builds or loads the book record from the file path, initReader
 * obtains the page loader and binds adapters and a broadcast receiver, loadBookChapters fetches
 * chapters asynchronously, setupListeners wires the loader and view callbacks, and checkAddDesktop
 * asks the server whether to show the add-to-desktop prompt. The loader's callbacks fill the
 * shared fields chapters, currentChapter and currentPage, which the bookmark, catalog and
 * progress-bar code then read. Desktop request results come back through onSuccess and onFailure,
 * keyed by API path. onResume and onPause accumulate reading time under a preference key.
 */
package com.taldania.ishare.activity.reader;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.document.DocumentAttributesActivity;
import com.taldania.ishare.activity.folder.FolderManagementActivity;
import com.taldania.ishare.activity.fragment.DeskFragment;
import com.taldania.ishare.activity.mine.FeedbookActivity;
import com.taldania.ishare.adapter.BookMarkAdapter;
import com.taldania.ishare.adapter.CategoryAdapter;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.config.KeyValuePair;
import com.taldania.ishare.retrofit.bean.reader.BookMark;
import com.taldania.ishare.retrofit.bean.reader.BookRepository;
import com.taldania.ishare.retrofit.bean.reader.CollBookBean;
import com.taldania.ishare.retrofit.bean.reader.DesktopDocumentRecord;
import com.taldania.ishare.retrofit.bean.response.FolderFileDetailResp;
import com.taldania.ishare.utils.FileOpenUtils;
import com.taldania.ishare.utils.Tools;
import com.taldania.ishare.utils.PreferenceHelper;
import com.taldania.ishare.utils.RxUtils;
import com.taldania.ishare.utils.ScreenUtils;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.utils.SystemBarUtils;
import com.taldania.ishare.widget.ConfirmDialog;
import com.taldania.ishare.widget.LoadingDialog;
import com.taldania.ishare.widget.ReadSettingDialog;
import com.taldania.ishare.widget.page.PageView;
import com.taldania.ishare.widget.page.ReadFont;
import com.taldania.ishare.widget.page.ReadSettingListener;
import com.taldania.ishare.widget.page.ReadSettingsManager;
import com.taldania.ishare.widget.page.TxtChapter;
import com.taldania.ishare.widget.page.TxtPage;

import com.taldania.ishare.utils.DensityUtils;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TxtReaderActivity extends AppCompatActivity implements View.OnClickListener, Callback {

    @BindView(R.id.read_pv_page)
    PageView mPvPage;
    @BindView(R.id.image_previous_page)
    ImageView imagePreviousPage;
    @BindView(R.id.image_more)
    ImageView imageMore;
    @BindView(R.id.title_back_btn)
    ImageView titleBackBtn;
    @BindView(R.id.reader_title_bar)
    RelativeLayout rlTitleBar;

    @BindView(R.id.tv_book_title)
    TextView tvBookTitle;

    @BindView(R.id.read_ll_bottom_menu)
    LinearLayout readLlBottomMenu;

    @BindView(R.id.read_tv_category)
    TextView readTvCategory;
    @BindView(R.id.read_tv_night_mode)
    TextView readTvNightMode;
    @BindView(R.id.read_tv_setting)
    TextView readTvSetting;

    @BindView(R.id.read_dl_slide)
    DrawerLayout mDlSlide;


    @BindView(R.id.ll_reading_progress)
    LinearLayout llReadingProgress;
    @BindView(R.id.ll_reader_setting)
    LinearLayout llReaderSetting;
    @BindView(R.id.read_tv_progress)
    TextView readTvProgress;

    // 阅读进度条
    @BindView(R.id.bar_read_progress)
    SeekBar barReadProgress;
    @BindView(R.id.rl_category_bookmark)
    RelativeLayout rlCategoryBookmark;

    private CategoryAdapter catalogAdapter;
    private BookMarkAdapter bookmarkAdapter;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.tv_book_chapter)
    TextView tvBookChapter;
    @BindView(R.id.tv_no_content2)
    TextView tvNoContent2;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.image_add_mark)
    ImageView imageAddMark;


    // 进度提示
    @BindView(R.id.tv_progress)
    TextView tvProgress;

    // 页面加载器
    private ReadSettingListener pageLoader;

    /**
     * 接收电池信息和时间更新的广播
     */
    private BroadcastReceiver batteryTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering for it in initReader
            // also delivers the current level; the level falls back to 0 when the extra is
            // missing. ACTION_TIME_TICK arrives once a minute and only refreshes the clock.
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                int level = intent.getIntExtra("level", 0);
                pageLoader.updateBattery(level);
            } else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                pageLoader.updateTime();
            }
        }
    };
    @BindView(R.id.radio_download_type)
    RadioGroup radioDownloadType;

    /**
     * Starts empty so the drawer-tab check and addBookmark work before chapters arrive;
     * onChaptersLoaded later replaces it with the loader's own list.
     */
    private List<TxtChapter> chapters = new ArrayList<>();
    /**
     * Replaced in initReader by the repository's marks for bookId. The adapter, the onPageChanged
     * scan, both delete paths and addBookmark all act on this one list, and new marks go in at
     * index 0.
     */
    private List<BookMark> bookmarks = new ArrayList<>();
    @BindView(R.id.read_iv_category)
    ListView readIvCategory;
    @BindView(R.id.read_iv_bookmark)
    ListView readIvBookmark;

    private String filePath;

    private CollBookBean collBook;
    private File bookFile;
    private String bookId;
    /**
     * Set by onChapterChanged; addBookmark stores it in the mark and uses it to pick the chapter
     * title.
     */
    private int currentChapter;
    /**
     * Last page reported by onPageChanged; addBookmark reads its lines, start and end, so it stays
     * null until the first page change.
     */
    private TxtPage currentPage;
    private boolean showGuide = true;
    private boolean nightMode = false;
    /**
     * Copied from the settings in readIntentExtras; when true the navigation bar is hidden and
     * shown together with the status bar.
     */
    private boolean fullScreen = true;
    private Dialog shareDialog;
    private String fileId;
    private String cloudFileId;
    private View moreMenuView;
    private PopupWindow moreWindow;
    /**
     * Read from the intent; decides whether the attributes item and its divider appear in the more
     * menu, which is built only once.
     */
    private boolean isIshareDocument = false;
    private DesktopDocumentRecord desktopRecord;

    private TextView attributesItem;
    private TextView saveAsItem;
    private TextView feedbackItem;
    private TextView sendItem;


    /**
     * Loaded lazily by loadAnimations on the first toggleMenus call.
     */
    private Animation slideTopIn, slideTopOut, slideBottomIn, slideBottomOut;
    /**
     * Settings snapshot taken in readIntentExtras and applied to the views and loader in
     * initReader.
     */
    private ReadFont bgTheme;
    private int brightness;
    private int fontSizeValue;
    private int fontType = 0;
    @BindView(R.id.font_size_sub)
    TextView fontSizeSub;
    @BindView(R.id.font_size)
    TextView fontSize;
    @BindView(R.id.font_size_add)
    TextView fontSizeAdd;


    @BindView(R.id.rd_page_style)
    RadioGroup rdPageStyle;
    @BindView(R.id.rd_fonts)
    RadioGroup rdFonts;
    @BindView(R.id.read_setting_sb_brightness)
    SeekBar readSettingSbBrightness;

    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.ll_add_desktop)
    RelativeLayout llAddDesktop;
    @BindView(R.id.ll_book_info)
    LinearLayout llBookInfo;
    @BindView(R.id.line_book_info)
    View lineBookInfo;
    @BindView(R.id.rb_offline_data)
    RadioButton rbOfflineData;
    @BindView(R.id.rb_download_record)
    RadioButton rbDownloadRecord;


    @BindView(R.id.rb_font_default)
    RadioButton rbFontDefault;
    @BindView(R.id.rb_font_songti)
    RadioButton rbFontSongti;
    @BindView(R.id.rb_font_heiti)
    RadioButton rbFontHeiti;
    @BindView(R.id.rb_font_kaiti)
    RadioButton rbFontKaiti;
    private Typeface songtiFont, heitiFont, kaitiFont;

    private ReadSettingDialog settingDialog;

    private Drawable bookmarkOnDrawable, bookmarkOffDrawable;

    @BindView(R.id.image_next_page)
    ImageView imageNextPage;
    @BindView(R.id.image_bookmark)
    ImageView imageBookmark;
    /**
     * Scratch flag used only inside onPageChanged and reset to false at the end of each call.
     */
    private boolean bookmarkAtPage = false;
    /**
     * Mark that a tap on the bookmark icon deletes; set by an onPageChanged match or by
     * addBookmark, cleared after that delete.
     */
    private BookMark currentBookmark;
    /**
     * Index into bookmarks that the delete dialog's positive button removes; set by a long press,
     * a page match, or to 0 after addBookmark.
     */
    private int selectedBookmarkIndex;
    private ConfirmDialog deleteDialog;

    private View menuLine;
    @BindView(R.id.ll_schematic_diagram)
    LinearLayout llSchematicDiagram;

    // 阅读时长统计
    private long pauseTime;
    /**
     * Milliseconds read, kept under the key DeskFragment.currentDate. onResume reloads it and
     * notes resumeTime; onPause adds the elapsed span and writes it back. Example: stored 60000,
     * paused 30000 ms after resume, so 90000 is written.
     */
    private long readDuration;
    private long resumeTime;

    @BindView(R.id.view_bg_color1)
    RadioButton viewBgColor1;
    @BindView(R.id.view_bg_color2)
    RadioButton viewBgColor2;
    @BindView(R.id.view_bg_color3)
    RadioButton viewBgColor3;
    @BindView(R.id.view_bg_color4)
    RadioButton viewBgColor4;

    /**
     * Built on the first tap of the more icon and reused afterwards. The popup is focusable and
     * touchable outside, so a touch elsewhere dismisses it. Each item dismisses the popup before
     * acting. The attributes and save-as items pass fileId, which stays null when the intent
     * carried no fileId extra.
     */
    private void initMoreMenu() {
        //FRAME INSTANCE
        moreMenuView = getLayoutInflater().inflate(R.layout.popwindow_reader_more, null);
        moreWindow = new PopupWindow(moreMenuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        moreWindow.setOutsideTouchable(true);
        // GET ITEM INSTANCES
        sendItem = moreMenuView.findViewById(R.id.tv_read_send);
        attributesItem = moreMenuView.findViewById(R.id.tv_read_attributes);
        menuLine = moreMenuView.findViewById(R.id.line);
        // Visibility is fixed when the menu is built, since this method runs once per activity.
        if (isIshareDocument) {
            attributesItem.setVisibility(View.VISIBLE);
            menuLine.setVisibility(View.VISIBLE);
        } else {
            attributesItem.setVisibility(View.GONE);
            menuLine.setVisibility(View.GONE);
        }
        saveAsItem = moreMenuView.findViewById(R.id.tv_read_save_as);
        feedbackItem = moreMenuView.findViewById(R.id.tv_read_feedback);

        // SET ON_CLICK_LISTENERS
        sendItem.setOnClickListener(v -> {
            moreWindow.dismiss();
            // The share dialog is created on first use; its four buttons route to onClick in this
            // class.
            if (shareDialog == null) {
                initShareDialog();
            }
            shareDialog.show();
        });
        attributesItem.setOnClickListener(v -> {
            moreWindow.dismiss();
            startActivity(new Intent(TxtReaderActivity.this, DocumentAttributesActivity.class).putExtra("fId", fileId));
        });
        saveAsItem.setOnClickListener(v -> {
            moreWindow.dismiss();
            startActivity(new Intent(TxtReaderActivity.this, FolderManagementActivity.class).putExtra("status", 4)
                    .putExtra("fids", fileId));
        });
        feedbackItem.setOnClickListener(v -> {
            moreWindow.dismiss();
            startActivity(new Intent(TxtReaderActivity.this, FeedbookActivity.class));
        });
    }

    /**
     * Creates the confirm dialog once and reuses it. The positive button reads bookmarks at
     * selectedBookmarkIndex when it is clicked, not when the dialog opens, so callers must set the
     * index before the user can confirm. Deletion goes to the repository first, then the in-memory
     * list, then the adapter.
     */
    private void showDeleteBookmarkDialog() {
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog(this);
            deleteDialog.setTitleText("温馨提示");
            deleteDialog.setMessage("确定删除书签吗？");
            deleteDialog.setNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDialog.dismiss();
                }
            });
            deleteDialog.setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDialog.dismiss();
                    if(null != bookmarks.get(selectedBookmarkIndex)){
                        BookRepository.getInstance().deleteBookMark(bookmarks.get(selectedBookmarkIndex));
                        bookmarks.remove(selectedBookmarkIndex);
                        bookmarkAdapter.setData(bookmarks);
                    }
                }
            });
        }
        deleteDialog.show();
    }

    /**
     * Mirrors hideSystemBars: the status bar always returns, the navigation bar only under full
     * screen.
     */
    private void showSystemBars() {
        SystemBarUtils.showStatusBar(this);
        if (fullScreen) {
            SystemBarUtils.showNavigationBar(this);
        }
    }

    /**
     * Collapses both bottom panels and puts their tabs back into the grey unselected style, then
     * colors the menus, drawer, list dividers and title for the current mode. It runs at startup
     * and on each night-mode toggle, so toggling also closes any open panel.
     */
    private void refreshThemeColors() {
        llReadingProgress.setVisibility(View.GONE);
        llReaderSetting.setVisibility(View.GONE);
        readTvSetting.setTextColor(getResources().getColor(R.color.color_999));
        Drawable drawableSetting = getResources().getDrawable(R.drawable.icon_read_setting);
        readTvSetting.setCompoundDrawablesWithIntrinsicBounds(null, drawableSetting, null, null);
        readTvProgress.setTextColor(getResources().getColor(R.color.color_999));
        Drawable drawableProgress = getResources().getDrawable(R.drawable.icon_read_propress);
        readTvProgress.setCompoundDrawablesWithIntrinsicBounds(null, drawableProgress, null, null);

        // The label and icon name the mode a tap switches to, not the current one: night mode
        // shows the day label and icon.
        if (nightMode) {
            readTvNightMode.setText("白天");
            Drawable drawable = ContextCompat.getDrawable(TxtReaderActivity.this, R.drawable.icon_day);
            readTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

            readLlBottomMenu.setBackgroundColor(getResources().getColor(R.color.color_272727));
            rlTitleBar.setBackgroundColor(getResources().getColor(R.color.color_272727));
            rlCategoryBookmark.setBackgroundColor(getResources().getColor(R.color.color_272727));
            radioDownloadType.setBackgroundColor(getResources().getColor(R.color.color_272727));
            readIvCategory.setDivider(new ColorDrawable(getResources().getColor(R.color.color_666)));
            readIvBookmark.setDivider(new ColorDrawable(getResources().getColor(R.color.color_666)));
            readIvCategory.setDividerHeight(1);
            readIvBookmark.setDividerHeight(1);
            tvBookTitle.setTextColor(getResources().getColor(R.color.color_666));
            lineBottom.setBackgroundColor(getResources().getColor(R.color.color_666));
            lineBookInfo.setBackgroundColor(getResources().getColor(R.color.color_666));

        } else {
            readTvNightMode.setText("夜间");
            Drawable drawable = ContextCompat.getDrawable(TxtReaderActivity.this, R.drawable.icon_night);
            readTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

            readLlBottomMenu.setBackgroundColor(getResources().getColor(R.color.white));
            rlTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
            rlCategoryBookmark.setBackgroundColor(getResources().getColor(R.color.white));
            radioDownloadType.setBackgroundColor(getResources().getColor(R.color.white));
            readIvCategory.setDivider(new ColorDrawable(getResources().getColor(R.color.e8e8e8)));
            readIvBookmark.setDivider(new ColorDrawable(getResources().getColor(R.color.e8e8e8)));
            readIvCategory.setDividerHeight(1);
            readIvBookmark.setDividerHeight(1);
            tvBookTitle.setTextColor(getResources().getColor(R.color.color_333));
            lineBottom.setBackgroundColor(getResources().getColor(R.color.e8e8e8));
            lineBookInfo.setBackgroundColor(getResources().getColor(R.color.e8e8e8));


        }
    }

    /**
     * Reads full screen from ReadSettingsManager, not the fullScreen field, and is applied once
     * from initReader.
     */
    private void applyNavBarMargin() {
        // In full screen mode the bottom menu leaves room for the navigation bar
        if (ReadSettingsManager.getInstance().isFullScreen()) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) readLlBottomMenu.getLayoutParams();
            marginParams.bottomMargin = ScreenUtils.getNavigationBarHeight();
            readLlBottomMenu.setLayoutParams(marginParams);
        } else {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) readLlBottomMenu.getLayoutParams();
            marginParams.bottomMargin = 0;
            readLlBottomMenu.setLayoutParams(marginParams);
        }
    }

    /**
     * Must run after initReader, since it uses pageLoader and both adapters created there.
     */
    private void setupListeners() {
        pageLoader.setOnPageChangeListener(new ReadSettingListener.OnPageChangeListener() {
            @Override
            public void onChaptersLoaded(List<TxtChapter> chapters) {
                // Display titles are copied from the raw titles before the list reaches the
                // catalog adapter.
                for (TxtChapter t : chapters) {
                    t.setDisplayTitle(t.getTitle());
                }
                // The field takes the loader's list itself, so the adapter, the drawer tabs and
                // addBookmark all see the same instance.
                TxtReaderActivity.this.chapters = chapters;
                // A non-empty list shows the catalog and a count label, so 12 chapters shows 共12章;
                // an empty list shows the no-catalog text without the add-mark hint.
                if (TxtReaderActivity.this.chapters.size() > 0) {
                    readIvBookmark.setVisibility(View.GONE);
                    readIvCategory.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    tvBookChapter.setText("共" + TxtReaderActivity.this.chapters.size() + "章");
                } else {
                    readIvBookmark.setVisibility(View.GONE);
                    readIvCategory.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                    imageAddMark.setVisibility(View.GONE);
                    tvNoContent2.setVisibility(View.GONE);
                    tvNoContent.setVisibility(View.VISIBLE);
                    tvNoContent.setText("暂无目录");
                }

                TxtReaderActivity.this.catalogAdapter.setData(TxtReaderActivity.this.chapters);
            }

            @Override
            public void onChaptersRequested(List<TxtChapter> chapters) {
            }

            @Override
            public void onPageChanged(int chapterIndex, TxtPage currentPage) {
                TxtReaderActivity.this.currentPage = currentPage;
                // 查找落在当前页范围内的书签
                for (int i = 0; i < bookmarks.size(); i++) {
                    // A mark matches when its start offset lies in the page's range, inclusive at
                    // both ends, and the first match in list order wins. Example: page 100 to 250
                    // with marks starting at 90 and 180 picks the one at 180.
                    if (currentPage.start <= bookmarks.get(i).start && bookmarks.get(i).start <= currentPage.end) {
                        currentBookmark = bookmarks.get(i);
                        selectedBookmarkIndex = i;
                        bookmarkAtPage = true;
                        break;
                    }
                }

                // When nothing matches, currentBookmark and selectedBookmarkIndex keep their
                // previous values; only the icon switches to the off drawable.
                if (bookmarkAtPage) {
                    imageBookmark.setImageDrawable(bookmarkOnDrawable);
                } else {
                    imageBookmark.setImageDrawable(bookmarkOffDrawable);
                }

                // Cleared so the next call starts from no match.
                bookmarkAtPage = false;
                // The bar is zero-based, the label one-based over max+1 entries: with max 9 and
                // index 3 it reads 4/10. The int sum is taken before the string concatenation.
                tvProgress.setText(chapterIndex + 1 + "/" + (barReadProgress.getMax() + 1));
                // Posted to the bar's queue, so the progress is set after this callback returns.
                barReadProgress.post(() -> barReadProgress.setProgress(chapterIndex));
            }

            @Override
            public void onPageCountChanged(int maxItem) {
                // Max is the count minus one so positions 0 to max map one-to-one onto items,
                // clamped so a count of 0 gives max 0; 10 items give max 9. Dragging is disabled
                // while the loader's page status is 1 or 3.
                barReadProgress.setMax(Math.max(0, maxItem - 1));
                barReadProgress.setProgress(0);
                if (TxtReaderActivity.this.pageLoader.getPageStatus() != 1
                        && TxtReaderActivity.this.pageLoader.getPageStatus() != 3) {
                    barReadProgress.setEnabled(true);
                } else {
                    barReadProgress.setEnabled(false);
                }

            }

            @Override
            public void onChapterChanged(int chapterPos) {
                // Keeps currentChapter for addBookmark and highlights that row in the catalog.
                TxtReaderActivity.this.currentChapter = chapterPos;
                TxtReaderActivity.this.catalogAdapter.setSelectedIndex(TxtReaderActivity.this.currentChapter);
            }

        });

        readIvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // The row position is used as the chapter index, and offset 0 starts at the
                // chapter's beginning.
                mDlSlide.closeDrawer(GravityCompat.START);
                TxtReaderActivity.this.pageLoader.skipToChapter(position, 0L);
            }
        });
        readIvBookmark.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Jumps to the mark's saved chapter and start offset; a null item leaves the
                // drawer open and shows a toast.
                BookMark bookMark = (BookMark) bookmarkAdapter.getItem(position);

                if(bookMark != null){
                    mDlSlide.closeDrawer(GravityCompat.START);
                    TxtReaderActivity.this.pageLoader.skipToChapter(bookMark.getChapter(), bookMark.start);

                }else {
                    ToastUtils.showToast(TxtReaderActivity.this,"书签无效");
                }

            }
        });

        readIvBookmark.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // On first use showDeleteBookmarkDialog already shows the dialog; the index is
                // still set before any confirm click can happen, so the pressed row is the one
                // deleted.
                if (deleteDialog == null) {
                    showDeleteBookmarkDialog();
                }
                selectedBookmarkIndex = position;
                deleteDialog.show();
                return true;
            }
        });

        radioDownloadType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked tab picks the drawer content: rb_download_record shows the book info
                // header and the chapter catalog, rb_offline_data hides the header and shows the
                // bookmarks, or the add-mark hint when there are none.
                if (i == R.id.rb_download_record) {
                    llBookInfo.setVisibility(View.VISIBLE);
                    lineBookInfo.setVisibility(View.VISIBLE);
                    if (chapters.size() > 0) {
                        readIvBookmark.setVisibility(View.GONE);
                        readIvCategory.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                    } else {
                        readIvBookmark.setVisibility(View.GONE);
                        readIvCategory.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                        imageAddMark.setVisibility(View.GONE);
                        tvNoContent2.setVisibility(View.GONE);
                        tvNoContent.setVisibility(View.VISIBLE);
                        tvNoContent.setText("暂无目录");
                    }
                }
                if (i == R.id.rb_offline_data) {
                    llBookInfo.setVisibility(View.GONE);
                    lineBookInfo.setVisibility(View.GONE);
                    readIvCategory.setVisibility(View.GONE);
                    if (bookmarks.size() > 0) {
                        readIvBookmark.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                    } else {
                        readIvBookmark.setVisibility(View.GONE);
                        tvNoContent.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.VISIBLE);
                        imageAddMark.setVisibility(View.VISIBLE);
                        tvNoContent2.setVisibility(View.VISIBLE);
                        tvNoContent.setVisibility(View.VISIBLE);
                        tvNoContent.setText("您还有没有添加书签");
                    }
                }

            }
        });

        readSettingSbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Brightness is applied and saved only when the finger lifts, not while dragging.
                int seekValue = seekBar.getProgress();
                TxtReaderActivity.this.setScreenBrightness(seekValue);
                ReadSettingsManager.getInstance().setBrightness(seekValue);
            }
        });

        rdPageStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each radio maps to the ReadFont constant at the same position in declaration
                // order, 0 to 3; selectBgColorRadio does the reverse mapping.
                if (i == R.id.view_bg_color1) {
                    pageLoader.setBgTheme(ReadFont.values()[0]);
                }
                if (i == R.id.view_bg_color2) {
                    pageLoader.setBgTheme(ReadFont.values()[1]);
                }
                if (i == R.id.view_bg_color3) {
                    pageLoader.setBgTheme(ReadFont.values()[2]);
                }
                if (i == R.id.view_bg_color4) {
                    pageLoader.setBgTheme(ReadFont.values()[3]);
                }
            }
        });

        rdFonts.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The number passed with each typeface, 0 to 3, is the same fontType value that
                // loadFonts reads back from the settings.
                if (i == R.id.rb_font_default) {
                    pageLoader.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), 0);
                }
                if (i == R.id.rb_font_songti) {
                    pageLoader.setTypeface(songtiFont, 1);
                }
                if (i == R.id.rb_font_heiti) {
                    pageLoader.setTypeface(heitiFont, 2);
                }
                if (i == R.id.rb_font_kaiti) {
                    pageLoader.setTypeface(kaitiFont, 3);
                }
            }
        });

        barReadProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label tracks the drag live, but only while the bottom menu is shown.
                if (readLlBottomMenu.getVisibility() == View.VISIBLE) {
                    tvProgress.setText(progress + 1 + "/" + (barReadProgress.getMax() + 1));
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The loader jumps only when the finger lifts and only when the chosen position
                // differs from its current page.
                int progress = barReadProgress.getProgress();
                if (progress != TxtReaderActivity.this.pageLoader.getPagePos()) {
                    TxtReaderActivity.this.pageLoader.skipToPage(progress);
                }
            }
        });

        mPvPage.setTouchListener(new PageView.TouchListener() {
            @Override
            public boolean onTouch() {
                // Returns false when hideMenusIfVisible closed a menu or dialog and true when
                // nothing was open.
                return !hideMenusIfVisible();
            }

            @Override
            public void center() {
                // A center tap shows the menus when hidden and hides them when shown.
                toggleMenus(true);
            }

            @Override
            public void prePage() {

            }

            @Override
            public void nextPage() {

            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Must run after ButterKnife.bind, since it sets the title view, and before initReader, which
     * uses collBook, bookId and the settings read here. filePath is required: new File with a null
     * path throws a NullPointerException.
     */
    private void readIntentExtras() {
        filePath = getIntent().getStringExtra("filePath");
        if (getIntent().hasExtra("fileId")) {
            fileId = getIntent().getStringExtra("fileId");
        }
        if (getIntent().hasExtra("cloudFileId")) {
            cloudFileId = getIntent().getStringExtra("cloudFileId");

        }
        isIshareDocument = getIntent().getBooleanExtra("isIshareDocument", false);//是否是云库文档

        bookFile = new File(filePath);

        // Loads the stored record for this path or creates and saves a new one.
        collBook = loadCollBook(bookFile);

        tvBookTitle.setText(collBook.getTitle());

        // The id is the MD5 of the file's absolute path, and bookmarks and chapters are fetched by
        // it, so reopening the same path finds the same marks.
        bookId = collBook.get_id();

        nightMode = ReadSettingsManager.getInstance().isNightMode();
        showGuide = ReadSettingsManager.getInstance().isShowGuide();
        brightness = ReadSettingsManager.getInstance().getBrightness();
        bgTheme = ReadSettingsManager.getInstance().getBgTheme();
        fontSizeValue = ReadSettingsManager.getInstance().getTextSize();
        fontType = ReadSettingsManager.getInstance().getFontType();
        fullScreen = ReadSettingsManager.getInstance().isFullScreen();
    }

    /**
     * Guarded on slideTopIn so the four animations load once; the two exit animations are cut to
     * 200 ms.
     */
    private void loadAnimations() {
        if (slideTopIn != null) {
            return;
        }
        slideTopIn = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        slideTopOut = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        slideBottomIn = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        slideBottomOut = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        slideTopOut.setDuration(200);
        slideBottomOut.setDuration(200);
    }

    /**
     * Order matters: pageLoader is created before the setting dialog, the receiver and the font
     * and theme calls that use it. The guide overlay shows only while the setting says so, and
     * setGuideShown is called the first time it appears.
     */
    private void initReader() {
        if (showGuide) {
            llSchematicDiagram.setVisibility(View.VISIBLE);
            ReadSettingsManager.getInstance().setGuideShown();
        } else {
            llSchematicDiagram.setVisibility(View.GONE);
        }
        // From API 23 the status bar gets dark icons and the layout extends behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        SystemBarUtils.transparentStatusBar(TxtReaderActivity.this);
        pageLoader = mPvPage.getPageLoader(collBook);
        // Locked closed so the drawer cannot be swiped open; only the category button opens it, by
        // code.
        mDlSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDlSlide.setFocusableInTouchMode(false);
        settingDialog = new ReadSettingDialog(this, pageLoader);

        catalogAdapter = new CategoryAdapter(this, chapters);
        readIvCategory.setAdapter(catalogAdapter);

        // Replaces the empty starting list with the repository's marks before the adapter is built
        // on it.
        bookmarks = BookRepository.getInstance().getBookMarks(bookId);
        bookmarkAdapter = new BookMarkAdapter(this, bookmarks);
        readIvBookmark.setAdapter(bookmarkAdapter);

        refreshThemeColors();

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(batteryTimeReceiver, filter);

        setScreenBrightness(brightness);

        fontSize.setText("" + fontSizeValue);
        selectBgColorRadio();
        loadFonts();

        // Text size runs from 8 to 24; the button at a limit starts disabled. Only exact equality
        // is tested.
        if (fontSizeValue == 24) {
            fontSizeAdd.setEnabled(false);
        }

        if (fontSizeValue == 8) {
            fontSizeSub.setEnabled(false);
        }

        // Deferred to the page view's queue so the bars are hidden after this setup pass.
        mPvPage.post(() -> {
            hideSystemBars();
        });

        reserved();
        applyNavBarMargin();

        // Puts the slider at the stored brightness, on the same 0 to 255 scale setScreenBrightness
        // expects.
        readSettingSbBrightness.setProgress(brightness);
    }

    /**
     * Runs asynchronously through RxUtils.transformSingle. The two-argument subscriber receives
     * either the chapter list or an error and does not branch on the error; the result goes onto
     * the loader's book before refreshChapterList is called.
     */
    private void loadBookChapters() {
        BookRepository.getInstance()
                .getBookChaptersInRx(bookId)
                .compose(RxUtils::transformSingle)
                .subscribe((bookChapters, throwable) -> {
                    pageLoader.getCollBook().setBookChapters(bookChapters);
                    pageLoader.refreshChapterList();
                });
    }

    /**
     * Back handles the topmost thing first. With the title bar visible and full screen off it
     * hides the menus; otherwise an open setting dialog, then an open drawer is closed. With the
     * title bar visible and full screen on, the other checks are skipped and default back handling
     * runs.
     */
    @Override
    public void onBackPressed() {
        if (rlTitleBar.getVisibility() == View.VISIBLE) {
            if (!ReadSettingsManager.getInstance().isFullScreen()) {
                toggleMenus(true);
                return;
            }
        } else if (settingDialog.isShowing()) {
            settingDialog.dismiss();
            return;
        } else if (mDlSlide.isDrawerOpen(GravityCompat.START)) {
            mDlSlide.closeDrawer(GravityCompat.START);
            return;
        }
        superOnBackPressed();

    }

    /**
     * Handles the share dialog's buttons, each of which dismisses the dialog first. The two send
     * options build an ACTION_SEND intent aimed at a fixed component in another app's package with
     * a file Uri as the stream; any exception while starting it, such as a missing app, shows a
     * toast instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_send_weixin:
                shareDialog.dismiss();
                try {
                    Uri uri = Uri.fromFile(new File(filePath));
                    String wx_action = "android.intent.action.SEND";
                    Intent i = new Intent(wx_action);
                    ComponentName comp = new ComponentName("com.tencent.mm",
                            "com.tencent.mm.ui.tools.ShareImgUI");
                    if (uri == null) {
                        i.setType("text/plain");
                    } else {
                        i.setType("file/*");
                        i.putExtra(Intent.EXTRA_STREAM, uri);
                    }
                    i.putExtra(Intent.EXTRA_TEXT, "分享");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setComponent(comp);
                    startActivity(i);
                } catch (Exception e) {
                    ToastUtils.showToast(TxtReaderActivity.this, "分享出错，请确认是否安装微信！若有问题请反馈！谢谢！");
                }
                break;
            case R.id.dialog_send_qq:
                shareDialog.dismiss();
                try {
                    Uri uri = Uri.fromFile(new File(filePath));
                    final String QQ_ACTION = "android.intent.action.SEND";
                    Intent i = new Intent(QQ_ACTION);
                    ComponentName comp = new ComponentName("com.tencent.mobileqq",
                            "com.tencent.mobileqq.activity.JumpActivity");
                    if (uri == null) {
                        i.setType("text/plain");
                    } else {
                        i.setType("file/*");
                        i.putExtra(Intent.EXTRA_STREAM, uri);
                    }
                    i.putExtra(Intent.EXTRA_TEXT, "分享");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setComponent(comp);
                    startActivity(i);
                } catch (Exception e) {
                    ToastUtils.showToast(TxtReaderActivity.this, "分享出错，请确认是否安装QQ！若有问题请反馈！谢谢！");
                }
                break;
            case R.id.dialog_open:
                shareDialog.dismiss();
                // Hands the path to FileOpenUtils to open the file elsewhere.
                FileOpenUtils.openFile(TxtReaderActivity.this, filePath);
                break;
            case R.id.btn_cancel:
                shareDialog.dismiss();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, or the framework throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_txt_reader);
        ButterKnife.bind(this);

        // Loaded before the listeners exist, since onPageChanged and the bookmark icon compare
        // against these exact instances.
        bookmarkOnDrawable = getResources().getDrawable(R.drawable.icon_add_marked);
        bookmarkOffDrawable = getResources().getDrawable(R.drawable.icon_add_mark);

        // The five steps depend on each other: extras before the reader setup, the reader setup
        // before the listeners that use pageLoader and the adapters.
        readIntentExtras();
        initReader();
        loadBookChapters();
        setupListeners();
        checkAddDesktop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initReader.
        unregisterReceiver(batteryTimeReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the reading position through the loader, then adds the span since onResume to the
        // stored total.
        pageLoader.saveRecord();
        pauseTime = System.currentTimeMillis();
        // Example: resumeTime 1000 and pauseTime 6000 add 5000 ms to readDuration.
        readDuration += pauseTime - resumeTime;
        PreferenceHelper.getInstance().putLong(DeskFragment.currentDate, readDuration);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each resume, so time written under the same key elsewhere in the meantime is
        // included.
        readDuration = PreferenceHelper.getInstance().getLong(DeskFragment.currentDate, 0L);
        resumeTime = System.currentTimeMillis();
    }

    /**
     * Each bound view routes here by id. The page buttons, menu tabs and font buttons all act
     * through pageLoader, so they depend on initReader having run.
     */
    @OnClick({R.id.title_back_btn, R.id.image_more,
            R.id.image_previous_page, R.id.read_tv_category, R.id.read_tv_night_mode,
            R.id.read_tv_setting, R.id.read_tv_progress, R.id.font_size_sub, R.id.font_size_add,
            R.id.image_next_page, R.id.image_bookmark, R.id.ll_schematic_diagram, R.id.img_close_add_desktop,
            R.id.add_desktop_button
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_schematic_diagram:
                llSchematicDiagram.setVisibility(View.GONE);
                break;
            case R.id.image_previous_page:
                // The catalog highlight moves only when the loader reports that a page turn
                // happened.
                if (TxtReaderActivity.this.pageLoader.prevPage()) {
                    TxtReaderActivity.this.catalogAdapter.setSelectedIndex(TxtReaderActivity.this.pageLoader.getChapterPos());
                }
                break;
            case R.id.image_more:
                if (moreWindow == null) {
                    initMoreMenu();
                }
                // Shown at the window's top-right corner, offset 20 dp and 55 dp, converted to
                // pixels by DensityUtils.
                moreWindow.showAtLocation(imageMore, Gravity.TOP | Gravity.RIGHT,
                        DensityUtils.dp2px(this, 20.0f),
                        DensityUtils.dp2px(this, 55.0f));
                break;
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.read_tv_category:
                // Selects the current chapter row only when the catalog has entries, then hides
                // the menus and opens the drawer.
                if (TxtReaderActivity.this.catalogAdapter.getCount() > 0) {
                    readIvCategory.setSelection(TxtReaderActivity.this.pageLoader.getChapterPos());
                }
                toggleMenus(true);
                mDlSlide.openDrawer(GravityCompat.START);
                break;
            case R.id.read_tv_night_mode:
                // Flips the mode, passes it to the loader, then recolors the menus and drawer.
                if (nightMode) {
                    nightMode = false;
                } else {
                    nightMode = true;
                }
                pageLoader.setNightMode(nightMode);
                refreshThemeColors();
                break;
            case R.id.read_tv_setting:
                // Opens the settings panel and closes the progress panel, highlighting this tab
                // and greying the other; the progress case below is its mirror.
                llReadingProgress.setVisibility(View.GONE);
                llReaderSetting.setVisibility(View.VISIBLE);
                readTvProgress.setTextColor(getResources().getColor(R.color.color_999));
                Drawable drawableProgress = getResources().getDrawable(R.drawable.icon_read_propress);
                readTvProgress.setCompoundDrawablesWithIntrinsicBounds(null, drawableProgress, null, null);
                readTvSetting.setTextColor(getResources().getColor(R.color.yellow_general_lable));
                Drawable drawableSetting = getResources().getDrawable(R.drawable.icon_read_setting_checked);
                readTvSetting.setCompoundDrawablesWithIntrinsicBounds(null, drawableSetting, null, null);
                break;
            case R.id.read_tv_progress:
                llReaderSetting.setVisibility(View.GONE);
                llReadingProgress.setVisibility(View.VISIBLE);
                readTvSetting.setTextColor(getResources().getColor(R.color.color_999));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_read_setting);
                readTvSetting.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                readTvProgress.setTextColor(getResources().getColor(R.color.yellow_general_lable));
                Drawable drawableProp = getResources().getDrawable(R.drawable.icon_read_propress_cheked);
                readTvProgress.setCompoundDrawablesWithIntrinsicBounds(null, drawableProp, null, null);
                break;
            case R.id.font_size_sub:
                // The size is read back from the label, so the label is the source of truth.
                // Example: label 9 becomes 8, the minus button is disabled and the plus button is
                // re-enabled.
                int fontSizeSub = Integer.valueOf(fontSize.getText().toString());
                fontSizeSub--;
                TxtReaderActivity.this.fontSizeAdd.setEnabled(true);

                if (fontSizeSub == 8) {
                    this.fontSizeSub.setEnabled(false);
                }
                if (fontSizeSub < 0) {
                    return;
                }
                fontSize.setText("" + fontSizeSub);
                pageLoader.setTextSize(fontSizeSub);
                break;
            case R.id.font_size_add:
                // Example: label 23 becomes 24 and the plus button is disabled.
                int fontSizeAdd = Integer.valueOf(fontSize.getText().toString());
                fontSizeAdd++;
                this.fontSizeSub.setEnabled(true);

                if (fontSizeAdd == 24) {
                    this.fontSizeAdd.setEnabled(false);
                }
                fontSize.setText("" + fontSizeAdd);
                pageLoader.setTextSize(fontSizeAdd);
                break;
            case R.id.image_next_page:
                if (TxtReaderActivity.this.pageLoader.nextPage()) {
                    TxtReaderActivity.this.catalogAdapter.setSelectedIndex(TxtReaderActivity.this.pageLoader.getChapterPos());
                }
                break;
            case R.id.image_bookmark:
                // The reference check against bookmarkOnDrawable decides between deleting and
                // adding. The delete removes currentBookmark, from the last onPageChanged match or
                // the mark just added.
                if (imageBookmark.getDrawable() == bookmarkOnDrawable) { //删除书签
                    // Removes the mark from the repository and the list, refreshes the adapter,
                    // turns the icon off and clears currentBookmark so a second tap adds instead.
                    if (currentBookmark != null) {
                        BookRepository.getInstance().deleteBookMark(currentBookmark);
                        bookmarks.remove(currentBookmark);
                        bookmarkAdapter.setData(bookmarks);
                        imageBookmark.setImageDrawable(bookmarkOffDrawable);
                        currentBookmark = null;
                    }
                } else { //加入书签
                    addBookmark();
                }
                break;
            case R.id.img_close_add_desktop:
                // Hides the prompt for this screen only; nothing is sent or stored.
                llAddDesktop.setVisibility(View.GONE);
                break;
            case R.id.add_desktop_button:
                // cloudFileId takes precedence and is sent to updateDesktopStatus with 0;
                // otherwise fileId goes to batchAddDesktop as a one-element list. With neither id
                // nothing is sent. The loading dialog is dismissed in onSuccess or onFailure.
                if (!StringUtils.isEmpty(cloudFileId)) {
                    LoadingDialog.showLoading(this, "", true);
                    HttpClientUtils.updateDesktopStatus(cloudFileId, 0, this);
                } else if (!StringUtils.isEmpty(fileId)) {
                    LoadingDialog.showLoading(this, "", true);
                    List<String> fileIds = new ArrayList<>();
                    fileIds.add(fileId);
                    HttpClientUtils.batchAddDesktop(fileIds, this);
                }
                break;
            default:
                break;
        }
    }


    private void superOnBackPressed() {
        // Lets onBackPressed reach the default back handling.
        super.onBackPressed();
    }

    private void checkAddDesktop() {
        // With neither id the prompt is shown without a request. Otherwise both ids are sent,
        // either of which may be null, and onSuccess or onFailure decide the prompt's visibility.
        if (StringUtils.isEmpty(cloudFileId) && StringUtils.isEmpty(fileId)) {
            llAddDesktop.setVisibility(View.VISIBLE);
        } else {
            HttpClientUtils.getFolderFileDetail(cloudFileId, fileId, this);
        }
    }

    private boolean hideMenusIfVisible() {
        // Hides the bars before anything else, then closes the menus or the setting dialog; the
        // return value says whether one of them was closed.
        hideSystemBars();
        if (rlTitleBar.getVisibility() == View.VISIBLE) {
            toggleMenus(true);
            return true;
        }

        if (settingDialog.isShowing()) {
            settingDialog.dismiss();
            return true;
        }
        return false;
    }

    private void hideSystemBars() {
        // The navigation bar is hidden only in full screen mode, matching showSystemBars.
        SystemBarUtils.hideStatusBar(TxtReaderActivity.this);
        if (fullScreen) {
            SystemBarUtils.hideNavigationBar(TxtReaderActivity.this);
        }
    }

    //调节滑竿改变亮度
    public void setScreenBrightness(int value) {
        try {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // Maps the 0 to 255 slider scale onto the window's 0.0 to 1.0 brightness; 128 gives
            // about 0.502. Only this window's brightness changes.
            float fvalue = Float.valueOf(value) * (1 / 255f);
            layoutParams.screenBrightness = fvalue;
            getWindow().setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs currentPage from onPageChanged. When the chapter list does not cover currentChapter,
     * the book title is used. The page's lines text is used as both the id and the
     * description.
     */
    public void addBookmark() {
        BookMark bookMark = new BookMark();
        bookMark.setId(currentPage.lines.toString());
        bookMark.setBookId(bookId);
        bookMark.setChapter(currentChapter);

        // The title comes from the chapter list when it covers currentChapter: chapter 2 of 5
        // takes chapters[2]'s title, while with no chapters loaded the book title is used.
        bookMark.setTitle(currentChapter < chapters.size() ? chapters.get(currentChapter).getTitle() : collBook.getTitle());
        bookMark.setDesc(currentPage.lines.toString());

        bookMark.setStart(currentPage.start);
        bookMark.setEnd(currentPage.end);
        bookMark.setUpdated(StringUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));


        // Persisted through the loader, not through BookRepository directly as the delete paths
        // do.
        pageLoader.saveBookMark(bookMark);
        // Inserted at index 0 so the newest mark is listed first, which is why
        // selectedBookmarkIndex is set to 0 below.
        bookmarks.add(0, bookMark);

        bookmarkAdapter.setData(bookmarks);

        // When the bookmark tab is showing, the empty view gives way to the list.
        if (bookmarks.size() > 0 && rbOfflineData.isChecked()) {
            readIvBookmark.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        }
        // Recorded so a following tap on the now-on icon deletes this new mark.
        currentBookmark = bookMark;
        selectedBookmarkIndex = 0;
        imageBookmark.setImageDrawable(bookmarkOnDrawable);
    }

    public void selectBgColorRadio() {
        // Runs from initReader before setupListeners registers the rdPageStyle listener, so
        // checking a radio here does not call setBgTheme.
        if (bgTheme == ReadFont.values()[0]) {
            viewBgColor1.setChecked(true);
        }
        if (bgTheme == ReadFont.values()[1]) {
            viewBgColor2.setChecked(true);
        }
        if (bgTheme == ReadFont.values()[2]) {
            viewBgColor3.setChecked(true);
        }
        if (bgTheme == ReadFont.values()[3]) {
            viewBgColor4.setChecked(true);
        }
    }

    public void loadFonts() {
        // Loads the three bundled typefaces from assets and then applies the saved choice.
        AssetManager mgr = getAssets();//得到AssetManager
        songtiFont = Typeface.createFromAsset(mgr, "fonts/siyuan_songti_CN-Regular.otf"); //根据路径得到Typeface
        heitiFont = Typeface.createFromAsset(mgr, "fonts/siyuan_heiti_CN-Regular.ttf"); //根据路径得到Typeface
        kaitiFont = Typeface.createFromAsset(mgr, "fonts/kaiti.ttf"); //根据路径得到Typeface


        // Applies the stored fontType to the loader directly, since the rdFonts listener is not
        // registered yet. A value outside 0 to 3 checks no radio and sets no typeface here.
        if (fontType == 0) {
            pageLoader.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), 0);
            rbFontDefault.setChecked(true);
        }
        if (fontType == 1) {
            pageLoader.setTypeface(songtiFont, 1);
            rbFontSongti.setChecked(true);
        }
        if (fontType == 2) {
            pageLoader.setTypeface(heitiFont, 2);
            rbFontHeiti.setChecked(true);
        }
        if (fontType == 3) {
            pageLoader.setTypeface(kaitiFont, 3);
            rbFontKaiti.setChecked(true);

        }
    }

    private void reserved() {
    }

    public void initShareDialog() {
        // Builds a bottom-anchored, screen-wide sheet with side padding; its buttons use this
        // activity as click listener. If the dialog has no window, the content is set but the
        // layout step is skipped.
        shareDialog = new Dialog(TxtReaderActivity.this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.open_dialog_layout, null);
        inflate.findViewById(R.id.dialog_send_weixin).setOnClickListener(this);
        inflate.findViewById(R.id.dialog_send_qq).setOnClickListener(this);
        inflate.findViewById(R.id.dialog_open).setOnClickListener(this);
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(this);
        shareDialog.setContentView(inflate);
        Window dialogWindow = shareDialog.getWindow();
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.getDecorView().setPadding(30, 0, 30, 20);
        dialogWindow.setLayout(dialogWindow.getContext().getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    private CollBookBean loadCollBook(File file) {
        // The record id is the MD5 of the absolute path, so the same path always maps to the same
        // record and bookmarks, while a moved file gets a new id.
        String _id = Tools.Md5(file.getAbsolutePath());
        CollBookBean collBook = BookRepository.getInstance().getCollBook(_id);
        if (collBook == null) {
            //从本地文件获取
            collBook = new CollBookBean();
            collBook.set_id(_id);
            // replace removes every occurrence of the extension text, so notes.txt becomes notes.
            collBook.setTitle(file.getName().replace(".txt", ""));
            collBook.setAuthor("");
            collBook.setShortIntro("无");
            collBook.setCover(file.getAbsolutePath());
            collBook.setIsLocal(true);
            collBook.setLastChapter("开始阅读");
            collBook.setUpdated(StringUtils.formatDate(file.lastModified(), "yyyy-MM-dd'T'HH:mm:ss"));
            collBook.setLastRead(StringUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));

            // Saved so the next open of this path finds the stored record instead of building a
            // new one.
            BookRepository.getInstance().saveCollBook(collBook);

        }
        return collBook;
    }

    public static void startReader(Context context, String path) {

        // Passes only filePath, so fileId and cloudFileId stay null, isIshareDocument is false and
        // checkAddDesktop shows the prompt without a request.
        context.startActivity(new Intent(context, TxtReaderActivity.class)
                .putExtra("filePath", path));
    }


    private void toggleMenus(boolean hideStatusBar) {
        // Visibility of the title bar decides the direction. Hiding also collapses both bottom
        // panels and resets their tab styles, and hides the system bars when asked; showing always
        // brings the system bars back. Each caller in this class passes true.
        loadAnimations();
        if (rlTitleBar.getVisibility() == View.VISIBLE) {
            // 关闭
            rlTitleBar.startAnimation(slideTopOut);
            readLlBottomMenu.startAnimation(slideBottomOut);
            rlTitleBar.setVisibility(View.GONE);
            readLlBottomMenu.setVisibility(View.GONE);

            llReaderSetting.setVisibility(View.GONE);
            llReadingProgress.setVisibility(View.GONE);

            readTvProgress.setTextColor(getResources().getColor(R.color.color_999));
            Drawable drawableProgress = getResources().getDrawable(R.drawable.icon_read_propress);
            readTvProgress.setCompoundDrawablesWithIntrinsicBounds(null, drawableProgress, null, null);
            readTvSetting.setTextColor(getResources().getColor(R.color.color_999));
            Drawable drawableSetting = getResources().getDrawable(R.drawable.icon_read_setting);
            readTvSetting.setCompoundDrawablesWithIntrinsicBounds(null, drawableSetting, null, null);

            if (hideStatusBar) {
                hideSystemBars();
            }
        } else {
            rlTitleBar.setVisibility(View.VISIBLE);
            readLlBottomMenu.setVisibility(View.VISIBLE);
            rlTitleBar.startAnimation(slideTopIn);
            readLlBottomMenu.startAnimation(slideBottomIn);
            showSystemBars();
        }
    }

    @Override
    public void onFailure(Object data, String api) {
        LoadingDialog.dismissLoading();
        // data is cast to ApiException for every API path, before the switch picks the case.
        ApiException callback = (ApiException) data;
        switch (api) {
            // A failed detail lookup shows the prompt, while a failed add shows the server's
            // message.
            case "file/folder/getFolderFileDetail":
                llAddDesktop.setVisibility(View.VISIBLE);
                break;
            case "file/folder/batchAddDesktop":
            case "file/folder/updateDesktopStatus":
                ToastUtils.showToast(this, callback.getEmsg());
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Object data, String api) {
        LoadingDialog.dismissLoading();
        switch (api) {
            case "file/folder/getFolderFileDetail":
                FolderFileDetailResp resp = (FolderFileDetailResp) data;
                if (resp != null && resp.getData() != null) {
                    // A desktopStatus of 1 hides the prompt; any other value, or a missing
                    // response or data, shows it.
                    if (resp.getData().getDesktopStatus() == 1) {
                        llAddDesktop.setVisibility(View.GONE);
                    } else {
                        llAddDesktop.setVisibility(View.VISIBLE);
                    }
                } else {
                    llAddDesktop.setVisibility(View.VISIBLE);
                }
                break;
            case "file/folder/updateDesktopStatus":
            case "file/folder/batchAddDesktop":
                // After a successful add, the prompt is hidden and a KeyValuePair event is posted
                // on the default EventBus for its subscribers.
                ToastUtils.showToast(this, "桌面已添加");
                llAddDesktop.setVisibility(View.GONE);
                EventBus.getDefault().post(new KeyValuePair("updataDesktop", "updataDesktop"));
                break;
            default:
                break;
        }
    }
}
