/*
 * Shows a list of picture urls in a full-screen dialog with a ViewPager, and saves the current one
 * through a FileDownLoader. The caller fills in the urls, start index, title and share listener,
 * then create() builds the dialog, binds the pager, index text and buttons, and shows it.
 * ImagePagerAdapter reads the same urls list and the dialog field, so a tap on any page can
 * dismiss it. FileDownLoader works on a new thread and reports back on the main thread with a
 * toast.
 */
package net.melvelin.mall.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.common.base.BaseApplication;
import com.common.utils.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;

/**
 * 查看大图: a full-screen viewer over the activity that pages through pictures, with a title, the
 * page number, a save button and, when a share listener is set, a share button. Tapping a picture
 * closes it. Set everything up, then call create() to show it.
 */
public class ScaleImageView {
    private Activity activity;
    private FileDownLoader fileDownLoader;
    /**
     * The viewer's own list: setUrls copies the given items into it, and both the pager and the
     * save button read this list.
     */
    private List<String> urls = new ArrayList<>();
    private int startPosition;
    private String title;
    private OnShareClickListener onShareClickListener;
    /**
     * Set by create(); the pager's image taps dismiss it.
     */
    private Dialog dialog;

    public ScaleImageView(Activity activity, FileDownLoader fileDownLoader) {
        this.activity = activity;
        this.fileDownLoader = fileDownLoader;
    }

    /**
     * The pictures to page through and the index of the one shown first.
     */
    public void setUrls(List<String> urls, int startPosition) {
        this.urls.clear();
        this.urls.addAll(urls);
        this.startPosition = startPosition;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    /**
     * Builds the viewer and shows it.
     */
    public void create() {
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_scale_image, null);
        ViewPager viewPager = view.findViewById(R.id.view_pager_scale);
        TextView txtTitle = view.findViewById(R.id.txt_scale_title);
        final TextView txtIndex = view.findViewById(R.id.txt_scale_index);
        TextView txtShare = view.findViewById(R.id.txt_scale_share);
        TextView txtSave = view.findViewById(R.id.txt_scale_save);

        txtTitle.setText(title);
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                txtIndex.setText((position + 1) + "/" + urls.size());
            }
        });
        // Clamps the start index into the list. A start of 5 with 3 urls gives 2; an empty list
        // gives min(5, -1) = -1, then 0.
        final int current = Math.max(0, Math.min(startPosition, urls.size() - 1));
        viewPager.setCurrentItem(current);
        // The index text is set directly here as well as in the listener, and it stays blank when
        // there are no pictures.
        txtIndex.setText(urls.isEmpty() ? "" : (current + 1) + "/" + urls.size());

        final ViewPager pager = viewPager;
        // The share button is shown only when a listener was set before create().
        txtShare.setVisibility(onShareClickListener != null ? View.VISIBLE : View.GONE);
        txtShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareClickListener != null) {
                    // Passes the page showing at click time, not the start position.
                    onShareClickListener.onClickShare(pager.getCurrentItem());
                }
            }
        });
        txtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no downloader or no pictures, the save tap does nothing.
                if (fileDownLoader != null && !urls.isEmpty()) {
                    fileDownLoader.download(activity, urls.get(pager.getCurrentItem()));
                }
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so identity is the
            // match.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Glide ties the load to the activity's lifecycle.
            Glide.with(activity).load(urls.get(position)).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Saves a picture into the gallery: it is fetched (or taken from the image cache) off the main
     * thread, written under zzz/images, and added to the media store. A toast tells how it went.
     */
    public static class FileDownLoader {
        /**
         * Bound to the main looper so the result toast is posted to the UI thread from the worker.
         */
        private Handler mainHandler = new Handler(Looper.getMainLooper());

        public void download(Context context, final String url) {
            // The worker thread keeps only the application context, not the caller's.
            final Context appContext = context.getApplicationContext();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean saved = false;
                    try {
                        // submit().get() blocks this worker until Glide has the file on disk, from
                        // its cache or from the network.
                        File source = Glide.with(appContext).downloadOnly().load(url).submit().get();
                        File dir = new File(Environment.getExternalStorageDirectory(), "zzz/images");
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        // The name carries the current time in milliseconds, so saves made at
                        // different times get different files.
                        String fileName = "img_" + System.currentTimeMillis() + ".jpg";
                        File target = new File(dir, fileName);
                        copy(source, target);
                        // Inserts the picture into the media store; the broadcast then asks the
                        // media scanner to index the written file as well.
                        MediaStore.Images.Media.insertImage(appContext.getContentResolver(),
                                target.getAbsolutePath(), fileName, null);
                        // 通知媒体库扫描新文件
                        appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.parse("file://" + target.getPath())));
                        saved = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    final boolean result = saved;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showShort(BaseApplication.getInstance(), result ? "保存成功" : "保存失败");
                        }
                    });
                }
            }).start();
        }

        /**
         * Copies in 8 KB chunks. The input is opened before the try, so if opening the output
         * fails, the finally block still closes the input. Errors go up to the catch in download.
         */
        private static void copy(File source, File target) throws Exception {
            InputStream in = new FileInputStream(source);
            OutputStream out = null;
            try {
                out = new FileOutputStream(target);
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                in.close();
                if (out != null) {
                    out.close();
                }
            }
        }
    }

    public interface OnShareClickListener {
        /**
         * position is the pager index of the picture shown when share was tapped.
         */
        void onClickShare(int position);
    }
}
