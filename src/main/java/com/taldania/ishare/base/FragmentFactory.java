/*
 * Routes the older screens through generic host activities. startActivity puts an integer type
 * into the intent, and the started activity can read it back and pass it to one of the three
 * getters to get its fragment. Each getter has its own numbering, so the same number names
 * different screens in different getters. A type number means nothing without knowing which getter
 * reads it, and an unmapped number yields null.
 */
package com.taldania.ishare.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taldania.ishare.actvity.Activity_HelpWeb;
import com.taldania.ishare.actvity.fragment.category.CategoryFragment;
import com.taldania.ishare.actvity.fragment.category.CategoryInitFragment;
import com.taldania.ishare.actvity.fragment.category.CategoryThreeFragment;
import com.taldania.ishare.actvity.fragment.documents.Fragment_Document_Collection;
import com.taldania.ishare.actvity.fragment.documents.Fragment_Document_Download;
import com.taldania.ishare.actvity.fragment.documents.Fragment_Document_Upload;
import com.taldania.ishare.actvity.fragment.myinfo.Fragment_MyInfo_About;
import com.taldania.ishare.actvity.fragment.myinfo.Fragment_MyInfo_Orders;
import com.taldania.ishare.actvity.fragment.myinfo.Fragment_MyInfo_Setting;
import com.taldania.ishare.actvity.fragment.myinfo.Fragment_Myinfo_Feedbook;
import com.taldania.ishare.actvity.fragment.theme_type.Fragment_All_Type;
import com.taldania.ishare.actvity.fragment.theme_type.Fragment_Edu_Materials_type;
import com.taldania.ishare.actvity.fragment.theme_type.Fragment_Professional_Boutique_type;
import com.taldania.ishare.actvity.fragment.theme_type.Fragment_Topics_type;

/**
 * Starts the host activities of the older screens with a fragment type in the "FRAGMNET_TYPE"
 * extra, and gives each host the fragment for its type (null for a type it does not know).
 */
public class FragmentFactory {

    /**
     * The string value, not the field name, is the extra's key, so readers must use this constant
     * to find it.
     */
    public static final String FRAGMENT_TYPE = "FRAGMNET_TYPE";

    /**
     * The bundle's values become the intent's extras, which the fragments read from their
     * activity.
     */
    public static void startActivity(Context context, Class<?> cls, int type, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Put after the bundle so the type wins. A bundle that itself holds this key with 5,
        // started with type 9, leaves 9 in the intent.
        intent.putExtra(FRAGMENT_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * 1 我的收藏, 2 我的下载, 3 我的上传.
     */
    public static Fragment getDocumentFragment(int type) {
        switch (type) {
            case 1:
                return new Fragment_Document_Collection();
            case 2:
                return new Fragment_Document_Download();
            case 3:
                return new Fragment_Document_Upload();
            default:
                // Any number outside 1 to 3, including 0 and negatives, lands here.
                return null;
        }
    }

    /**
     * 2 我的订单, 3 意见反馈, 4 设置, 6 关于, 7 帮助与反馈.
     */
    public static Fragment getMyinfoTypeFragment(int type) {
        switch (type) {
            case 2:
                return new Fragment_MyInfo_Orders();
            case 3:
                return new Fragment_Myinfo_Feedbook();
            case 4:
                return new Fragment_MyInfo_Setting();
            case 6:
                return new Fragment_MyInfo_About();
            case 7:
                return new Activity_HelpWeb();
            default:
                // Numbers 1 and 5 are not mapped by this getter and also give null.
                return null;
        }
    }

    /**
     * 2 专题, 3 职业精品, 5 教育资料, 8 全部分类, 9 专业资料/实用文档, 10 a child category,
     * 11 经济管理/生活休闲 and the education sub-types.
     */
    public static Fragment getThemeTypeFragment(int type) {
        switch (type) {
            case 2:
                return new Fragment_Topics_type();
            case 3:
                return new Fragment_Professional_Boutique_type();
            case 5:
                return new Fragment_Edu_Materials_type();
            case 8:
                return new Fragment_All_Type();
            case 9:
                return new CategoryFragment();
            case 10:
                return new CategoryInitFragment();
            case 11:
                return new CategoryThreeFragment();
            // Numbers 1, 4, 6 and 7 give null here, even though the other getters map some of
            // them.
            default:
                return null;
        }
    }
}
