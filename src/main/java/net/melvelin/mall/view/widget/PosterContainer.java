/*
 * Builds a poster from a PosterBean.Poster template. Each widget becomes an absolutely positioned
 * image or text view, with every template coordinate and size multiplied by scale. setPoster fixes
 * the base size, clears old views and load state, then adds the widgets; image widgets record
 * per-URL load results that checkPicLoad reads. getViewBitmap measures, lays out and draws the
 * container into a bitmap. savePicture writes that bitmap as a JPEG to external storage and
 * registers it with the media store.
 */
package net.melvelin.mall.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.common.base.BaseApplication;
import com.common.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;

import net.melvelin.mall.model.bean.PosterBean;

/**
 * 海报容器
 */
public class PosterContainer extends RelativeLayout {
    /**
     * Base size in template units; the view's pixel size is this times scale, so 375 × 667 at 2.0
     * gives 750 × 1334.
     */
    public int POSTER_BASE_WIDTH = 375;
    public int POSTER_BASE_HEIGHT = 667;
    public float scale = 2.0f;
    Context context;
    /**
     * Keyed by image URL, so widgets that share a URL share one entry; each run of initViewSize
     * replaces the map with an empty one.
     */
    HashMap<String, Boolean> imgLoadStatus;
    PosterBean.Poster poster;

    public PosterContainer(Context context) {
        super(context);
        this.context = context;
        initViewSize();
    }

    public PosterContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViewSize();
    }

    public void setPoster(PosterBean.Poster template) {
        this.poster = template;
        // The base size must be set before initViewSize sizes the layout from it, and old children
        // must be removed before drawViews adds the new ones.
        this.POSTER_BASE_WIDTH = template.getWidth();
        this.POSTER_BASE_HEIGHT = template.getHeight();
        removeAllViews();
        initViewSize();
        drawViews();
    }

    private void initViewSize() {
        imgLoadStatus = new HashMap<>();
        setLayoutParams(new LayoutParams(( int ) (POSTER_BASE_WIDTH * scale), ( int ) (POSTER_BASE_HEIGHT * scale)));
    }


    /**
     * A template without widgets leaves the container empty; a widget whose creation throws is
     * skipped so the remaining widgets still draw.
     */
    private void drawViews() {
        if (poster == null || poster.widgets == null)
            return;

        for (PosterBean.Poster.PosterWidgets widget : poster.widgets) {
            try {
                addWidget(this, widget);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void addWidget(ViewGroup viewGroup, PosterBean.Poster.PosterWidgets widget) {
        // Sizes round up so a fractional width never shrinks; 100.3 × 2.0 = 200.6 becomes 201 px.
        // Margins truncate instead, so x = 10.4 gives 20 px.
        LayoutParams layoutParams = new LayoutParams(( int ) Math.ceil(widget.width * scale), ( int ) Math
                .ceil(widget.height * scale));
        layoutParams.setMargins(( int ) (widget.x * scale), ( int ) (widget.y * scale), 0, 0);

        // 1：图片，2：文字
        if (widget.type == 1) {
            // Marks the URL as not loaded before the request starts, so checkPicLoad reports false
            // until Glide succeeds.
            setPicLoadInfo(widget.imageUrl, false);
            RoundedImageView imageView = new RoundedImageView(context);
            imageView.setOval(false);
            imageView.setCornerRadius(widget.imageRadius * scale);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            viewGroup.addView(imageView, layoutParams);

            // Both callbacks return false, which leaves Glide to put the loaded image or the error
            // into imageView itself.
            Glide.with(context).load(widget.imageUrl).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                            boolean isFirstResource) {
                    setPicLoadInfo(widget.imageUrl, false);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                               DataSource dataSource, boolean isFirstResource) {
                    setPicLoadInfo(widget.imageUrl, true);
                    return false;
                }
            }).into(imageView);

        } else if (widget.type == 2) {
            TextView textView = new TextView(context);
            textView.setMaxLines(1);
            textView.setPadding(0, 0, 0, 0);// 去除默认padding值
            textView.setIncludeFontPadding(false);// 去除默认padding值
            textView.setEllipsize(TextUtils.TruncateAt.END);

            // The prefix "原价 " is three characters, so substring(3) keeps only the text after it.
            // Only that remainder goes inside the <s> markup, while the prefix stays plain.
            if (widget.centerLine == 1 && widget.textContent.startsWith("原价 ")) {
                String t = "<s>" + widget.textContent.substring(3) + "<s>";
                textView.setText(Html.fromHtml("原价 " + t));
            } else {
                textView.setText(widget.textContent);
            }

            int gravity;
            // Align code 1 is left, 2 is centre, and any other value is right; every case keeps
            // the text on the bottom edge.
            switch (widget.textAlign) {
                case 1:
                    gravity = Gravity.LEFT | Gravity.BOTTOM;
                    break;
                case 2:
                    gravity = Gravity.CENTER | Gravity.BOTTOM;
                    break;
                default:
                    gravity = Gravity.RIGHT | Gravity.BOTTOM;
                    break;
            }
            textView.setGravity(gravity);

            // A missing or malformed colour string makes parseColor throw, so the text falls back
            // to dark grey.
            try {
                textView.setTextColor(Color.parseColor(widget.textColor));
            } catch (Exception e) {
                textView.setTextColor(Color.parseColor("#333333"));
                e.printStackTrace();
            }
            // The size is in pixels, scaled like positions, so font 14 becomes 28 px.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale * widget.textFont);
            viewGroup.addView(textView, layoutParams);
        }
    }

    private void setPicLoadInfo(String picUrl, boolean loadSuccess) {
        imgLoadStatus.put(picUrl, loadSuccess);
    }

    /**
     * Returns true for an empty map, so a poster with no images counts as loaded. Any image that
     * is still pending or has failed makes it false.
     */
    public boolean checkPicLoad() {
        Collection<Boolean> values = imgLoadStatus.values();
        for (Boolean success : values) {
            if (!success)
                return false;
        }
        return true;
    }

    public int getViewHeight() {
        return ( int ) (scale * POSTER_BASE_HEIGHT);
    }

    public int getViewWidth() {
        return ( int ) (scale * POSTER_BASE_WIDTH);
    }

    @SuppressLint("WrongThread")
    public void savePicture() {
        Bitmap bitmap = getViewBitmap();
        if (bitmap == null) {
            return;
        }
        String fileName = "poster_" + System.currentTimeMillis() + ".jpg";
        // The folder under the external storage root is created on first save, and the timestamp
        // keeps file names apart between saves.
        File file = new File(Environment.getExternalStorageDirectory(), "zzz/poster");
        if (!file.exists()) {
            file.mkdirs();
        }
        File posterFile = new File(file, fileName);
        try {
            if (!posterFile.exists()) {
                posterFile.createNewFile();
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(posterFile));
            try {
                // Compresses as JPEG at quality 70; the finally block closes the stream even if
                // compress or flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    posterFile.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 通知媒体库扫描新文件
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                .parse("file://" + posterFile.getPath())));
        ToastUtil.showShort(BaseApplication.getInstance(), "保存成功");
        destroyDrawingCache();
    }

    public Bitmap getViewBitmap() {
        // Measures with unspecified specs and lays out at the current left and top, so width and
        // height are set before drawing even if the container was never laid out by a parent.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(width, height);
        layout(getLeft(), getTop(), getLeft() + getMeasuredWidth(), getTop() + getMeasuredHeight());
        return getBitmapByCanvas(this);
    }

    /**
     * 利用canvas方式将view转为bitmap(可截取长图)
     */
    public Bitmap getBitmapByCanvas(View v) {
        // The bitmap takes the view's current width and height, so both must be non-zero or
        // createBitmap throws; RGB_565 stores no alpha.
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(returnedBitmap);

        int version = android.os.Build.VERSION.SDK_INT;
        // API 11 及以上按当前宽高精确测量，否则自行测量并布局
        if (version >= 11) {
            v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        } else {
            v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }

        // Renders the view and all its children onto the canvas that writes into returnedBitmap.
        v.draw(c);
        return returnedBitmap;
    }

}
