/*
 * Shrinks images and writes bitmaps to disk. getCompressBitmap subsamples a file while decoding,
 * then passes the bitmap to compressImage. That method re-encodes it as JPEG at falling quality
 * until the encoded bytes fit a kilobyte limit, and decodes that result again. saveBitmapToFile
 * stores a bitmap as PNG or JPEG depending on the path's extension.
 */
package net.melvelin.mall.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Description:图片工具类
 */

public class BitmapCompressUtils {
    /**
     * 根据路径压缩bitmap
     * @param imagePath
     * @param width
     * @param height
     * @param kb
     * @return
     */
    public static Bitmap getCompressBitmap(String imagePath, float width, float height, int kb) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only reads the image's dimensions into options, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        int originWidth = options.outWidth;
        int originHeight = options.outHeight;

        int widthScale = (int) (originWidth / width);
        int heightScale = (int) (originHeight / height);
        // Takes the larger whole-number ratio so both sides shrink at least as much as the tighter
        // one needs; for example, 4000x3000 with target 800x800 gives 5 and 3, so scale 5.
        int scale = (widthScale < heightScale) ? heightScale : widthScale;
        // An image smaller than the target gives ratio 0, which is raised to 1 so it decodes at
        // full size.
        if (scale <= 1) {
            scale = 1;
        }
        options.inSampleSize = scale;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            return null;
        }
        bitmap = compressImage(bitmap, kb);
        return bitmap;
    }

    /**
     * 根据kb 的大小进行压缩bitmap
     * @param bitmap
     * @param kb
     * @return
     */
    public static Bitmap compressImage(Bitmap bitmap, int kb){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // stop at the lowest valid JPEG quality
        while (baos.toByteArray().length / 1024 > kb && options > 0) {
            baos.reset();
            options = options - 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // Returns a new bitmap decoded from the final JPEG bytes, so the limit applies to the
        // encoded data, not to the returned bitmap's memory.
        bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }

    /**
     * 根据路径保存bitmap
     * @param bitmap
     * @param path
     * @return
     */
    public static boolean saveBitmapToFile(Bitmap bitmap, String path) {
        try {
            File file = new File(path);
            file.delete();

            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            boolean isResult = true;
            try {
                // The extension check ignores case, so a path ending in .PNG also writes PNG, and
                // every other path gets JPEG at quality 100.
                if (path.toLowerCase().endsWith(".png")) {
                    isResult = bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                } else {
                    isResult = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                }
                bos.flush();
            } finally {
                bos.close();
            }
            // Returns whether compress succeeded, while an IOException from opening, writing or
            // closing the file gives false.
            return isResult;
        } catch (IOException e) {
            return false;
        }
    }


}
