/*
 * Shows option-picker dialogs from the pickerview library and hands the chosen text back through
 * CallBackResult. Each method builds a picker with the same black styling, loads its data with
 * setPicker and shows it. Inside the selection listener, the selected indices are mapped back to
 * strings. Nothing is returned directly; the result arrives only through the callback.
 */
package com.taldania.ishare.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.taldania.ishare.retrofit.bean.JsonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选项选择器工具类
 */
public class PvOptionsUtils {

    /**
     * 显示性别选择器
     *
     * @param mContext       上下文
     * @param options1Items  数据
     * @param callBack       结果回调
     */
    public static void showPickerSexView(final Context mContext, final List<String> options1Items, final CallBackResult callBack) {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1Itemindex, int option2, int options3, View v) {
                // The selected index refers to options1Items as passed to setPicker, so the list
                // must not change while the dialog is open.
                String opt1tx = options1Items.get(options1Itemindex).toString();
                callBack.result(opt1tx);
            }
        })
                .setTitleText("性别选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();

    }

    /**
     * 显示二级链接联动数据
     *
     * @param callBack  回调结果
     */
    public static void showPickerLocationView(final Context mContext, final ArrayList<JsonBean> options1Items, final ArrayList<ArrayList<String>> options2Items, final CallBackResult callBack) {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options2Items is indexed first by the first-level position, so each entry must
                // be the second-level list for the matching JsonBean; the two texts are joined
                // with no separator.
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2);
                callBack.result(tx);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }


    /**
     * Receives the selected text from either picker.
     */
    public interface CallBackResult {
        void result(String str);
    }
}
