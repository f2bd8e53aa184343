package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share (a vendor SDK, outside service): a WeChat mini program page to share.
 */
public class UMMin extends BaseMediaObject {

    public UMMin(String url) {
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }
}
