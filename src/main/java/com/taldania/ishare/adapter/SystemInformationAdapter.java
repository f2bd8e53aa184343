/*
 * Binds a list of Information.SysNotice records into list rows, reusing each inflated row through
 * a ViewHolder kept in the view's tag. For each row, getView fills the title, send time, text and
 * an optional preview image. It picks one of two text views by msgType and greys the row once the
 * notice's endTime has passed. Taps open the notice's URL through SchemeJumpUtils, and long
 * presses call back into the hosting SystemInformationActivity with the row's position. The list
 * is shared by reference with the caller, can be swapped through notifyDataSetChanged(List), and
 * is read again by the click handlers when an event happens.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.actvity.SystemInformationActivity;
import com.taldania.ishare.retrofit.bean.Information;
import com.taldania.ishare.utils.FlexibleRoundedBitmapDisplayer;
import com.taldania.ishare.utils.LinkTouchMovementMethod;
import com.taldania.ishare.utils.SchemeJumpUtils;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.ExpandTextView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.utils.common.DateTimeFormateUtil;
import com.taldania.ishare.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息adapter
 *
 */
public class SystemInformationAdapter extends BaseAdapter {

    private Context context;
    private List<Information.SysNotice> mList;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * The same object as context, cast once in the constructor; long presses call showPopupWindow
     * on it.
     */
    private SystemInformationActivity systemInformationActivity;
    /**
     * Chooses the row style: 1 shows the expandable text and opens links regardless of endTime;
     * any other value shows the plain text and opens links only while the notice has not ended.
     */
    private int msgType;

    /**
     * context must be a SystemInformationActivity or the cast below throws ClassCastException;
     * mList must not be null, since getCount reads its size directly.
     */
    public SystemInformationAdapter(Context context, List<Information.SysNotice> mList, int msgType) {
        this.context = context;
        this.mList = mList;
        // ImageLoader is a process-wide singleton, so every adapter shares it and the init call
        // below runs once per adapter built.
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder()
                .displayer(new FlexibleRoundedBitmapDisplayer(20, 3))
                .build();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        systemInformationActivity = (SystemInformationActivity) context;
        this.msgType = msgType;

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change when the list is replaced or reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        // A row is inflated only when no recycled view is offered; a recycled row keeps its holder
        // in the tag and still shows the previous item until every field below is overwritten.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_system_information, null);
            holder.txt_content = (ExpandTextView) convertView.findViewById(R.id.txt_content);
            holder.txt_content2 = (TextView) convertView.findViewById(R.id.txt_content2);
            holder.image_msg = (ImageView) convertView.findViewById(R.id.image_msg);
            holder.tv_system_information_time = (TextView) convertView.findViewById(R.id.tv_system_information_time);
            holder.tv_system_information_title = (TextView) convertView.findViewById(R.id.tv_system_information_title);
            holder.ll_notice = (LinearLayout) convertView.findViewById(R.id.ll_notice);
            holder.tv_activity_end = (TextView) convertView.findViewById(R.id.tv_activity_end);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Width handed to ExpandTextView for measuring its lines is the screen width less 50 dp;
        // e.g. on a 1080-pixel-wide screen where dp2px gives 150, the width is 930.
        int width = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 50);
        holder.txt_content.setLayoutWidth(width);
        //设置可显示的最大行
        holder.txt_content.setMaxLines(2);

        // Both text views always get the content, so which one shows depends only on the
        // visibility switch below.
        holder.txt_content.setCloseText(mList.get(position).getMsgContent());
        holder.txt_content2.setText(mList.get(position).getMsgContent());

        holder.tv_system_information_title.setText(mList.get(position).getMsgTitle());

        // sendTime is a string and must parse as a long; null or non-numeric text throws
        // NumberFormatException and the row fails to bind.
        holder.tv_system_information_time.setText(DateTimeFormateUtil.getTimeFormLong(
                Long.parseLong(mList.get(position).getSendTime())));

        // Both branches are needed because rows are recycled: without GONE, a row with no picture
        // would keep showing the previous item's image.
        if (!StringUtils.isEmpty(mList.get(position).getPreviewPic())) {
            imageLoader.displayImage(mList.get(position).getPreviewPic(), holder.image_msg, options);
            holder.image_msg.setVisibility(View.VISIBLE);
        } else {
            holder.image_msg.setVisibility(View.GONE);
        }

        if (msgType == 1) {
            holder.txt_content.setVisibility(View.VISIBLE);
            holder.txt_content2.setVisibility(View.GONE);
        } else {
            holder.txt_content.setVisibility(View.GONE);
            holder.txt_content2.setVisibility(View.VISIBLE);
        }

        // 判断活动是否结束
        if (mList.get(position).getEndTime() > 0 &&
                mList.get(position).getEndTime() < System.currentTimeMillis()) {
            // Reached only when endTime is positive and earlier than now; e.g. an endTime of 1000
            // against a current time of 5000 counts as ended, while an endTime of 0 never does.
            holder.tv_activity_end.setVisibility(View.VISIBLE);
            holder.tv_system_information_title.setTextColor(context.getResources()
                    .getColor(R.color.gray_general_title));
            holder.txt_content.setTextColor(context.getResources()
                    .getColor(R.color.gray_general_title));
            holder.txt_content2.setTextColor(context.getResources()
                    .getColor(R.color.gray_general_title));
        } else {
            // Colours are reset here too, so a recycled row that was grey for an ended notice
            // turns black again for a running one.
            holder.tv_activity_end.setVisibility(View.GONE);
            holder.tv_system_information_title.setTextColor(context.getResources()
                    .getColor(R.color.black_general_title));
            holder.txt_content.setTextColor(context.getResources()
                    .getColor(R.color.black_general_title));
            holder.txt_content2.setTextColor(context.getResources()
                    .getColor(R.color.black_general_title));
        }

        // A new listener is attached on every bind; it captures this position and holder and reads
        // mList only when tapped.
        holder.ll_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows with an empty URL ignore taps.
                if (!StringUtils.isEmpty(mList.get(position).getUrl())) {
                    if (msgType == 1) {
                        SchemeJumpUtils.jump(context, mList.get(position).getUrl());
                    }else {
                        // For non-type-1 messages the link opens while endTime is zero (no end) or
                        // at or after now; after opening, the row turns
                        // grey on screen until it is bound again.
                        if (mList.get(position).getEndTime() <= 0 ||
                                mList.get(position).getEndTime() >= System.currentTimeMillis()) {
                            SchemeJumpUtils.jump(context, mList.get(position).getUrl());
                            holder.tv_system_information_title.setTextColor(context.getResources()
                                    .getColor(R.color.gray_general_title));
                            holder.txt_content.setTextColor(context.getResources()
                                    .getColor(R.color.gray_general_title));
                            holder.txt_content2.setTextColor(context.getResources()
                                    .getColor(R.color.gray_general_title));
                        }
                    }
                }
            }
        });

        // Returning true consumes the long press, so the click listener does not also fire when
        // the finger lifts.
        holder.ll_notice.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                systemInformationActivity.showPopupWindow(holder.ll_notice, position);
                return true;
            }
        });

        // One movement method instance is passed both to the ExpandTextView's own setter and to
        // the standard setMovementMethod.
        LinkTouchMovementMethod m = new LinkTouchMovementMethod();
        holder.txt_content.setLinkTouchMovementMethod(m);
        holder.txt_content.setMovementMethod(m);

        return convertView;
    }

    /**
     * The list is replaced and the view refreshed every time; a null list is treated as empty.
     */
    public void notifyDataSetChanged(List<Information.SysNotice> list) {
        if (list != null && list.size() > 0) {
            // Keeps the caller's list itself, not a copy, so later changes to it appear after the
            // next refresh.
            this.mList = list;
            notifyDataSetChanged();
        } else {
            this.mList = list != null ? list : new ArrayList<Information.SysNotice>();
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the seven row views found once at inflation, so rebinding skips the findViewById
     * lookups.
     */
    private class ViewHolder {
        private ExpandTextView txt_content;
        private TextView txt_content2;
        private ImageView image_msg;
        private TextView tv_system_information_time;
        private TextView tv_system_information_title;
        private LinearLayout ll_notice;
        private TextView tv_activity_end;
    }

}
