/*
 * Splits a list into consecutive pages of a fixed size and returns one inner list per page; the
 * two methods apply identical logic to two different element types.
 */
package com.taldania.ishare.utils;

import com.taldania.ishare.retrofit.bean.Home_Item_Category_Init;
import com.taldania.ishare.retrofit.bean.Teach;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {
    /**
     * 将集合分割为指定的大小
     *
     * @param pageSize 小集合的大小
     */
    public static List<List<Home_Item_Category_Init.DataBean.CategoryBean.SubCategoryBeanX.TopFilesBean>> createList(List<Home_Item_Category_Init.DataBean.CategoryBean.SubCategoryBeanX.TopFilesBean> list, int pageSize) {
        List<List<Home_Item_Category_Init.DataBean.CategoryBean.SubCategoryBeanX.TopFilesBean>> listArr = new ArrayList<>();
        //获取被拆分的数组个数
        int arrSize = list.size() % pageSize == 0 ? list.size() / pageSize : list.size() / pageSize + 1;

        for (int i = 0; i < arrSize; i++) {
            List<Home_Item_Category_Init.DataBean.CategoryBean.SubCategoryBeanX.TopFilesBean> subList = new ArrayList<>();
            //把指定索引数据放入到list中
            for (int j = i * pageSize; j <= pageSize * (i + 1) - 1; j++) {
                // The last page may be short: for 7 items and size 3, the index range 6..8 keeps
                // only index 6.
                if (j <= list.size() - 1) {
                    subList.add(list.get(j));
                }
            }
            listArr.add(subList);
        }
        return listArr;
    }

    /**
     * 将集合分割为指定的大小
     *
     * @param pageSize 小集合的大小
     */
    public static List<List<Teach.DataBean.CategoryListBean.TopFilesBeanX>> teacreateList(List<Teach.DataBean.CategoryListBean.TopFilesBeanX> list, int pageSize) {
        List<List<Teach.DataBean.CategoryListBean.TopFilesBeanX>> listArr = new ArrayList<>();
        //获取被拆分的数组个数
        int arrSize = list.size() % pageSize == 0 ? list.size() / pageSize : list.size() / pageSize + 1;

        for (int i = 0; i < arrSize; i++) {
            List<Teach.DataBean.CategoryListBean.TopFilesBeanX> subList = new ArrayList<>();
            //把指定索引数据放入到list中
            for (int j = i * pageSize; j <= pageSize * (i + 1) - 1; j++) {
                if (j <= list.size() - 1) {
                    subList.add(list.get(j));
                }
            }
            listArr.add(subList);
        }
        return listArr;
    }
}
