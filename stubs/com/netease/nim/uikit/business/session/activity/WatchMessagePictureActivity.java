// Stand-in for the NetEase NIM UIKit, which can't be had here: a plain session screen and the
// kit parts the app builds on, over the stand-in NIM SDK.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.netease.nim.uikit.common.util.media.BitmapDecoder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The picture of a message, fitted to the screen; empty for a message without a picture.
 */
public class WatchMessagePictureActivity extends Activity {

    private static final String EXTRA_PATH = "path";

    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent(context, WatchMessagePictureActivity.class);
        if (message.getAttachment() instanceof ImageAttachment) {
            intent.putExtra(EXTRA_PATH, ((ImageAttachment) message.getAttachment()).getPath());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView picture = new ImageView(this);
        picture.setBackgroundColor(Color.BLACK);
        picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        if (path != null) {
            picture.setImageBitmap(BitmapDecoder.decodeSampled(path, ScreenUtil.getDisplayWidth()));
        }
        setContentView(picture);
    }
}
