/*
 * Shows a sign-in success card with a fortune text, sign-in and prize texts, and today's date in
 * numeric, Chinese and English forms. The constructor stores the data and fills two lookup tables;
 * onCreate inflates the layout, binds the views and fills them, so the views exist only once the
 * dialog is first shown. The share button captures the card area into a bitmap and opens an image
 * ShareDialog in place of this one.
 */
package com.taldania.ishare.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.retrofit.bean.model.LittleLuckInfo;
import com.taldania.ishare.retrofit.bean.response.SignSuccessInfoResp;
import com.taldania.ishare.utils.EventReporter;
import com.taldania.ishare.utils.StringUtils;

import com.taldania.ishare.utils.DateUtils;

import java.util.HashMap;
import java.util.Map;

public class SignSuccessDialog extends Dialog implements View.OnClickListener {

    private LinearLayout llLittle;
    private TextView content;
    private TextView source;
    private Button shareButton;
    private Context context;
    private LittleLuckInfo luckInfo;
    private TextView tvDays;
    private TextView tvMonth;
    private TextView tvMonthEn;
    private TextView tvWeek;
    private TextView tvWeekEn;
    /**
     * Two-digit month keys mapped to English month names for the English month label.
     */
    private Map<String, String> monthNames = new HashMap<>();
    /**
     * Chinese weekday names mapped to English, keyed by the exact strings DateUtils.getWeekName
     * returns; any other string yields null text.
     */
    private Map<String, String> weekNames = new HashMap<>();

    private TextView tvSigninContent;
    private TextView tvPrizeContent;

    private SignSuccessInfoResp.SignSuccessInfo signInfo;

    /**
     * The share button passes this context to ShareDialog, which casts it to Activity.
     */
    public SignSuccessDialog(@NonNull Context context, LittleLuckInfo luckInfo, SignSuccessInfoResp.SignSuccessInfo signInfo) {
        super(context);
        this.context = context;
        this.luckInfo = luckInfo;
        this.signInfo = signInfo;
        initMonthNames();
        initWeekNames();
    }

    private void initMonthNames() {
        monthNames.put("01", "January");
        monthNames.put("02", "February");
        monthNames.put("03", "March");
        monthNames.put("04", "April");
        monthNames.put("05", "May");
        monthNames.put("06", "June");
        monthNames.put("07", "July");
        monthNames.put("08", "August");
        monthNames.put("09", "September");
        monthNames.put("10", "October");
        monthNames.put("11", "November");
        monthNames.put("12", "December");

    }

    public void initWeekNames() {
        weekNames.put("星期一", "Monday");
        weekNames.put("星期二", "Tuesday");
        weekNames.put("星期三", "Wednesday");
        weekNames.put("星期四", "Thursday");
        weekNames.put("星期五", "Friday");
        weekNames.put("星期六", "Saturday");
        weekNames.put("星期日", "Sunday");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.share_button:
                // The click is reported with an empty DocumentBean before the dialog closes.
                EventReporter.reportUserNormalClick(context, "signListShare", "分享按钮点击",
                        new DocumentBean());
                // llLittle is assigned in onCreate, so this guard skips sharing if the layout was
                // never inflated.
                if (llLittle != null) {
                    dismiss();
                    // The capture uses the size from the card's last layout; the new ShareDialog
                    // hides copy-link because it holds a bitmap.
                    new ShareDialog(context, captureView(llLittle)).show();
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_signin_success, null);
        setContentView(view);
        // Color 0 is fully transparent, so only the inflated layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        llLittle = view.findViewById(R.id.ll_little);
        content = view.findViewById(R.id.content);
        source = view.findViewById(R.id.source);
        tvDays = (TextView) view.findViewById(R.id.tv_days);
        tvMonth = (TextView) view.findViewById(R.id.tv_month);
        tvMonthEn = (TextView) view.findViewById(R.id.tv_month_en);
        tvWeek = (TextView) view.findViewById(R.id.tv_week);
        tvWeekEn = (TextView) view.findViewById(R.id.tv_week_en);

        tvSigninContent = (TextView) view.findViewById(R.id.tv_signin_content);
        tvPrizeContent = (TextView) view.findViewById(R.id.tv_prize_content);

        // signInfo is used without a check, so callers must pass a non-null value, unlike
        // luckInfo.
        tvSigninContent.setText(signInfo.getSignInContent());
        tvPrizeContent.setText(signInfo.getPrizeContent());

        findViewById(R.id.share_button).setOnClickListener(this);
        view.findViewById(R.id.close).setOnClickListener(this);

        // Fortune text and source are set only when the content is non-empty; otherwise the
        // layout's own texts remain.
        if (luckInfo != null && StringUtils.isEmpty(luckInfo.getContent()) == false) {
            content.setText(luckInfo.getContent());
            source.setText(luckInfo.getSource());
        }

        String strCurrentTime = DateUtils.formatDate(System.currentTimeMillis());
        // The date string is split on dashes: part 2 fills the day, parts 0 and 1 form the numeric
        // label, and part 1 is also the key into monthNames, so it must be zero-padded such as 01
        // to match.
        String[] splitDate = strCurrentTime.split("-");

        tvDays.setText(splitDate[2]);
        tvMonth.setText(splitDate[0] + "/" + splitDate[1]);
        tvMonthEn.setText(monthNames.get(splitDate[1]));
        tvWeek.setText(DateUtils.getWeekName());
        // The Chinese weekday name is shown as returned and also looked up for its English form.
        tvWeekEn.setText(weekNames.get(DateUtils.getWeekName()));

    }

    public Bitmap captureView(View view) {

        int iw = view.getWidth();
        int ih = view.getHeight();
        // Width and height come from the last layout pass; a view not yet laid out has size 0, for
        // which Bitmap.createBitmap throws IllegalArgumentException.
        Bitmap returnedBitmap = Bitmap.createBitmap(iw, ih, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        // White background so transparent parts of the card come out white in the shared image.
        canvas.drawColor(Color.WHITE);
        // Lays the view out at the origin so it draws from the bitmap's top-left corner.
        view.layout(0, 0, iw, ih);
        view.draw(canvas);
        return returnedBitmap;
    }


}
