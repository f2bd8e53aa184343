/*
 * Builds the header of an education-materials screen from three separately supplied data sets: a
 * three-column grid of type labels, an auto-looping image banner and a two-column grid of file
 * labels. Callers first hand in each list through its setter, then call the matching public
 * builder, which reads the field back and fills containers inflated once at construction. The
 * label grids consume their source list as they build, so a second build from the same list adds
 * nothing. Label taps go to the registered OnClickView with a tag that tells the two grids apart,
 * while banner taps are posted on the default EventBus.
 */
package com.taldania.ishare.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.bean.Teach;
import com.taldania.ishare.utils.DensityUtils;
import com.taldania.ishare.utils.ImageUtils;
import com.taldania.ishare.utils.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment_Edu_Materals_Head 教育资料头部viewpager顶部view
 */
@SuppressLint("ResourceType")
public class Fragment_Edu_Materals_Head extends LinearLayout {
    /**
     * Used to inflate and create every child view; initView casts it to Activity, so this view
     * must be built with an Activity context.
     */
    private Context mContext;
    private List<String> head_Type, head_file;
    private List<Teach.DataBean.FpsBean> mBannerList;
    private LinearLayout ll_head_type, ll_head_file;
    private int defaultnum = 3;
    private View rootView;
    /**
     * Screen width from DensityUtils, split evenly between the cells of each label row.
     */
    private int w;
    private Banner fragment_layout_banner;

    public Fragment_Edu_Materals_Head(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public Fragment_Edu_Materals_Head(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
    }

    public Fragment_Edu_Materals_Head(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mContext has to be set before initView, which inflates with it; the shorter constructors
        // reach this one through this(...), so this assignment runs first for all three.
        this.mContext = context;
        initView();
    }

    /**
     * 根据head_Type设置类型view
     */
    public void setHeadTypeViewData() {
        addHeadTypeView();
    }

    /**
     * bannerImage data数据
     */
    public void setBannerImageData() {
        setBannerData();
    }
    /**
     * 根据head_file设置文件view
     */
    public void setHeadFileData() {
        setHeadFile();
    }

    /**
     * initview
     */
    private void initView() {
        // Inflating with this as root attaches the layout as children of this LinearLayout, so
        // rootView is this view and the lookups below search the new children.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_fragment_edt_materals_head, this);
        ll_head_type = (LinearLayout) rootView.findViewById(R.id.ll_head_type);
        fragment_layout_banner = (Banner) rootView.findViewById(R.id.fragment_layout_banner);
        ll_head_file = (LinearLayout) rootView.findViewById(R.id.ll_head_file);
        // The cast throws ClassCastException when the Context is not an Activity.
        w = DensityUtils.getScreenWidth((Activity) mContext);
    }

    /**
     * 设置HeadTypeview，每行3列
     */
    private void addHeadTypeView() {
        // Reads back the list given to setHead_Type; a null or empty list builds no rows.
        head_Type = getHead_Type();
        addLinearLayoutView(ll_head_type, 3, head_Type, 1);
    }
    /**
     * 设置bannerImageData数据
     *
     */
    private void setBannerData() {
        // setmBannerList must be called first, or size() fails on null; images keep list order, so
        // a banner position indexes the same bean.
        mBannerList = getmBannerList();
        List<String> bannerImage = new ArrayList<String>();
        List<String> bannerTitle = new ArrayList<String>();
        for (int i = 0; i < mBannerList.size(); i++) {
            bannerImage.add(mBannerList.get(i).getAppPicUrl());
        }

        //顶部头部viewpager
        fragment_layout_banner.setIndicator(new CircleIndicator(fragment_layout_banner.getContext()));
        fragment_layout_banner.setAdapter(new BannerImageAdapter<String>(bannerImage) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                new ImageUtils.GlideImageLoader().displayImage(holder.itemView.getContext(), data, holder.imageView);
            }
        });
        // Loops every 3000 ms with a centred circle indicator; start is called only after all
        // settings are in place.
        fragment_layout_banner.isAutoLoop(true);
        fragment_layout_banner.setLoopTime(3000);
        fragment_layout_banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        fragment_layout_banner.start();
        fragment_layout_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // position indexes mBannerList directly; only banners with a non-empty click URL
                // post a "banner" MessageEvent carrying the whole bean, leaving navigation to
                // whatever subscribes on the default EventBus.
                if(!StringUtils.isEmpty(mBannerList.get(position).getAppClkUrl()))
                {
                    EventBus.getDefault().post(new MessageEvent<Teach.DataBean.FpsBean>("banner", mBannerList.get(position)));
                }
            }
        });
    }
    /**
     * setHeadFileView
     */
    private void setHeadFile() {
        // Two columns per row and tag 2, so click handlers can tell file cells from type cells.
        head_file = getHead_file();
        addLinearLayoutView(ll_head_file, 2, head_file, 2);
    }

    /**
     * 按num列把types逐行添加到layout中，添加过的项会从types中移除
     *
     * @param layout 父布局
     * @param num 每行列数
     * @param types 数据源
     * @param type 1为类型view，2为文件view
     */
    private void addLinearLayoutView(LinearLayout layout,int num, List<String> types,int type) {
        // The row count is size/num rounded up: 7 labels with num 3 give a = 1 and b = 2, bumped
        // to 3 rows of 3, 3 and 1 cells.
        if (types != null && types.size() > 0) {
            int a = types.size() % num;
            int b = types.size() / num;
            if (a > 0) {
                b = b + 1;
            }
            for (int i = 0; i < b; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                final LinearLayout layout_child = new LinearLayout(mContext);
                layout_child.setLayoutParams(params);
                layout_child.setOrientation(LinearLayout.HORIZONTAL);

                // Each pass takes the current head of types, so the list shrinks by one per cell;
                // once it is empty the last row stops early and stays short.
                for (int n = 0; n < num; n++) {

                    if (types.size() > 0) {
                        final String text = types.get(0).toString();
                        TextView child_view = null;
                        if (type == 1) {
                            // The index is the cell's position in the whole grid; the multipliers
                            // 3 and 2 match the num values the two callers pass, so row 1, column
                            // 2 of the type grid gives index 5.
                            child_view = addTypeView(1,text, i * 3 + n);
                        } else if(type == 2){
                            child_view = addFileView(2,text, i * 2 + n);
                        }
                        // Every cell gets an equal share w / num of the screen width, with integer
                        // division dropping any remainder.
                        child_view.setLayoutParams(new LinearLayout.LayoutParams(w / num, LinearLayout.LayoutParams.MATCH_PARENT));
                        layout_child.addView(child_view);
                        // Only the consumed first entry is removed, so duplicate labels keep
                        // their own cells and positions.
                        Iterator<String> stringIterator = types.iterator();
                        stringIterator.next();
                        stringIterator.remove();
                    } else {
                        break;
                    }

                }
                // Rows are appended to whatever the container already holds; nothing here removes
                // earlier rows.
                layout.addView(layout_child);

            }
        }
    }


    /**
     * 添加一个类型选择的textview
     */
    private TextView addTypeView(final int tag,final String text, final int index) {
        TextView child = new TextView(mContext);
        child.setText(text);
        child.setTextSize(16);
        child.setPadding(0, 30, 0, 30);
        child.setGravity(Gravity.CENTER);
        child.setBackgroundResource(R.drawable.bg_tv_edu_type);
        // The text colour is a colour state list, so it follows the view's state;
        // clearTextviewColor later swaps it for a fixed colour.
        child.setTextColor(mContext.getResources().getColorStateList(R.color.bg_tv_edu_selector));
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are dropped until setmOnClickView is called; tag, text and index are
                // captured when the cell is built.
                if (mOnClickView != null) {
                    mOnClickView.setOnItemClick(tag,text, index);
                }
            }
        });
        return child;
    }
    /**
     * 添加一个文件选择的textview
     */
    private TextView addFileView(final int tag,final String text, final int index) {
        TextView child = new TextView(mContext);
        child.setText(text);
        child.setTextSize(19);
        child.setPadding(20, 60, 20, 60);
        child.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // File names are held to two lines, and longer text is cut off with an ellipsis at the
        // end.
        child.setLines(2);
        child.setEllipsize(TextUtils.TruncateAt.END);
        child.setBackgroundResource(R.drawable.bg_tv_edu_type);
        child.setTextColor(mContext.getResources().getColorStateList(R.color.bg_tv_edu_selector));
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickView != null) {
                    mOnClickView.setOnItemClick(tag,text, index);
                }
            }
        });
        return child;
    }
    /**
     * @param view 要恢复为黑色文字的TextView
     */
    public void clearTextviewColor(View view) {
        TextView mtextview = (TextView) view;
        // setTextColor with a plain int replaces the state list set at build time, so the cell
        // stops changing colour with its state; the view must be a TextView or the cast throws.
        mtextview.setTextColor(Color.parseColor("#000000"));
    }

    public interface OnClickView {
        /**
         * tag is 1 for a type cell and 2 for a file cell; index counts cells row by row within
         * that grid.
         */
        void setOnItemClick(int tag,String text, int index);
    }

    private OnClickView mOnClickView;

    public OnClickView getmOnClickView() {
        return mOnClickView;
    }

    public void setmOnClickView(OnClickView mOnClickView) {
        this.mOnClickView = mOnClickView;
    }

    public List<String> getHead_Type() {
        return head_Type;
    }

    public void setHead_Type(List<String> head_Type) {
        this.head_Type = head_Type;
    }
    public List<Teach.DataBean.FpsBean> getmBannerList() {
        return mBannerList;
    }

    public void setmBannerList(List<Teach.DataBean.FpsBean> mBannerList) {
        this.mBannerList = mBannerList;
    }
    public List<String> getHead_file() {
        return head_file;
    }

    public void setHead_file(List<String> head_file) {
        this.head_file = head_file;
    }
}
