/*
 * Builds the view each banner page uses: a rounded image view with corner radius 20,
 * center-cropped and not oval. The interface's remaining methods are left to subclasses.
 */
package net.melvelin.mall.utils;

import android.content.Context;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.loader.ImageLoaderInterface;

public abstract class BannerImageLoader implements ImageLoaderInterface<RoundedImageView> {
    @Override
    public RoundedImageView createImageView(Context context) {
        RoundedImageView imageView = new RoundedImageView(context);
        imageView.setCornerRadius((float) 20);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOval(false);

        return imageView;
    }
}
