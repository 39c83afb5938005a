/*
 * Binds each comment record to a row with the author's avatar and nick, the time, the text and up
 * to three thumbnail images. Show, undo and hide actions are forwarded to a listener. The type
 * given at construction decides the manage bar: it appears only for type 1. Tapping a thumbnail
 * opens a full-screen viewer over the comment's whole image list, starting at that picture. The
 * viewer is built from the adapter context.
 */
package net.melvelin.mall.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.CommentRecordBean;
import net.melvelin.mall.utils.RoundImageLoad;
import net.melvelin.mall.view.widget.ScaleImageView;

public class CommentRecordAdapter extends BaseQuickAdapter<CommentRecordBean.ListBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's life and compared only with 1.
     */
    int type;

    public CommentRecordAdapter(int layoutResId, @Nullable List<CommentRecordBean.ListBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentRecordBean.ListBean item) {
        // Position 0 shows the header and hides the divider, and every other row does the reverse.
        helper.setGone(R.id.view_divider, helper.getPosition() != 0);
        helper.setGone(R.id.view_header, helper.getPosition() == 0);
        ImageView imageAvatar = helper.getView(R.id.img_avatar);
        helper.setText(R.id.tv_time, item.getComment().getCreateTime());
        RoundImageLoad.loadImage(mContext, item.getUser().getAvatar(), imageAvatar);
        helper.setText(R.id.tv_uname, item.getUser().getNick());
        helper.setText(R.id.tv_intro, item.getComment().getText());
        helper.setGone(R.id.ll_manage, type == 1);
        // Each bind installs fresh listeners that capture this row's item, so after recycling the
        // actions act on the comment now shown.
        helper.getView(R.id.tv_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.show(item);
                }
            }
        });
        helper.getView(R.id.tv_undo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.undo(item);
                }
            }
        });
        helper.getView(R.id.tv_hide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.hide(item);
                }
            }
        });
        // Images count as present only when the comment exists and its image list is non-null and
        // non-empty.
        boolean isShowImages = false;
        if (item.getComment() != null && item.getComment().getImageList() != null && item.getComment().getImageList().size() != 0) {
            isShowImages = true;
        }
        // All three slots are hidden first and then shown one by one. For example, with two urls
        // the first two are loaded and the third stays gone, so a recycled row never keeps an old
        // third image.
        if (isShowImages) {
            helper.setGone(R.id.img_first, false);
            helper.setGone(R.id.img_second, false);
            helper.setGone(R.id.img_third, false);
            List<String> strings = item.getComment().getImageList();
            // Pictures beyond the third get no thumbnail but stay in the list handed to the
            // viewer.
            for (int i = 0; i < 3; i++) {
                if (i < strings.size()) {
                    if (i == 0) {
                        RoundImageLoad.loadImageNormal(mContext, strings.get(i), (ImageView) helper.getView(R.id.img_first));
                        helper.setGone(R.id.img_first, true);
                        helper.getView(R.id.img_first).setOnClickListener(view -> showPics(strings, 0));
                    } else if (i == 1) {
                        RoundImageLoad.loadImageNormal(mContext, strings.get(i), (ImageView) helper.getView(R.id.img_second));
                        helper.setGone(R.id.img_second, true);
                        helper.getView(R.id.img_second).setOnClickListener(view -> showPics(strings, 1));
                    } else {
                        RoundImageLoad.loadImageNormal(mContext, strings.get(i), (ImageView) helper.getView(R.id.img_third));
                        helper.setGone(R.id.img_third, true);
                        helper.getView(R.id.img_third).setOnClickListener(view -> showPics(strings, 2));
                    }
                }
            }
        }
        // The whole image strip collapses when there are no images.
        helper.setGone(R.id.ll_imgs, isShowImages);
    }


    /**
     * Null until setHandlerListener is called, and action taps are ignored while it is null.
     */
    HandlerListener listener;

    public void setHandlerListener(HandlerListener listener) {
        this.listener = listener;
    }

    /**
     * 显示图片列表
     */
    public void showPics(List<String> urlList, int index) {
        try {
            // The cast requires mContext to be an Activity. Any exception while building or
            // opening the viewer is caught and printed, so the tap then has no visible effect.
            ScaleImageView scaleImageView=new ScaleImageView((Activity)mContext,new ScaleImageView.FileDownLoader());
            scaleImageView.setUrls(urlList,index);
            scaleImageView.setTitle("查看大图");
            scaleImageView.create();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface HandlerListener {
        void show(CommentRecordBean.ListBean item);

        void undo(CommentRecordBean.ListBean item);

        void hide(CommentRecordBean.ListBean item);
    }

}
