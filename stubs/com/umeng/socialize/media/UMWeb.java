package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share (a vendor SDK, outside service): a web page to share.
 */
public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
    }
}
