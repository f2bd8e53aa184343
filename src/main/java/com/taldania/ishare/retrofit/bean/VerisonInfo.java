/*
 * Holds the upgrade-check reply: a code and data.appInfo. When appInfo is present, it gives the
 * version string, its description, the app name, the download URL and an int force-update flag.
 */
package com.taldania.ishare.retrofit.bean;

/**
 * Reply of package.upgrade: data.appInfo is null when there is no newer version.
 */
public class VerisonInfo {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private AppInfo appInfo;

        public AppInfo getAppInfo() {
            return appInfo;
        }

        public static class AppInfo {

            /**
             * An int rather than a boolean, so a caller compares it with a number to decide
             * whether the update is forced.
             */
            private int isForceUpdate;
            private String version;
            private String desc;
            private String appName;
            private String downloadUrl;

            public int getIsForceUpdate() {
                return isForceUpdate;
            }

            public String getVersion() {
                return version;
            }

            public String getDesc() {
                return desc;
            }

            public String getAppName() {
                return appName;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }
        }
    }
}
