package cn.sharesdk.sina.weibo;

/**
 * Stand-in for ShareSDK (MobTech, a vendor SDK, outside service): the SinaWeibo platform's name.
 */
public class SinaWeibo {

    public static final String NAME = "SinaWeibo";
}
