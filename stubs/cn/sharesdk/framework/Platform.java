package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK (MobTech, a vendor SDK, outside service): no platform client (WeChat,
 * QQ, Weibo) is installed here, so sharing and authorizing (showUser) answer the listener's
 * onError with that, as the SDK does.
 */
public class Platform {

    public static final int SHARE_WEBPAGE = 4;
    /** The SDK's action codes for showUser and share. */
    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void showUser(String account) {
        notInstalled(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        notInstalled(ACTION_SHARE);
    }

    private void notInstalled(int action) {
        if (listener != null) {
            listener.onError(this, action, new Throwable(name + " client is not installed"));
        }
    }

    public static class ShareParams {

        public void setShareType(int shareType) {
        }

        public void setTitle(String title) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setText(String text) {
        }

        public void setUrl(String url) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setSite(String site) {
        }

        public void setSiteUrl(String siteUrl) {
        }
    }
}
