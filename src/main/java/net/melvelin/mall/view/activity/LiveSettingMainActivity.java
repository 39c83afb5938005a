/*
 * Turns the live-room setup screen into this app's version by replacing three steps of
 * LiveSettingActivity. When the parent asks the child to continue, it opens LiveMainActivity. The
 * room-type picker offers two fixed choices, and the choice decides whether the room-id row is
 * shown. Loading calls the parent hook and then shows this class's own dialog, which cannot be
 * cancelled.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.melvelin.app.alilive.view.LiveSettingActivity;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.model.bean.SelectBean;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.dialog.ListDialog;
import net.melvelin.mall.view.dialog.LoadingDialog;

public class LiveSettingMainActivity extends LiveSettingActivity {

    /**
     * Created on the first showLoading and reused after that. It stays null until then, which is
     * why hideLoading checks it.
     */
    LoadingDialog dialog;

    @Override
    protected boolean doInChildActivity() {
        // The room travels as a Gson JSON string, so the receiving screen has to parse it back.
        // The nick and avatar travel as plain extras.
        startActivity(new Intent(this, LiveMainActivity.class)
                .putExtra("room", new Gson().toJson(mRoom)).putExtra("userNick", userNick).putExtra("userAvatar", userAvatar));
        return true;
    }

    @Override
    protected void showSelectRoomTypePop() {
        super.showSelectRoomTypePop();
        // Only two ids exist, "1" and "2". The click handler below relies on this exact set.
        List<SelectBean> liveType = new ArrayList<>();
        liveType.add(new SelectBean("1", "系统内直播"));
        liveType.add(new SelectBean("2", "微信小程序直播"));
        DialogUtils.showSingleDialog(this, liveType, new ListDialog.OnItemClickCallback() {
            @Override
            public void onClick(View v, SelectBean message) {
                roomType = message.getId();
                tv_room_type.setText(message.getDec());
                // Id "1" hides the room-id row. Any other id, which here can only be "2", shows
                // it.
                if (roomType.equals("1")) {
                    ll_room_id.setVisibility(View.GONE);
                } else {
                    ll_room_id.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    protected void showLoading() {
        super.showLoading();
        // The dialog is built only once. After that the same instance is just shown again.
        if (dialog == null) {
            dialog = new LoadingDialog.Builder(LiveSettingMainActivity.this)
                    .setCancelable(false)
                    .setCancelOutside(false)
                    .create();
            dialog.show();
        } else {
            dialog.show();
        }
    }

    @Override
    protected void hideLoading() {
        super.hideLoading();
        // A dialog that was never created or is already hidden is left alone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
