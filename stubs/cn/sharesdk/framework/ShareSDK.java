package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK (MobTech, a vendor SDK, outside service): gives the platform by name.
 */
public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
