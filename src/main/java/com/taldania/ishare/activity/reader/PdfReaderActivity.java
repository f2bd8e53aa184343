/*
 * Drives a PDF reader screen whose two-column page grids, tab switching, side drawer and progress
 * bar are all wired up in onCreate. onCreate must call setContentView and then findViews before
 * setListeners, addItemDecorations, setupTabs and initAdapters, because those methods use the view
 * fields that findViews fills. The shared items list feeds both adapters: the preview grid from
 * the start, and the bookmark grid once b runs for the second tab. The seek bar is the only page
 * state; the previous and next buttons step it, and onProgressChanged copies its value into
 * progressText.
 */
package com.taldania.ishare.activity.reader;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.taldania.ishare.R;
import com.taldania.ishare.adapter.PdfPreviewAdapter;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.utils.DensityUtils;
import com.utils.ui.base.ActivityStack;

import java.util.ArrayList;
import java.util.List;

public class PdfReaderActivity extends AppCompatActivity implements View.OnClickListener
        , SeekBar.OnSeekBarChangeListener, TabLayout.OnTabSelectedListener {
    /**
     * Tab labels for the catalogue and the bookmarks, added in this order by setupTabs; the 0 and
     * 1 checks in b follow the same order.
     */
    private String[] mTitles = {"目录", "书签"};
    private DrawerLayout drawerLayout;
    private TabLayout tabLayout;
    private RecyclerView previewRecyclerView;
    private RecyclerView bookmarkRecyclerView;
    private ImageView backButton;
    private ImageView bookmarkButton;
    private ImageView moreButton;
    private ImageView categoryButton;
    private TextView browseModeButton;
    private LinearLayout readingProgressLayout;
    private SeekBar progressBar;
    private ImageView previousPageButton;
    private ImageView nextPageButton;
    private TextView progressText;
    private PdfPreviewAdapter previewAdapter;
    private PdfPreviewAdapter bookmarkAdapter;
    /**
     * One list is shared by both adapters and filled only in initAdapters, so calling that method
     * a second time would append another 20 entries.
     */
    private List<String> items = new ArrayList<>();

    private void initAdapters() { // 初始化适配器
        // Twenty empty strings give the preview grid twenty cells, which is ten rows at two per
        // row.
        for (int i = 0; i < 20; i++) {
            items.add("");
        }
        previewAdapter = new PdfPreviewAdapter(this, items);
        // The bookmark adapter starts with no data, so its empty view shows until b hands it the
        // shared items.
        bookmarkAdapter = new PdfPreviewAdapter(this, null);

        previewRecyclerView.setAdapter(previewAdapter);
        bookmarkRecyclerView.setAdapter(bookmarkAdapter);
        bookmarkAdapter.setEmptyView(R.layout.empty_bookmark_view); // 设置空视图
    }

    private void setListeners() { // 设置监听
        backButton.setOnClickListener(this);
        bookmarkButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        categoryButton.setOnClickListener(this);
        browseModeButton.setOnClickListener(this);
        // The listener is attached before setProgress(60), so that call can reach
        // onProgressChanged and fill progressText; with the two lines swapped, the text would stay
        // blank until the next change.
        progressBar.setOnSeekBarChangeListener(this);
        // SeekBar clamps this value to its range, so a bar whose max is below 60 starts full.
        progressBar.setProgress(60);
        tabLayout.addOnTabSelectedListener(this); // 标签选择监听
        previousPageButton.setOnClickListener(this);
        nextPageButton.setOnClickListener(this);
    }

    private void setupTabs() { // 设置选项卡
        for (int i = 0; i < mTitles.length; i++) {
            // Adds one tab per mTitles entry, in array order.
            tabLayout.addTab(tabLayout.newTab().setText(mTitles[i]));
        }
    }

    private void findViews() { // 查找视图
        drawerLayout = findViewById(R.id.drawer_layout);
        tabLayout = findViewById(R.id.tab_layout);
        previewRecyclerView = findViewById(R.id.rv_preview);
        bookmarkRecyclerView = findViewById(R.id.rv_bookmark);

        // Both grids use two columns, which the even/odd test in addItemDecorations relies on.
        previewRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        bookmarkRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        backButton = findViewById(R.id.title_back_btn); // 返回按钮
        bookmarkButton = findViewById(R.id.image_bookmark); // 书签按钮
        moreButton = findViewById(R.id.image_more); // 更多按钮
        categoryButton = findViewById(R.id.tv_category); // 分类按钮
        browseModeButton = findViewById(R.id.tv_browse_mode); // 浏览模式按钮
        readingProgressLayout = findViewById(R.id.ll_reading_progress); // 阅读进度布局
        readingProgressLayout.setVisibility(View.VISIBLE); // LinearLayout 设置为显示
        progressBar = findViewById(R.id.bar_read_progress); // 进度条
        previousPageButton = findViewById(R.id.image_previous_page); // 前一页按钮
        nextPageButton = findViewById(R.id.image_next_page); // 下一页按钮
        progressText = findViewById(R.id.tv_progress); // 进度文本
    }

    private void addItemDecorations() { // 添加项目装饰
        previewRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Layout position picks the column in a two-column grid: position 4 is even and
                // sits flush left, while position 5 is odd and gets a 5dp left gap from its
                // neighbour. A NO_POSITION value of -1 gives -1 % 2 == -1 in Java, so it takes the
                // 5dp branch.
                final int position = parent.getChildLayoutPosition(view);
                if (position % 2 == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = DensityUtils.dp2px(PdfReaderActivity.this, 5.0F);
                }
            }
        });

        // Same even/odd gap rule as the preview grid; keep both decorations in step if the column
        // count ever changes.
        bookmarkRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                final int position = parent.getChildLayoutPosition(view);
                if (position % 2 == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = DensityUtils.dp2px(PdfReaderActivity.this, 5.0F);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) { // 重写 onCreate 方法
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .statusBarColor(R.color.color_fcfcfb)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.txt_333333)
                .fitsSystemWindows(true)
                .init();

        // The layout must be set before findViews, or every findViewById call returns null.
        setContentView(R.layout.activity_pdf_reader); // 设置布局文件
        ActivityStack.getInstance().push(this); // 将当前活动推入栈中管理

        // setListeners, addItemDecorations and initAdapters all dereference the fields that
        // findViews assigns, so this call must come first.
        findViews(); // 查找视图
        setListeners(); // 设置监听器
        addItemDecorations(); // 添加项目装饰
        setupTabs(); // 设置选项卡
        // Adapters are attached last, once both RecyclerViews already have their layout managers
        // and decorations.
        initAdapters(); // 初始化适配器
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) { // 标签切换事件
        // A value of 0 from tab.f() shows the preview grid; 1 hands the shared items to the
        // bookmark adapter and shows that grid; any other value leaves both grids as they are.
        if (tab.getPosition() == 0) { // 如果目录标签被选中
            previewRecyclerView.setVisibility(View.VISIBLE); // 显示预览列表
            bookmarkRecyclerView.setVisibility(View.GONE); // 隐藏书签列表
        } else if(tab.getPosition() == 1){ // 如果书签标签被选中
            // Passes the same list the preview adapter holds, so both grids then show the same
            // entries.
            bookmarkAdapter.setList(items); // 设置书签列表数据
            previewRecyclerView.setVisibility(View.GONE); // 隐藏预览列表
            bookmarkRecyclerView.setVisibility(View.VISIBLE); // 显示书签列表
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) { // 标签事件（暂无操作）
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) { // 标签事件（暂无操作）

    }

    @Override
    public void onClick(View v) { // 视图点击事件
        switch (v.getId()) { // 根据视图的ID进行相应的逻辑处理
            case R.id.title_back_btn: // 如果点击的是标题栏的返回按钮
                finish(); // 关闭当前Activity
                break;
            case R.id.image_bookmark: // 如果点击的是标题栏的书签图标
                ToastUtils.showToast(PdfReaderActivity.this, "添加书签"); // 显示Toast提示信息
                break;
            case R.id.image_more: // 如果点击的是更多按钮
                ToastUtils.showToast(PdfReaderActivity.this, "更多操作"); // 显示Toast提示信息
                break;
            case R.id.tv_category: // 如果点击的是分类按钮
                drawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.tv_browse_mode: // 如果点击的是浏览模式按钮
                ToastUtils.showToast(PdfReaderActivity.this, "切换浏览模式"); // 显示Toast提示信息
                break;
            case R.id.image_previous_page: // 如果点击的是前一页按钮
                // SeekBar clamps to its range, so at 0 this leaves the progress and the text
                // unchanged; otherwise onProgressChanged refreshes progressText.
                progressBar.setProgress(progressBar.getProgress() - 1); // 将进度条进度减一
                break;
            case R.id.image_next_page: // 如果点击的是下一页按钮
                // At the maximum the clamp keeps the value as it is, so nothing changes.
                progressBar.setProgress(progressBar.getProgress() + 1); // 将进度条进度加一
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() { // 销毁Activity时的操作
        // Removed before super.onDestroy, so the stack stops holding the finishing activity.
        ActivityStack.getInstance().remove(this); // 从Activity堆栈中移除当前Activity
        super.onDestroy(); // 调用父类的onDestroy方法
        ImmersionBar.with(this).destroy(); // 释放沉浸式状态栏资源
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Shows current over maximum, for example 60/100 when the bar's max is 100. fromUser is
        // ignored, so drags and the setProgress calls in setListeners and onClick update the text
        // alike.
        progressText.setText(progress+"/"+seekBar.getMax());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { // 开始拖动 SeekBar 时的操作
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { // 停止拖动 SeekBar 时的操作

    }
}
