package cn.sharesdk.tencent.qq;

/**
 * Stand-in for ShareSDK (MobTech, a vendor SDK, outside service): the QQ platform's name.
 */
public class QQ {

    public static final String NAME = "QQ";
}
