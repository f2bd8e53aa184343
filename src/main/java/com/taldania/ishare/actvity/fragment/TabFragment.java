/*
 * Draws a three-tab bottom bar and tracks which tab is highlighted. A tap goes through
 * innerSwitchTab, which maps the tapped view to tab type 1, 2 or 3 and ignores a tap on the
 * current tab. It then updates the highlight through setSelectTab and setCurTabSelect and reports
 * the type to the hosting activity. onAttach requires the host to implement TabSelectCallback; the
 * host may also call setSelectTab to move the highlight without a callback. mTabType holds the
 * 1-based type, while mTabIndex and mCurrentTabIndex are 0-based positions in the view arrays.
 */
package com.taldania.ishare.actvity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.base.UITools;

import java.util.ArrayList;
import java.util.List;

public class TabFragment extends BaseFragment implements View.OnClickListener{


    /**
     * Implemented by the hosting activity. onTabSwitch receives the 1-based tab type (1, 2 or 3),
     * not a 0-based index.
     */
    public interface TabSelectCallback {
        public void onTabSwitch(int tabIndex);
    }

    private TextView[] mTextViews = null;
    private ImageView[] mImageViews = null;
    private View mTabHome;
    private View mTabDocuments;
    private View mTabMy;
    private TabSelectCallback mCallback;

    private View mLayout;
    private Activity mAct;
    private int mTabIndex = 0;
    /**
     * setCurTabSelect clamps both indexes to at most mTabCount - 1, which keeps them inside the
     * three-element view arrays.
     */
    private int mTabCount = 3;
    private int[] mSelectedListDrawable;
    private int[] mUnSelectListDrawable;
    private List<String> mSelectedList;
    private List<String> mUnSelectList;
    private ArrayList<String> mtabTextList;
    /**
     * Index whose views are currently highlighted. It starts at 0, matching the home tab that
     * initView styles.
     */
    private int mCurrentTabIndex;
    private int mTabType;
    /**
     * While false, setCurTabSelect also moves the selected state of the icons, not just the text
     * colors.
     */
    private boolean hasNewImages = false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated once and cached, so initView and initData run only on this first pass; on reuse
        // the view is detached from its old parent.
        if (mLayout == null) {
            mAct = getActivity();
            mLayout = mAct.getLayoutInflater().inflate(R.layout.fragment_tab, null);
            initView();
            initData();
        } else {
            ViewGroup parent = (ViewGroup) mLayout.getParent();
            if (parent != null) {
                parent.removeView(mLayout);
            }
        }
        return mLayout;
    }

    private void initView() {
        mTabHome = mLayout.findViewById(R.id.rl_home);
        mTabDocuments = mLayout.findViewById(R.id.rl_documents);
        mTabMy = mLayout.findViewById(R.id.rl_my);
        mTabHome.setOnClickListener(this);
        mTabDocuments.setOnClickListener(this);
        mTabMy.setOnClickListener(this);

        mTextViews = new TextView[3];
        mTextViews[0] = (TextView) mLayout.findViewById(R.id.tv_home);
        mTextViews[1] = (TextView) mLayout.findViewById(R.id.tv_documents);
        mTextViews[2] = (TextView) mLayout.findViewById(R.id.tv_me);
        // Home starts highlighted, matching mCurrentTabIndex 0. setSelectTab with the stored type
        // then moves the highlight; with the default type 0, no case matches and nothing changes.
        mTextViews[0].setTextColor(UITools.getColor(mAct, R.color.yellow_general_lable));

        mImageViews = new ImageView[3];
        mImageViews[0] = (ImageView) mLayout.findViewById(R.id.iv_home);
        mImageViews[1] = (ImageView) mLayout.findViewById(R.id.iv_documents);
        mImageViews[2] = (ImageView) mLayout.findViewById(R.id.iv_me);
        mImageViews[0].setSelected(true);
        setSelectTab(mTabType);
    }

    /**
     * Types outside 1..3 leave mTabIndex as it was. This method never calls the host callback.
     */
    public void setSelectTab(int tabType){
        mTabType = tabType;
        switch (tabType) {
            case 1:
                mTabIndex = 0;
                break;
            case 2:
                mTabIndex = 1;
                break;
            case 3:
                mTabIndex = 2;
                break;
        }
        setCurTabSelect();
    }

    /**
     * Example: going from home (0) to me (2) unselects icon 0, selects icon 2, greys text 0 and
     * turns text 2 yellow, then records 2 as the current index.
     */
    private void setCurTabSelect() {
        //和上一个一致不操作
        if (mCurrentTabIndex == mTabIndex) {
            return;
        }

        //本次显示的位置不能超过图片资源的上限
        int showIndex = mCurrentTabIndex > mTabCount - 1 ? mTabCount - 1 : mCurrentTabIndex;
        int curIndex = mTabIndex > mTabCount - 1 ? mTabCount - 1 : mTabIndex;
        if (!hasNewImages){
            mImageViews[showIndex].setSelected(false);
            mImageViews[curIndex].setSelected(true);
        }

        mTextViews[showIndex].setTextColor(UITools.getColor(mAct, R.color.gray_general_lable));
        mTextViews[curIndex].setTextColor(UITools.getColor(mAct, R.color.yellow_general_lable));

        mCurrentTabIndex = mTabIndex;
    }

    public void initData() {
        mtabTextList = new ArrayList<String>();
        mSelectedList = new ArrayList<String>();
        mUnSelectList = new ArrayList<String>();
        // Arrays have 4 slots, of which three are filled, one per tab in the order home,
        // documents, me.
        final int COUNT = 4;
        mUnSelectListDrawable = new int[COUNT];
        mSelectedListDrawable = new int[COUNT];

        //添加选中状态的图片
        mSelectedListDrawable[0] = R.drawable.ic_tab_home_pressed;
        mSelectedListDrawable[1] = R.drawable.ic_tab_documents_pressed;
        mSelectedListDrawable[2] = R.drawable.ic_tab_me_pressed;

        //添加未选中时的图片
        mUnSelectListDrawable[0] = R.drawable.ic_tab_home_normal;
        mUnSelectListDrawable[1] = R.drawable.ic_tab_documents_normal;
        mUnSelectListDrawable[2] = R.drawable.ic_tab_me_normal;
        setTabText();
    }

    public void setTabText() {
        //设置文本内容
        mTextViews[0].setText(getString(R.string.tab_home_lable));
        mTextViews[1].setText(getString(R.string.tab_documents_lable));
        mTextViews[2].setText(getString(R.string.tab_me_label));
    }
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fails at attach time, so innerSwitchTab can call mCallback without a null check while
		// the fragment is live.
		if (!(activity instanceof TabSelectCallback)) {
			throw new IllegalThreadStateException(
					"Activity 必须实现该Fragment的TabSelectCallback接口!");
		}
		mCallback = (TabSelectCallback) activity;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mCallback = null;
	}
	
	@Override
	public void onClick(View v) {
		innerSwitchTab(v.getId(), true);
	}
	
	/**
	 * Tapping the already-active tab returns before anything changes, so the host is not notified
	 * again.
	 */
	private void innerSwitchTab(int viewId, boolean notifyCallback) {
		if (viewId == R.id.rl_home) {
            if(mTabType == 1)
                return;
            mTabType = 1;
		} else if(viewId == R.id.rl_documents) {
            if(mTabType == 2)
                return;
            mTabType = 2;

		} else if(viewId == R.id.rl_my) {
            if(mTabType == 3)
                return;
            mTabType = 3;
		}

        setSelectTab(mTabType);
		mCallback.onTabSwitch(mTabType);
	}
	
	@Override
	protected void handleMessage3(Message message) {		
	}
}
