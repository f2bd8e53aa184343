package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share (a vendor SDK, outside service): what every shared item carries.
 */
public abstract class BaseMediaObject {

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
