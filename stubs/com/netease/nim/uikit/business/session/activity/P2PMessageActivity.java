// Stand-in for the NetEase NIM UIKit, which can't be had here: a plain session screen and the
// kit parts the app builds on, over the stand-in NIM SDK.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * The P2P session with one account: its name, the messages sent and received while the screen is
 * open, a text field with its send button, and a button for each action of the common P2P
 * customization.
 */
public class P2PMessageActivity extends Activity implements BaseAction.Container {

    private static final String EXTRA_ACCOUNT = "account";

    private String account;
    private BaseMultiItemFetchLoadAdapter adapter;
    private RecyclerView messageList;

    private final Observer<List<IMMessage>> incomingObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                if (message.getSessionType() == SessionTypeEnum.P2P && message.getSessionId().equals(account)) {
                    show(message);
                }
            }
        }
    };

    public static void start(Context context, String account) {
        Intent intent = new Intent(context, P2PMessageActivity.class).putExtra(EXTRA_ACCOUNT, account);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        int padding = ScreenUtil.dip2px(12);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(this);
        title.setPadding(padding, padding, padding, padding);
        title.setTextSize(18);
        title.setText(account);
        root.addView(title);

        messageList = new RecyclerView(this);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseMultiItemFetchLoadAdapter();
        messageList.setAdapter(adapter);
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout actionBar = new LinearLayout(this);
        actionBar.setPadding(padding, padding, padding, padding);
        final EditText input = new EditText(this);
        input.setId(R.id.editTextMessage);
        actionBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setId(R.id.buttonSendMessage);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (input.getText().toString().trim().length() > 0) {
                    sendMessage(MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, input.getText().toString()));
                    input.setText(null);
                }
            }
        });
        actionBar.addView(send);
        // The actions appear as plain buttons beside the send button, one per action, rather than
        // in the real kit's expandable actions panel. Each action is given this screen as its
        // container first, because BaseAction reads the account and sends messages through it.
        SessionCustomization customization = NimUIKitImpl.getCommonP2PSessionCustomization();
        if (customization != null && customization.actions != null) {
            for (final BaseAction action : customization.actions) {
                action.setContainer(this);
                Button button = new Button(this);
                button.setText(action.getTitleId());
                button.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        action.onClick();
                    }
                });
                actionBar.addView(button);
            }
        }
        root.addView(actionBar);
        setContentView(root);

        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, true);
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, false);
        super.onDestroy();
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return SessionTypeEnum.P2P;
    }

    /**
     * A sent message joins the list once the service has taken it.
     */
    @Override
    public void sendMessage(final IMMessage message) {
        // The real kit lists a message at once with a sending status. Here nothing shows until the
        // callback reports success, and a failed message never enters the list.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                show(message);
            }

            @Override
            public void onFailed(int code) {
                Toast.makeText(P2PMessageActivity.this, "发送失败：" + code, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(P2PMessageActivity.this, "发送失败：" + exception, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void show(IMMessage message) {
        adapter.add(message);
        messageList.scrollToPosition(adapter.getItemCount() - 1);
    }
}
