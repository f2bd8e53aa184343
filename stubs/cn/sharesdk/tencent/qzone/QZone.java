package cn.sharesdk.tencent.qzone;

/**
 * Stand-in for ShareSDK (MobTech, a vendor SDK, outside service): the QZone platform's name.
 */
public class QZone {

    public static final String NAME = "QZone";
}
