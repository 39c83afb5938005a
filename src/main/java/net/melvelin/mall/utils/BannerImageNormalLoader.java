package net.melvelin.mall.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoaderInterface;

/**
 * Banner images in plain, center-cropped views (BannerImageLoader gives rounded ones). Subclasses
 * supply displayImage to load each image.
 */
public abstract class BannerImageNormalLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        return imageView;
    }
}
