/*
 * Shows a practical-documents screen whose body is a grid of clickable type labels, three per row,
 * each a third of the screen wide. Setup runs once, on the first onCreateView, with the inflated
 * layout cached in mLayout. On later calls the cached layout is detached from its old parent
 * before it is returned. addHeadTypeView takes label strings from the test-data list and removes
 * them from that list as it places them. addTextViewChildView builds each label, whose click shows
 * its own text as a toast.
 */
package com.taldania.ishare.actvity.fragment.theme_type;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.TestData;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.utils.DensityUtils;

import java.util.Iterator;
import java.util.List;

public class Fragment_Practical_Documents_type extends BaseFragment {
    private ImageView layout_title_iv_back;
    private TextView layout_title_tv_title;
    private ImageView layout_title_iv_menu;
    private Activity mAct;
    private View mLayout;
    /**
     * Vertical container that receives each generated row of labels.
     */
    private LinearLayout ll_test;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mLayout == null) {
            mAct = getActivity();
            mLayout = mAct.getLayoutInflater().inflate(R.layout.fragment_practical_documents_type, null);
            initView();
            initData();
            onClickListener();
            // Depends on initView having already assigned ll_test, since the generated rows are
            // added to it.
            addHeadTypeView();
        } else {
            ViewGroup p = (ViewGroup) mLayout.getParent();
            if (p != null) {
                p.removeView(mLayout);
            }
        }
        return mLayout;
    }

    @Override
    protected void handleMessage3(Message message) {

    }

    private void initView() {
        layout_title_iv_back =  (ImageView) mLayout.findViewById(R.id.layout_title_iv_back);
        layout_title_tv_title =  (TextView) mLayout.findViewById(R.id.layout_title_tv_title);
        layout_title_iv_menu = (ImageView) mLayout.findViewById(R.id.layout_title_iv_menu);
        ll_test = (LinearLayout) mLayout.findViewById(R.id.ll_test);
    }

    private void initData() {
        String pageTitle = mAct.getIntent().getStringExtra("title");
        boolean showmenu = mAct.getIntent().getBooleanExtra("showmenu", false);
        layout_title_tv_title.setText(""+pageTitle);
        if (showmenu){
            layout_title_iv_menu.setVisibility(View.VISIBLE);
        }else {
            layout_title_iv_menu.setVisibility(View.GONE);
        }
    }

    private void onClickListener() {
        layout_title_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAct.finish();
            }
        });
    }
    /*添加 标题类型筛选控件*/
    private void addHeadTypeView(){
        // Each label gets a third of this width; a 1080-wide screen gives 360 per label.
        int ScreenW = DensityUtils.getScreenWidth(mAct);
        LinearLayout.LayoutParams params = null;
        LinearLayout linearLayout = null;
        //模拟后台返回的数据集合
        List<String> mData = TestData.getDefaultEduMaterialsHeadTypeData();
        //行数 = 数据数量 / 3，有余数时再加一行
        if (mData.size()>0&&mData!=null){
            // Row count is the item count divided by three, rounded up: 7 items give c = 2, plus
            // one for remainder 1, so 3 rows holding 3, 3 and 1 labels.
            int x = mData.size()%3;
            int c = mData.size()/3;
            if (x>0){
                c++;
            }
            for (int i=0;i<c;i++){
                //设置每一行的对象
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayout = new LinearLayout(mAct);
                linearLayout.setLayoutParams(params);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                // The size check stops the last row early when fewer than three items remain.
                for (int j=0;j<3&&mData.size()>0;j++){
                    // Index 0 is always read, because each placed string is removed from the list
                    // before the next iteration.
                    String text = mData.get(0).toString();
                    TextView textView = addTextViewChildView(text);
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ScreenW/3,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    textView.setLayoutParams(params2);
                    linearLayout.addView(textView);
                    // Every entry equal to the placed text is removed, so duplicate strings
                    // produce one label, and rows counted beforehand can then end up short or
                    // empty.
                    Iterator<String> it = mData.iterator();
                    while (it.hasNext()) {
                        String s = it.next();
                        if (s.equals(text)){
                            it.remove();
                        }
                    }
                }
                // A row is added even if it received no labels.
                ll_test.addView(linearLayout);
            }
        }else {
            //数据异常
            return;
        }

    }
    /*生成标题子控件*/
    private TextView addTextViewChildView(final String text){
        // Inflated without a parent, so the width of a third of the screen is applied afterwards
        // by the caller through setLayoutParams.
        TextView textview = (TextView) LayoutInflater.from(mAct).inflate(R.layout.layout_fragment_professional_boutique_type_textview, null);
        textview.setText(text);
        // The text is final so the click listener can capture it and toast the label's own string.
        textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(mAct,text);
            }
        });
        return textview;
    }
}
