/*
 * Models a category response: a string code plus a DataBean holding a category name, a category
 * tree, a list of files and a list of spec groups. The tree is built from CategoryListBean nodes
 * nested through subCategory. In the sample, each child's parentId equals its parent's categoryId,
 * and level rises by one per step down. Spec groups hold SubSpecifics options identified by long
 * IDs. Many getters replace null with "" or a new empty list so callers can iterate without null
 * checks, but such a new list is not stored back.
 */
package com.taldania.ishare.retrofit.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OfficeCategory {


    /**
     * code : 0
     * data : {"categoryName":"办公","fileClass":{"categoryId":"407854947401605120","categoryName":"\u200b办公","keyword1":"","keyword2":"","keyword3":"","level":1,"parentId":"","subCategory":[{"categoryId":"407854947926081536","categoryName":"word文档","keyword1":"","keyword2":"","keyword3":"","level":2,"parentId":"407854947401605120","subCategory":[{"categoryId":"407854948200394752","categoryName":"word正文","keyword1":"","keyword2":"","keyword3":"","level":3,"parentId":"407854947926081536","subCategory":[]},{"categoryId":"407854948513239040","categoryName":"word图表","keyword1":"","keyword2":"","keyword3":"","level":3,"parentId":"407854947926081536","subCategory":[]}]},{"categoryId":"407854948825161728","categoryName":"excel","keyword1":"","keyword2":"","keyword3":"","level":2,"parentId":"407854947401605120","subCategory":[]},{"categoryId":"407854949332818944","categoryName":"PPT","keyword1":"","keyword2":"","keyword3":"","level":2,"parentId":"407854947401605120","subCategory":[]}]},"files":[],"speclist":[]}
     */

    private String code;
    private DataBean data;

    /**
     * Returns "" for a missing code.
     */
    public String getCode() {
        return code == null ? "" : code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * categoryName : 办公
         * fileClass : {"categoryId":"407854947401605120","categoryName":"\u200b办公","keyword1":"","keyword2":"","keyword3":"","level":1,"parentId":"","subCategory":[{"categoryId":"407854947926081536","categoryName":"word文档","keyword1":"","keyword2":"","keyword3":"","level":2,"parentId":"407854947401605120","subCategory":[{"categoryId":"407854948200394752","categoryName":"word正文","keyword1":"","keyword2":"","keyword3":"","level":3,"parentId":"407854947926081536","subCategory":[]},{"categoryId":"407854948513239040","categoryName":"word图表","keyword1":"","keyword2":"","keyword3":"","level":3,"parentId":"407854947926081536","subCategory":[]}]},{"categoryId":"407854948825161728","categoryName":"excel","keyword1":"","keyword2":"","keyword3":"","level":2,"parentId":"407854947401605120","subCategory":[]},{"categoryId":"407854949332818944","categoryName":"PPT","keyword1":"","keyword2":"","keyword3":"","level":2,"parentId":"407854947401605120","subCategory":[]}]}
         * files : []
         * speclist : []
         */

        private String categoryName;
        private CategoryListBean fileClass;
        /**
         * Reuses the item class from Home_Item_Hot, so the same RecommendsBean getters apply here,
         * including the "" fallbacks for title and fileSmallPic.
         */
        private List<Home_Item_Hot.DataBean.RecommendsBean> files;
        private List<Spec> speclist;

        public String getCategoryName() {
            return categoryName == null ? "" : categoryName;
        }

        public CategoryListBean getFileClass() {
            return fileClass;
        }

        /**
         * A null list yields a fresh ArrayList on each call, and items added to it are lost; use
         * setFiles to store a list.
         */
        public List<Home_Item_Hot.DataBean.RecommendsBean> getFiles() {
            return files == null ? new ArrayList<>() : files;
        }

        /**
         * Same fresh-empty-list fallback as getFiles.
         */
        public List<Spec> getSpeclist() {
            return speclist == null ? new ArrayList<>() : speclist;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setFileClass(CategoryListBean fileClass) {
            this.fileClass = fileClass;
        }

        public void setFiles(List<Home_Item_Hot.DataBean.RecommendsBean> files) {
            this.files = files;
        }

        public void setSpeclist(List<Spec> speclist) {
            this.speclist = speclist;
        }

    }

    /**
     * Tree node, and the only class in this file that implements Serializable.
     */
    public static class CategoryListBean implements Serializable {
        /**
         * categoryId : 407854947401605120
         * categoryName : ​办公
         * keyword1 :
         * keyword2 :
         * keyword3 :
         * level : 1
         * parentId :
         * subCategory : [{"categoryId":"407854947926081536","categoryName":"word文档","keyword1":"","keyword2":"","keyword3":"","level":2,"parentId":"407854947401605120","subCategory":[{"categoryId":"407854948200394752","categoryName":"word正文","keyword1":"","keyword2":"","keyword3":"","level":3,"parentId":"407854947926081536","subCategory":[]},{"categoryId":"407854948513239040","categoryName":"word图表","keyword1":"","keyword2":"","keyword3":"","level":3,"parentId":"407854947926081536","subCategory":[]}]},{"categoryId":"407854948825161728","categoryName":"excel","keyword1":"","keyword2":"","keyword3":"","level":2,"parentId":"407854947401605120","subCategory":[]},{"categoryId":"407854949332818944","categoryName":"PPT","keyword1":"","keyword2":"","keyword3":"","level":2,"parentId":"407854947401605120","subCategory":[]}]
         */

        private String categoryId;
        private String categoryName;
        private String keyword1;
        private String keyword2;
        private String keyword3;
        private int level;
        private String parentId;
        /**
         * isClass and isChecked are not among the keys in the sample above and both start false;
         * they change only through the constructor and setters in this class.
         */
        private boolean isClass = false;
        private boolean isChecked = false;
        private List<CategoryListBean> subCategory;

        /**
         * The only constructor. It sets id, name, children and checked state, and leaves keywords,
         * level and parentId unset and isClass false. It turns a null subCategory into an empty
         * list, so new CategoryListBean("1", "A", null, true) has an empty child list and
         * isChecked true.
         */
        public CategoryListBean(String categoryId, String categoryName, List<CategoryListBean> subCategory, boolean isChecked) {
            this.categoryId = categoryId;
            this.categoryName = categoryName;
            this.subCategory = subCategory == null ? new ArrayList<>() : subCategory;
            this.isChecked = isChecked;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getKeyword1() {
            return keyword1;
        }

        public String getKeyword2() {
            return keyword2;
        }

        public String getKeyword3() {
            return keyword3;
        }

        public int getLevel() {
            return level;
        }

        public String getParentId() {
            return parentId;
        }

        /**
         * The constructor guards against null but setSubCategory does not, so this getter checks
         * again; when null is stored, each call returns a new list that is not kept.
         */
        public List<CategoryListBean> getSubCategory() {
            return subCategory == null ? new ArrayList<>() : subCategory;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setKeyword1(String keyword1) {
            this.keyword1 = keyword1;
        }

        public void setKeyword2(String keyword2) {
            this.keyword2 = keyword2;
        }

        public void setKeyword3(String keyword3) {
            this.keyword3 = keyword3;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        /**
         * Accepts null; getSubCategory then falls back to a new empty list.
         */
        public void setSubCategory(List<CategoryListBean> subCategory) {
            this.subCategory = subCategory;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public boolean isClass() {
            return isClass;
        }

        public void setClass(boolean aClass) {
            isClass = aClass;
        }

        /**
         * Prints the whole subtree, since printing subCategory calls toString on each child;
         * isClass and isChecked are not printed.
         */
        @Override
        public String toString() {
            return "CategoryListBean{" +
                    "categoryId='" + categoryId + '\'' +
                    ", categoryName='" + categoryName + '\'' +
                    ", parentId='" + parentId + '\'' +
                    ", level=" + level +
                    ", keyword1='" + keyword1 + '\'' +
                    ", keyword2='" + keyword2 + '\'' +
                    ", keyword3='" + keyword3 + '\'' +
                    ", subCategory=" + subCategory +
                    '}';
        }
    }


    public static class Spec {
        /**
         * remark :
         * specificsId : 304587811490279424
         * specificsName : ppt页数
         * subSpecificsList : [{"subId":304587899584802816,"subName":"5页及以下"},{"subId":304587996297416704,"subName":"6-10"},{"subId":304588067695362048,"subName":"11-20"},{"subId":304588169419640832,"subName":"21-50"},{"subId":304588263938777088,"subName":"50页以上"}]
         * type : 2
         */

        private String remark;
        /**
         * IDs are long. A sample value such as 304587811490279424 is about 3.0e17, well under
         * Long.MAX_VALUE of about 9.22e18 but far beyond the int limit of about 2.1e9.
         */
        private long specificsId;
        private String specificsName;
        /**
         * Stored as a long with no range check; the sample shows 2.
         */
        private long type;
        private List<SubSpecifics> subSpecificsList;

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public long getSpecificsId() {
            return specificsId;
        }

        public String getSpecificsName() {
            return specificsName == null ? "" : specificsName;
        }

        public long getType() {
            return type;
        }

        /**
         * Same fresh-empty-list fallback as the DataBean list getters.
         */
        public List<SubSpecifics> getSubSpecificsList() {
            return subSpecificsList == null ? new ArrayList<>() : subSpecificsList;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSpecificsId(long specificsId) {
            this.specificsId = specificsId;
        }

        public void setSpecificsName(String specificsName) {
            this.specificsName = specificsName;
        }

        public void setType(long type) {
            this.type = type;
        }

        public void setSubSpecificsList(List<SubSpecifics> subSpecificsList) {
            this.subSpecificsList = subSpecificsList;
        }

    }

    public static class SubSpecifics {
        /**
         * subId : 304587899584802816
         * subName : 5页及以下
         */

        private long subId;
        private String subName;

        public long getSubId() {
            return subId;
        }

        /**
         * Returns "" for a missing option name.
         */
        public String getSubName() {
            return subName == null ? "" : subName;
        }

        public void setSubId(long subId) {
            this.subId = subId;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

    }


}
