/*
 * Shows a dialog anchored to the bottom of the screen with a grid of document actions and a cancel
 * text, and reports the chosen action to a listener as an integer code. The constructor stores the
 * type and the open-item flag, then calls setupWindow. setupWindow inflates the layout, shapes the
 * window and then calls setupShareGrid, which fills the two parallel title and icon lists and
 * attaches the adapter and the click handler. The adapter and the click handler both read these
 * lists, so titles and icons must stay aligned index by index. setListener must be called before
 * any grid item is tapped, because the click handler calls the listener directly.
 */
package com.taldania.ishare.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldania.ishare.R;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Document_Info_Menu extends Dialog {
    private Activity activity;
    private ShareItemListener listener;
    /**
     * The menu lists belong to this instance, so opening another dialog does not change what
     * this dialog's grid shows.
     */
    List<String> menuTitles = new ArrayList<>();
    List<Integer> menuIcons = new ArrayList<>();
    private int type;
    private boolean showOpenItem=false;

    public Dialog_Document_Info_Menu(@NonNull Context context, int type, boolean showOpenItem) {
        super(context, R.style.SystemDialog);
        // The cast means the context passed in must be an Activity; any other context throws
        // ClassCastException here.
        this.activity = (Activity) context;
        this.type = type;
        this.showOpenItem=showOpenItem;
        // type and showOpenItem are assigned before this call because setupWindow ends by building
        // the grid from them.
        setupWindow();


    }

    /**
     * Clears both lists before refilling them, so a repeated call does not duplicate entries. Type
     * 1 gives the document actions: three, or four with the open item first. Any other type gives
     * the three send targets.
     */
    private void setupShareGrid() {
        menuTitles.clear();
        menuIcons.clear();
        if (type == 1) {
            //我们的资料相关操作分享（不只是分享）
            if (showOpenItem){
                menuTitles.add("打开文档");
                menuIcons.add(R.drawable.icon_open_file);
            }
            menuTitles.add("发送文档");
            menuIcons.add(R.drawable.icon_send_dcoument);
            menuTitles.add("分享文档");
            menuIcons.add(R.drawable.icon_share_document);
            menuTitles.add("投诉");
            menuIcons.add(R.drawable.dd_menu_complaint);
        } else {
            //单纯的文档分享类型
            menuTitles.add("发送QQ");
            menuIcons.add(R.drawable.share_qq);
            menuTitles.add("发送微信");
            menuIcons.add(R.drawable.share_wx);
            menuTitles.add("发送邮箱");
            menuIcons.add(R.drawable.icon_email);
        }

        TextView tvCancel = (TextView) findViewById(R.id.dialog_send_tv_cancel);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_Document_Info_Menu.this.dismiss();
            }
        });
        GridView gridView = (GridView) findViewById(R.id.gv_share);
        // Exactly two items get two columns; any other count, including three or four, uses three,
        // so four items wrap into a second row holding one cell.
        if (menuTitles.size() == 2) {
            gridView.setNumColumns(2);
        } else {
            gridView.setNumColumns(3);
        }
        gridView.setAdapter(new ShareAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Matches on the clicked item's title rather than its position, because the open
                // item shifts every later position. For example, with showOpenItem true, position
                // 1 holds 发送文档 and yields code 1. A title with no matching branch notifies
                // nothing.
                if ("发送文档".equals(menuTitles.get(i))) {
                    listener.onShareTargetSelected(view, 1);
                } else if ("分享文档".equals(menuTitles.get(i))) {
                    listener.onShareTargetSelected(view, 2);
                } else if ("发送QQ".equals(menuTitles.get(i))) {
                    listener.onShareTargetSelected(view, 3);
                } else if ("发送微信".equals(menuTitles.get(i))) {
                    listener.onShareTargetSelected(view, 4);
                }else if ("打开文档".equals(menuTitles.get(i))){
                    listener.onShareTargetSelected(view,5);
                }else if ("投诉".equals(menuTitles.get(i))){
                    listener.onShareTargetSelected(view,6);
                }else if ("发送QQ".equals(menuTitles.get(i))){
                    listener.onShareTargetSelected(view,3);
                }else if ("发送邮箱".equals(menuTitles.get(i))){
                    listener.onShareTargetSelected(view,7);
                }

            }
        });

    }

    public void setListener(ShareItemListener listener) {
        this.listener = listener;
    }

    /**
     * 设置对话框
     */
    private void setupWindow() {
        // requestWindowFeature has to run before setContentView below; the platform throws if a
        // feature is requested after content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_send_cocument, null);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        // Full screen width with the height fitting the content; together with the bottom gravity,
        // this lays the dialog out as a strip along the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.dialog_enter_exit_style);//动画
        // The grid is built only after setContentView, because setupShareGrid looks up the cancel
        // text and the grid view inside the inflated layout.
        setupShareGrid();
    }

    /**
     * This adapter reads the dialog's lists directly, so its count and items change whenever
     * those lists are rebuilt.
     */
    class ShareAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return menuTitles.size();
        }

        @Override
        public Object getItem(int i) {
            return menuTitles.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (convertView == null) {
                // A cell is inflated only when the grid offers no recycled view. Recycled views
                // carry their holder in the tag, so the view lookups run once per cell view rather
                // than on every bind.
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_share, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Icon and title are read from the same index of the parallel lists.
            viewHolder.imageOpen.setImageResource(menuIcons.get(i));
            viewHolder.tvOpen.setText(menuTitles.get(i));
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.image_open)
            ImageView imageOpen;
            @BindView(R.id.tv_open)
            TextView tvOpen;

            ViewHolder(View view) {
                // Fills imageOpen and tvOpen from the cell view through this holder's binding
                // class.
                ButterKnife.bind(this, view);
            }
        }
    }

    public interface ShareItemListener {
        /**
         * which takes the codes 1 to 7 that the grid click handler in setupShareGrid assigns by
         * item title.
         */
        void onShareTargetSelected(View view, int which);
    }
}
