// Stand-in for the NetEase NIM UIKit, which can't be had here: a plain session screen and the
// kit parts the app builds on, over the stand-in NIM SDK.
package com.netease.nim.uikit.business.session.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.media.BitmapDecoder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;

/**
 * A picture row: the first ImageView of the content layout shows the thumbnail of the picture,
 * made from the file thumbFromSourceFile names, on the maskBg background (none for 0).
 */
public abstract class MsgViewHolderThumbBase extends MsgViewHolderBase {

    private ImageView thumbnail;

    public MsgViewHolderThumbBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    protected abstract String thumbFromSourceFile(String path);

    protected abstract int maskBg();

    @Override
    protected void inflateContentView() {
        thumbnail = findImageView(view);
    }

    @Override
    protected void bindContentView() {
        if (thumbnail == null || !(message.getAttachment() instanceof ImageAttachment)) {
            return;
        }
        String thumbPath = thumbFromSourceFile(((ImageAttachment) message.getAttachment()).getPath());
        thumbnail.setImageBitmap(thumbPath == null ? null : BitmapDecoder.decodeSampled(thumbPath, ScreenUtil.dip2px(160)));
        if (maskBg() != 0) {
            thumbnail.setBackgroundResource(maskBg());
        }
    }

    private static ImageView findImageView(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImageView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
