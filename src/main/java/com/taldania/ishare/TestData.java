/*
 * Builds fixed sample data for the screens: Home_Item_Class rows, banner items, category label
 * lists, grouped AllType sections and nested Edu_Type groups. Two helpers also turn Teach response
 * beans into plain string lists. Every method is static, shares no state and creates new
 * collections on each call, so a caller can modify a returned list without affecting later calls.
 * The hard-coded methods return the same contents every time, while getTeachData and
 * getTeachFileData depend only on the beans passed in.
 */
package com.taldania.ishare;

import com.taldania.ishare.bean.AllType;
import com.taldania.ishare.bean.Edu_Type;
import com.taldania.ishare.bean.Home_Banner_Item;
import com.taldania.ishare.bean.Home_Item_Class;
import com.taldania.ishare.retrofit.bean.Teach;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds only static factory methods and no fields, so nothing has to be set up or called first.
 */
public class TestData {

    /**
     * Returns 20 rows named by appending the loop index to name, so "Doc" gives "Doc0" through
     * "Doc19". Row 3 receives 3.1 for both double arguments and 3 for the int argument.
     */
    public static List<Home_Item_Class> getDefaultTestData(String name, String desc) {

        List<Home_Item_Class> list = new ArrayList<>();

        for (int z = 0; z < 20; z++) {
            // name + z is string concatenation because name is a String, so a null name produces
            // "null0", "null1" and so on rather than failing.
            list.add(new Home_Item_Class(name + z, z + 0.1, z + 0.1, z, desc));
        }
        return list;
    }

    /**
     * Produces the same 20 rows as the two-argument overload but calls the six-argument
     * constructor. Content is passed before desc there, so swapping the two parameters here would
     * swap them in every row.
     */
    public static List<Home_Item_Class> getDefaultTestData(String name, String desc, String content) {

        List<Home_Item_Class> list = new ArrayList<>();

        for (int z = 0; z < 20; z++) {
            list.add(new Home_Item_Class(name + z, z + 0.1, z + 0.1, z, content, desc));
        }
        return list;
    }


    /**
     * Returns a batch of 10 rows whose doubles use a .5 offset, so row 2 gets 2.5 instead of the
     * 2.1 from getDefaultTestData. Names restart at name0, so this batch repeats the names of the
     * first ten default rows.
     */
    public static List<Home_Item_Class> addMore(String name, String desc) {

        List<Home_Item_Class> list = new ArrayList<>();

        for (int z = 0; z < 10; z++) {
            list.add(new Home_Item_Class(name + z, z + 0.5, z + 0.5, z, desc));
        }
        return list;
    }


    /**
     * Returns four banner items, each pairing a caption with an image URL. The URLs are only
     * stored here and nothing is fetched.
     */
    public static List<Home_Banner_Item> getDefaultTestBannder() {

        List<Home_Banner_Item> bannderItemList = new ArrayList<>();
        bannderItemList.add(new Home_Banner_Item("每周7件Tee不重样", "https://s2.mogucdn.com/mlcdn/c45406/170422_678did070ec6le09de3g15c1l7l36_750x500.jpg"));
        bannderItemList.add(new Home_Banner_Item("俏皮又知性 适合上班族的漂亮衬衫", "https://s2.mogucdn.com/mlcdn/c45406/170420_1hcbb7h5b58ihilkdec43bd6c2ll6_750x500.jpg"));
        bannderItemList.add(new Home_Banner_Item("名侦探柯南", "http://s18.mogucdn.com/p2/170122/upload_66g1g3h491bj9kfb6ggd3i1j4c7be_750x500.jpg"));
        bannderItemList.add(new Home_Banner_Item("境界之轮回", "http://s18.mogucdn.com/p2/170204/upload_657jk682b5071bi611d9ka6c3j232_750x500.jpg"));

        return bannderItemList;
    }

    /**
     * Maps index 1, 2 and 3 to label lists of 10, 7 and 10 entries, each led by the same first
     * label. Any other index, including 0, matches no case and returns an empty list rather than
     * null.
     */
    public static LinkedList<String> getDefaultThemeType(int index) {

        LinkedList<String> typeList = new LinkedList<>();
        switch (index) {
            case 1:

                typeList.add("全部");
                typeList.add("职场礼仪");
                typeList.add("资产物品管理");
                typeList.add("行政管理制度");
                typeList.add("办公软件使用技巧");
                typeList.add("考勤管理");
                typeList.add("公文管理");
                typeList.add("采购管理");
                typeList.add("行政管理常识");
                typeList.add("岗位职责");

                break;

            case 2:

                typeList.add("全部");
                typeList.add("绩效考核");
                typeList.add("薪酬福利");
                typeList.add("招聘选拔");
                typeList.add("员工关系");
                typeList.add("人员配置");
                typeList.add("人力资源管理制度");

                break;

            case 3:

                typeList.add("全部");
                typeList.add("财务流程与制度");
                typeList.add("财务报表");
                typeList.add("纳税及纳税筹划");
                typeList.add("财务相关法律法规");
                typeList.add("预算管理");
                typeList.add("企业融资");
                typeList.add("现金流管理");
                typeList.add("财务分析");
                typeList.add("企业年检");

                break;

        }
        return typeList;
    }

    /**
     * Builds four sections with 6, 5, 9 and 8 labels. Each label list is attached to exactly one
     * AllType.
     */
    public static List<AllType> getDefaultThemeAllType() {

        List<AllType> typeList = new ArrayList<>();
        List<String> listHead = new ArrayList<>();
        List<String> listItem = new ArrayList<>();
        List<String> listItem2 = new ArrayList<>();
        List<String> listItem3 = new ArrayList<>();

        listHead.add("图片");
        listHead.add("文学艺术");
        listHead.add("视频资料");
        listHead.add("搞笑");
        listHead.add("音乐");
        listHead.add("生活百科");

        listItem.add("求职简历");
        listItem.add("演讲稿");
        listItem.add("个人文书");
        listItem.add("企业文书");
        listItem.add("文档模板");

        listItem2.add("战略管理");
        listItem2.add("行业分析");
        listItem2.add("人力资源");
        listItem2.add("企业制度");
        listItem2.add("经济金融");
        listItem2.add("生产运营");
        listItem2.add("市场营销");
        listItem2.add("财会税务");
        listItem2.add("专利");

        listItem3.add("电子通讯");
        listItem3.add("源代码");
        listItem3.add("软件工程");
        listItem3.add("IT书籍");
        listItem3.add("手机软件");
        listItem3.add("电信技术");
        listItem3.add("专题技术");
        listItem3.add("常用软件");

        // The add order sets the section order. The second and third sections are given the same
        // title string, so the title cannot be used to tell them apart.
        typeList.add(new AllType("娱乐、生活", listHead));
        typeList.add(new AllType("办公文书", listItem));
        typeList.add(new AllType("办公文书", listItem2));
        typeList.add(new AllType("IT资料", listItem3));

        return typeList;
    }

    /**
     * Returns nine labels in a fixed order. Its first four labels match the titles of the four
     * groups built by getDefaultEduData, in the same order.
     */
    public static List<String> getDefaultEduMaterialsHeadTypeData() {

        List<String> list = new ArrayList<>();
        list.add("外语资料");
        list.add("考试题库");
        list.add("高等教育");
        list.add("高中教育");
        list.add("初中教育");
        list.add("幼儿教育");
        list.add("小学教育");
        list.add("职业教育");
        list.add("成人教育");
        return list;
    }

    //for 教育资料的接口
    public static List<String> getTeachData(List<Teach.DataBean.CategoryListBean> categoryList) {

        // Copies one category name per bean, keeping the input order. An empty list gives an empty
        // result, and a null list throws at size().
        List<String> list = new ArrayList<>();
        for (int i = 0; i < categoryList.size(); i++) {
            list.add(categoryList.get(i).getCategoryName());
        }
        return list;
    }

    /**
     * Returns four sample file names as plain strings; no file is read.
     */
    public static List<String> getDefaultEduMaterialsFileData() {

        List<String> list = new ArrayList<>();
        list.add("世界杯英语.doc");
        list.add("继承法知识课件.ppt");
        list.add("中考语文考点.doc");
        list.add("GRE阅读高频词汇.doc");
        return list;
    }

    //for 教育资料的接口
    public static List<String> getTeachFileData(List<Teach.DataBean.ErecomsBean> erecoms) {

        // Collects the name of each bean's file, keeping the input order, so the result has
        // exactly erecoms.size() entries.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < erecoms.size(); i++) {
            // The chained call needs getFile() to return non-null for every entry; otherwise
            // getName() throws NullPointerException and no partial list is returned.
            list.add(erecoms.get(i).getFile().getName());
        }
        return list;
    }


    /**
     * Returns four outer lists, each holding exactly one Edu_Type. Each group has a title, a
     * subtitle, two HeadData entries pairing a file name with an image URL, and ten
     * Home_Item_Class rows. The same two image URLs are reused across all four groups.
     */
    public static List<List<Edu_Type>> getDefaultEduData() {

        List<List<Edu_Type>> result = new ArrayList<>();

        List<Edu_Type> d1 = new ArrayList<>();
        Edu_Type type1 = new Edu_Type();
        type1.setTitle("外语资料");
        type1.setSubTitle("其他语种 | 英语");

        List<Edu_Type.HeadData> list1 = new ArrayList<>();
        list1.add(new Edu_Type.HeadData("世界杯英语.doc", "http://d.hiphotos.baidu.com/image/h%3D300/sign=a9201e46ecfe9925d40c6f5004a95ee4/d53f8794a4c27d1e41123d4717d5ad6eddc43878.jpg"));
        list1.add(new Edu_Type.HeadData("求职英语个人技能面试.doc", "http://b.hiphotos.baidu.com/image/pic/item/96dda144ad345982b391b10900f431adcbef8415.jpg"));

        type1.setListHead(list1);

        List<Home_Item_Class> list2 = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // The numeric fields are all zero, and the rating text carries the values instead. For
            // i = 2 the text ends in 102 and 2.3. The parentheses force numeric addition before
            // concatenation; without them "100" + i would give "1002".
            list2.add(new Home_Item_Class("外语资料" + i, 0, 0, 0, "阅读量" + (100 + i) + " 评分" + (i + 0.3)));
        }

        // The setters take these list instances directly, so the group refers to the same lists
        // that were filled above.
        type1.setListItem(list2);
        d1.add(type1);

        List<Edu_Type> d2 = new ArrayList<>();
        Edu_Type type2 = new Edu_Type();
        type2.setTitle("考试题库");
        type2.setSubTitle("高中题库 | 初中题库");

        List<Edu_Type.HeadData> list3 = new ArrayList<>();
        list3.add(new Edu_Type.HeadData("GRE.doc", "http://d.hiphotos.baidu.com/image/h%3D300/sign=a9201e46ecfe9925d40c6f5004a95ee4/d53f8794a4c27d1e41123d4717d5ad6eddc43878.jpg"));
        list3.add(new Edu_Type.HeadData("2018复旦大学.doc", "http://b.hiphotos.baidu.com/image/pic/item/96dda144ad345982b391b10900f431adcbef8415.jpg"));

        type2.setListHead(list3);

        List<Home_Item_Class> list4 = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Uses the same pattern as the first group; only the title prefix changes.
            list4.add(new Home_Item_Class("考试题库" + i, 0, 0, 0, "阅读量" + (100 + i) + " 评分" + (i + 0.3)));
        }

        type2.setListItem(list4);
        d2.add(type2);


        List<Edu_Type> d3 = new ArrayList<>();
        Edu_Type type3 = new Edu_Type();
        type3.setTitle("高等教育");
        type3.setSubTitle("教育学 | 法学");

        List<Edu_Type.HeadData> list5 = new ArrayList<>();
        list5.add(new Edu_Type.HeadData("考验.doc", "http://d.hiphotos.baidu.com/image/h%3D300/sign=a9201e46ecfe9925d40c6f5004a95ee4/d53f8794a4c27d1e41123d4717d5ad6eddc43878.jpg"));
        list5.add(new Edu_Type.HeadData("物品沉淀.doc", "http://b.hiphotos.baidu.com/image/pic/item/96dda144ad345982b391b10900f431adcbef8415.jpg"));

        type3.setListHead(list5);

        List<Home_Item_Class> list6 = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Uses the same row pattern, prefixed with this group's title.
            list6.add(new Home_Item_Class("高等教育" + i, 0, 0, 0, "阅读量" + (100 + i) + " 评分" + (i + 0.3)));
        }

        type3.setListItem(list6);
        d3.add(type3);

        List<Edu_Type> d4 = new ArrayList<>();
        Edu_Type type4 = new Edu_Type();
        type4.setTitle("高中教育");
        type4.setSubTitle("语文 | 数学");

        List<Edu_Type.HeadData> list7 = new ArrayList<>();
        list7.add(new Edu_Type.HeadData("语文.doc", "http://d.hiphotos.baidu.com/image/h%3D300/sign=a9201e46ecfe9925d40c6f5004a95ee4/d53f8794a4c27d1e41123d4717d5ad6eddc43878.jpg"));
        list7.add(new Edu_Type.HeadData("数学.doc", "http://b.hiphotos.baidu.com/image/pic/item/96dda144ad345982b391b10900f431adcbef8415.jpg"));

        type4.setListHead(list7);

        List<Home_Item_Class> list8 = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Uses the same row pattern for the fourth group.
            list8.add(new Home_Item_Class("高中教育" + i, 0, 0, 0, "阅读量" + (100 + i) + " 评分" + (i + 0.3)));
        }

        type4.setListItem(list8);
        d4.add(type4);


        // Outer index 0 is the first group. The add order keeps the groups aligned with the first
        // four labels of getDefaultEduMaterialsHeadTypeData.
        result.add(d1);
        result.add(d2);
        result.add(d3);
        result.add(d4);

        return result;
    }

}
