// Stand-in for lib_zxing (com.uuzuche.lib_zxing), which no registry serves: the scan screen. A camera can't be had
// here, so the live preview is a plain stand-in: a dark area with the viewfinder square; a tap on it lets the user
// pick an image (the platform's picker, Intent.ACTION_GET_CONTENT), and the code read from that image goes to the
// app's AnalyzeCallback as a camera read would.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.io.InputStream;

public class CaptureFragment extends Fragment {

    private static final int REQUEST_PICK_IMAGE = 1;
    /** Longest side an image is read at. */
    private static final int MAX_IMAGE_SIDE = 1024;

    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        PreviewView preview = new PreviewView(inflater.getContext());
        preview.setContentDescription("scan preview");
        // the whole scan area takes the tap, also where the screen's own layout lies over the preview
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
            }
        });
        frame.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Bundle args = getArguments();
        int layoutId = args == null ? 0 : args.getInt(CodeUtils.LAYOUT_ID, 0);
        if (layoutId != 0) {
            frame.addView(inflater.inflate(layoutId, frame, false));
        }
        return frame;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        CodeUtils.analyzeBitmap(readImage(data.getData()), analyzeCallback);
    }

    /** The picked image, scaled down to at most MAX_IMAGE_SIDE; null if it can't be read. */
    private Bitmap readImage(Uri uri) {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            try {
                BitmapFactory.decodeStream(in, null, bounds);
            } finally {
                in.close();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_IMAGE_SIDE) {
                options.inSampleSize *= 2;
            }
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** Plain stand-in for the camera preview: dark, with a light viewfinder square and a hint. */
    private static class PreviewView extends View {

        private final Paint maskPaint = new Paint();
        private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PreviewView(Context context) {
            super(context);
            float d = ZXingLibrary.density > 0 ? ZXingLibrary.density : context.getResources().getDisplayMetrics().density;
            maskPaint.setColor(Color.parseColor("#FF202020"));
            framePaint.setColor(Color.parseColor("#FF4476F0"));
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(2 * d);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(14 * d);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
            int screenSide = Math.min(ZXingLibrary.screenWidthPx, ZXingLibrary.screenHeightPx);
            int viewSide = Math.min(getWidth(), getHeight());
            float side = 0.6f * (screenSide > 0 ? Math.min(screenSide, viewSide) : viewSide);
            float left = (getWidth() - side) / 2f;
            float top = (getHeight() - side) / 2f;
            canvas.drawRect(left, top, left + side, top + side, framePaint);
            canvas.drawText("点击选择二维码图片", getWidth() / 2f, top + side + 2 * textPaint.getTextSize(), textPaint);
        }
    }
}
