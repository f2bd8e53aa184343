package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK (MobTech, a vendor SDK, outside service): a platform's stored account;
 * no account is ever authorized here, so it holds none.
 */
public class PlatformDb {

    public String exportData() {
        return "{}";
    }

    public String getUserId() {
        return null;
    }

    public String getToken() {
        return null;
    }
}
