package cn.sharesdk.wechat.friends;

/**
 * Stand-in for ShareSDK (MobTech, a vendor SDK, outside service): the Wechat platform's name.
 */
public class Wechat {

    public static final String NAME = "Wechat";
}
