/*
 * Popup menu for the desktop screen with two actions. One switches the hosting activity's pager to
 * its second page; the other opens an organizing screen chosen by the desk fragment's current tab.
 * The content is inflated and wired once in the constructor, and each click dismisses the popup
 * afterwards. The context passed in must be a MainActivity whose first fragment is a DeskFragment,
 * because onClick casts to both.
 */
package com.taldania.ishare.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.MainActivity;
import com.taldania.ishare.activity.document.OrganizeCollectionActivity;
import com.taldania.ishare.activity.document.OrganizeDesktopActivity;
import com.taldania.ishare.activity.fragment.DeskFragment;
import com.taldania.ishare.utils.DensityUtils;

public class DesktopPopupWindow extends PopupWindow implements View.OnClickListener{

    private Context context;
    private View contentView;

    public DesktopPopupWindow(Context context){
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // The layout is inflated with a null parent, so its root layout params are not applied;
        // the width and height set below size the popup instead.
        contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_desktop, null);
        setContentView(contentView);
        contentView.findViewById(R.id.ll_import_cloud_file).setOnClickListener(this);
        contentView.findViewById(R.id.ll_organize_desktop).setOnClickListener(this);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Width is fixed at 165 dp converted to pixels, and height follows the content.
        setWidth(DensityUtils.dp2px(context, 165.0F));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_import_cloud_file:
                ((MainActivity) context).viewPager.setCurrentItem(1);
                break;
            case R.id.ll_organize_desktop:
                // Tab 0 of the desk fragment opens the desktop organizer; any other tab value
                // opens the collection organizer.
                if (((DeskFragment) ((MainActivity) context).fragments.get(0)).currentTab == 0){
                    OrganizeDesktopActivity.start(context);
                }else {
                    OrganizeCollectionActivity.start(context);
                }
                break;
            default:
                break;
        }
        // This runs for every id, including unmatched ones, so the popup closes after any tap on a
        // wired view.
        dismiss();
    }
}
