/*
 * Holds topic listings in two lists: recommends, with a large picture, and themes, with a picture
 * path, creation time and file count. The two element classes are separate types with different
 * picture fields, so one adapter can't bind both without mapping. All fields have getters only, so
 * nothing here changes a value once it is set.
 */
package com.taldania.ishare.retrofit.bean;

import java.util.List;

/**
 * Reply of theme.index / theme.more: recommended topics and the topic list.
 */
public class Home_Item_project {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecommendsBean> recommends;
        private List<ThemesBean> themes;

        public List<RecommendsBean> getRecommends() {
            return recommends;
        }

        public List<ThemesBean> getThemes() {
            return themes;
        }

        public static class RecommendsBean {

            private String id;
            private String title;
            private String largePicPath;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getLargePicPath() {
                return largePicPath;
            }
        }

        public static class ThemesBean {

            private String id;
            private String title;
            private String picPath;
            /**
             * createTime is a long and fileCount an int, and both read as 0 when absent, which
             * can't be told apart from a real zero.
             */
            private long createTime;
            private int fileCount;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPicPath() {
                return picPath;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getFileCount() {
                return fileCount;
            }
        }
    }
}
