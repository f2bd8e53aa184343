package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng share (a vendor SDK, outside service): the platforms the code names.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
