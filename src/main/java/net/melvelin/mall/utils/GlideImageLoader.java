/*
 * Banner loader that converts the path with toString() and loads it center-cropped into a
 * RoundedImageView through RoundImageLoad.
 */
package net.melvelin.mall.utils;

import android.content.Context;

import com.makeramen.roundedimageview.RoundedImageView;

public class GlideImageLoader extends BannerImageLoader {

    @Override
    public void displayImage(Context context, Object path, RoundedImageView imageView) {
        RoundImageLoad.loadImageCenterCrop(context,path.toString(),imageView);
    }
}
