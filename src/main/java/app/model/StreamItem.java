/*
 * Holds four public mutable fields, which stay false or null until set. Serializable is what lets
 * an Intent carry the object.
 */
package app.model;

import java.io.Serializable;

/**
 * One entry of the video list: a video (image and stream url, channel link) or, with isAd set,
 * an ad slot. It travels as the intent extra model.
 */
public final class StreamItem implements Serializable {
    public boolean isAd;
    public String image;
    public String url;
    public String channelLink;
}
