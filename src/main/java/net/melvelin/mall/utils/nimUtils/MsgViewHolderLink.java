/*
 * Displays a link attachment as a centered list item without a bubble or avatar. bindContentView
 * fills the title, cover image and description from the message, and a tap opens WebviewActivity
 * with the attachment's title and URL. The attachment is cached in bindContentView, so onItemClick
 * depends on a bind having happened first.
 */
package net.melvelin.mall.utils.nimUtils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

import net.melvelin.mall.R;
import net.melvelin.mall.view.activity.WebviewActivity;

public class MsgViewHolderLink extends MsgViewHolderBase {
    private ImageView imageView;
    private TextView titleView;
    private TextView describeView;
    private LinkAttachment attachment;

    public MsgViewHolderLink(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }


    @Override
    protected void inflateContentView() {
        // These views come from the itme_list_nim_link layout returned by getContentResId.
        imageView = (ImageView) view.findViewById(R.id.link_image);
        titleView = (TextView) view.findViewById(R.id.title);
        describeView = (TextView) view.findViewById(R.id.describe);
    }

    @Override
    protected void onItemClick() {
//点击

        WebviewActivity.startActivity(context, attachment.getTitle(), attachment.getUrl());
    }


    @Override
    protected void bindContentView() {
        // The cast throws for any other attachment type, so this holder must only be mapped to
        // messages carrying a LinkAttachment.
        attachment = (LinkAttachment) message.getAttachment();
        // Outgoing and incoming messages both get black text; any other direction keeps the
        // layout's colors.
        if (message.getDirect() == MsgDirectionEnum.Out) {
            titleView.setTextColor(DemoCache.getContext().getResources().getColor(R.color.black));
            describeView.setTextColor(DemoCache.getContext().getResources().getColor(R.color.black));
        } else if (message.getDirect() == MsgDirectionEnum.In) {
            titleView.setTextColor(DemoCache.getContext().getResources().getColor(R.color.black));
            describeView.setTextColor(DemoCache.getContext().getResources().getColor(R.color.black));
        }
        titleView.setText(attachment.getTitle());
        // Visibility is set in both branches because a recycled holder may still show the previous
        // message's state.
        if (TextUtils.isEmpty(attachment.getCover())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(attachment.getCover()).into(imageView);
        }
        // An empty or null description hides the view rather than leaving blank space.
        if (TextUtils.isEmpty(attachment.getDescribe())){
            describeView.setVisibility(View.GONE);
        } else {
            describeView.setText(attachment.getDescribe());
            describeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.itme_list_nim_link;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }
}
