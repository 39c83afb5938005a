// Stand-in for the AMap search SDK's PoiItem, which can't be had here: a point of interest as the location list shows
// it (its title).
package com.amap.api.services.core;

public class PoiItem {

    private final String mTitle;

    public PoiItem(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }
}
