/*
 * Banner loader that passes the path object unchanged to RoundImageLoad for a center-cropped load
 * into a plain ImageView.
 */
package net.melvelin.mall.utils;

import android.content.Context;
import android.widget.ImageView;

public class GlideImageNormalLoader extends BannerImageNormalLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RoundImageLoad.loadImageCenterCrop(context,path,imageView);
    }
}
