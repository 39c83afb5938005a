// Stand-in for PictureSelector, which no registry serves: the kinds of media the gallery can be
// opened for.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }

    /** The MIME type pattern handed to the platform's picker. */
    public static String pickerType(int mimeType) {
        return mimeType == TYPE_VIDEO ? "video/*" : "image/*";
    }
}
