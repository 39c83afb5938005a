/*
 * Shows image messages in a chat list using the image item layout, with the source file path used
 * directly as the thumbnail. Tapping an item opens the full picture viewer for that message.
 */
package net.melvelin.mall.utils.nimUtils;

import com.netease.nim.uikit.business.session.activity.WatchMessagePictureActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import net.melvelin.mall.R;

/**
 * 图片消息展示ViewHolder
 */
public class MsgViewHolderImage extends MsgViewHolderThumbBase {

    public MsgViewHolderImage(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_image;
    }

    @Override
    protected int maskBg() {
        // 0 is never a valid resource id, so no mask drawable is named.
        return 0;
    }

    @Override
    protected String thumbFromSourceFile(String path) {
        return path;
    }


    @Override
    protected void onItemClick() {
        WatchMessagePictureActivity.start(context, message);
    }
}
