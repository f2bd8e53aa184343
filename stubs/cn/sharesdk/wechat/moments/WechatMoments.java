package cn.sharesdk.wechat.moments;

/**
 * Stand-in for ShareSDK (MobTech, a vendor SDK, outside service): the WechatMoments platform's name.
 */
public class WechatMoments {

    public static final String NAME = "WechatMoments";
}
