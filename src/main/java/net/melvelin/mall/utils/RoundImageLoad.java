/*
 * Static Glide shortcuts that load a URL or other model into an ImageView with a fixed shape or
 * scale. Each method builds fresh RequestOptions and chains a transform with a placeholder that
 * also serves as the error image. It then starts the load tied to the given context's lifecycle,
 * so a failed image shows the same drawable or colour as the loading state.
 */
package net.melvelin.mall.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import net.melvelin.mall.R;

public class RoundImageLoad {

    public static void loadImage(Context context, String uri, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        // CircleCrop crops the image to a circle, and failures show the same round placeholder.
        options.transform(new CircleCrop()).placeholder(R.drawable.bg_circle_placeholder).error(R.drawable.bg_circle_placeholder);
        Glide.with(context).load(uri).apply(options).into(imageView);
    }

    public static void loadImageHeader(Context context, String uri, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        // Same circular load, with the header icon standing in while loading and on error.
        options.transform(new CircleCrop()).placeholder(R.drawable.ic_personal_header).error(R.drawable.ic_personal_header);
        Glide.with(context).load(uri).apply(options).into(imageView);
    }

    public static void loadImageCorner(Context context, String uri, ImageView imageView, int cornorSize){
        RequestOptions options = new RequestOptions();
        // Glide's RoundedCorners accepts only a positive radius, given in pixels, so a zero or
        // negative size loads square corners with just the grey placeholder.
        if (cornorSize > 0){
            options.transform(new RoundedCorners(cornorSize)).placeholder(R.color.color_e5e5e5).error(R.color.color_e5e5e5);
        }else {
            options.placeholder(R.color.color_e5e5e5).error(R.color.color_e5e5e5);
        }
        Glide.with(context).load(uri).apply(options).into(imageView);
    }

    public static void loadImageCenter(Context context, String uri, ImageView imageView){
        RequestOptions options = new RequestOptions();
        // centerInside scales the image down to fit wholly inside the view without cropping,
        // whereas loadImageCenterCrop fills the view and crops the overflow.
        options.centerInside().placeholder(R.color.color_eeeeee).error(R.color.color_eeeeee);
        Glide.with(context).load(uri).apply(options).into(imageView);
    }

    public static void loadImageCenterCrop(Context context, String uri, ImageView imageView){
        RequestOptions options = new RequestOptions();
        options.centerCrop().placeholder(R.color.color_eeeeee).error(R.color.color_eeeeee);
        Glide.with(context).load(uri).apply(options).into(imageView);
    }

    /**
     * This overload accepts any Glide model, such as a Uri, File or resource id; a String argument
     * still binds to the String version, which behaves the same.
     */
    public static void loadImageCenterCrop(Context context,Object uri,ImageView imageView){
        RequestOptions options = new RequestOptions();
        options.centerCrop().placeholder(R.color.color_eeeeee).error(R.color.color_eeeeee);
        Glide.with(context).load(uri).apply(options).into(imageView);
    }

    public static void loadImageNormal(Context context,Object uri,ImageView imageView){
        RequestOptions options = new RequestOptions();
        // No transform is set, so Glide sizes the image from the ImageView's own scale type.
        options.placeholder(R.color.color_eeeeee).error(R.color.color_eeeeee);
        Glide.with(context).load(uri).apply(options).into(imageView);
    }
}
