/*
 * Shows a two-pane category browser: a left list of top-level category names and a right list of
 * each category with its children. initData shows a loading dialog and calls
 * OkhttpRequest.category(). The result arrives later as a MessageEvent on the main thread through
 * EventBus, which is why the activity registers in onCreate and unregisters in onDestroy. A
 * "category" event fills both lists, and a network-timeout error shows a tap-to-retry view.
 * Clicking a left item scrolls the right list to the same position, and scrolling the right list
 * moves the left highlight back in step.
 */
package com.taldania.ishare.actvity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldania.ishare.R;
import com.taldania.ishare.actvity.document.ThreeLevelActivity;
import com.taldania.ishare.adapter.FirstLevelAdapter;
import com.taldania.ishare.adapter.homt_theme_type.Fragment_All_Type_Adapter;
import com.taldania.ishare.base.BasicFragmentActivity;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.Home_Item_Category;
import com.taldania.ishare.widget.LoadingCustom;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllCategoriesActivity extends BasicFragmentActivity {
    @BindView(R.id.layout_title_iv_back)
    ImageView layoutTitleIvBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_iv_menu)
    ImageView layoutTitleIvMenu;
    @BindView(R.id.lv_first_level)
    ListView lvFirstLevel;
    @BindView(R.id.lv_secondary)
    ListView lvSecondary;
    @BindView(R.id.image)
    LinearLayout image;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    private OkhttpRequest okhttpRequest = new OkhttpRequest();
    private List<String> firstTypeList = new ArrayList<>();
    private List<Home_Item_Category.DataBean.CategoryListBean> categoryListBeans = new ArrayList<>();
    private static List<Home_Item_Category.DataBean.CategoryListBean> categoryListBeans2 = new ArrayList<>();
    private FirstLevelAdapter firstLevelAdapter;
    private Fragment_All_Type_Adapter allTypeAdapter;
    /**
     * Position last clicked in the left list, or -1 once the right list's scroll state changes;
     * onScroll reads it to decide whether to move the highlight.
     */
    private int index;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_categories);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void categoryMessage(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        switch (type) {
            case "category":
                LoadingCustom.dismissprogress();
                image.setVisibility(View.GONE);
                llType.setVisibility(View.VISIBLE);
                // Both fields take the same list object from the event.
                categoryListBeans = (List<Home_Item_Category.DataBean.CategoryListBean>) messageEvent.getData();
                categoryListBeans2 = (List<Home_Item_Category.DataBean.CategoryListBean>) messageEvent.getData();
                // Left entries follow the order of the category list, so left position i matches
                // right position i; the click and scroll syncing both rely on this.
                for (int i = 0; i < categoryListBeans.size(); i++) {
                    firstTypeList.add(categoryListBeans.get(i).getCategoryName());
                }
                // Built here, not in initView, because it needs the names. Until the first
                // category event it is null, which onScroll checks for.
                firstLevelAdapter = new FirstLevelAdapter(this, firstTypeList, 0);
                lvFirstLevel.setAdapter(firstLevelAdapter);
                allTypeAdapter.notifyDataSetChanged(categoryListBeans);
                break;
            case "error":
                // Only this error value dismisses the loading dialog and shows the retry view;
                // other errors leave the screen unchanged.
                if (messageEvent.getData().equals("error_category_netout")) {
                    LoadingCustom.dismissprogress();
                    image.setVisibility(View.VISIBLE);
                    llType.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void initView() {
        layoutTitleTvTitle.setText("全部分类");
        layoutTitleIvMenu.setVisibility(View.GONE);
        allTypeAdapter = new Fragment_All_Type_Adapter(this, categoryListBeans);
        lvSecondary.setAdapter(allTypeAdapter);
        lvFirstLevel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                firstLevelAdapter.setIndex(position);
                // Puts the matching category at the top of the right list.
                lvSecondary.setSelectionFromTop(position, 0);
                index = position;

            }
        });
        allTypeAdapter.setmOnItemViewClick(new Fragment_All_Type_Adapter.OnItemViewClick() {
            @Override
            public void onItemparentTitle(int selectGroupItem, View view, String ccid, String iid) {
                Intent intent = new Intent(AllCategoriesActivity.this, ThreeLevelActivity.class);
                Bundle bundle = new Bundle();
                // Both callbacks open ThreeLevelActivity the same way, passing iid as both cid and
                // pcid.
                bundle.putString("cid", iid);
                bundle.putString("pcid", iid);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemChildViewClick(int parentposition, View childView, String ccid, String iid, String cName) {
                Intent intent = new Intent(AllCategoriesActivity.this, ThreeLevelActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cid", iid);
                bundle.putString("pcid", iid);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        lvSecondary.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A user-driven scroll ends the click-driven state, so onScroll may move the
                // highlight again.
                index = -1;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example with 5 categories: clicking position 4 sets index to 4, which equals
                // size - 1, so scroll callbacks keep position 4 highlighted until the scroll state
                // changes. For any other click, the first visible right item sets the highlight.
                if (firstLevelAdapter != null && index != firstTypeList.size() - 1) {
                    firstLevelAdapter.setIndex(firstVisibleItem);
                }
            }
        });

    }

    private void initData() {
        LoadingCustom.showprogress(AllCategoriesActivity.this, "正在加载", true);
        // Also called from the retry view's click, so a failed load can be repeated.
        okhttpRequest.category();
    }

    @OnClick({R.id.layout_title_iv_back, R.id.image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_iv_back:
                finish();
                break;
            case R.id.image:
                initData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
