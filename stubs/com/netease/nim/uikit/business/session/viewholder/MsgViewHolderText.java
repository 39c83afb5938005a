// Stand-in for the NetEase NIM UIKit, which can't be had here: a plain session screen and the
// kit parts the app builds on, over the stand-in NIM SDK.
package com.netease.nim.uikit.business.session.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * Shows a message's text.
 */
public class MsgViewHolderText extends MsgViewHolderBase {

    private TextView textView;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent) {
        textView = new TextView(parent.getContext());
        return textView;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
        textView.setText(message.getContent());
    }
}
