/*
 * Shows the list of messages from the message list service, paged by a start offset, with
 * pull-to-refresh and load-more from the SmartRefreshLayout. initView wires the adapter, the
 * refresh listener and EventBus, and initData loads the first page. Every later load goes through
 * getMessageList, which either replaces the list (start reset to 0) or appends the next page. The
 * offset for the next page comes back in each reply and is kept in start. A RECEIVE_MSG event on
 * the default EventBus reloads from the start, and the fragment unregisters in onDestroy.
 */
package net.melvelin.mall.view.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.common.base.BaseResponse;
import com.common.event_bus.EventBusType;
import com.common.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import butterknife.BindView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.MessageListAdapter;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.base.BaseCommonFragment;
import net.melvelin.mall.model.bean.MessageListBean;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.view.activity.WebviewActivity;

/**
 * 消息：企业收到的消息列表（/message/list/），收到云信消息时刷新；文章打开网页，其他消息打开消息详情
 */
public class MessageFragment extends BaseCommonFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_empty_list)
    TextView mLayoutEmptyList;

    private MessageListAdapter mAdapter;
    /**
     * Offset sent with the next request; 0 means the first page. After each successful load it is
     * set from the server's reply, not by adding size.
     */
    private int start = 0;
    private int size = 10;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        mAdapter = new MessageListAdapter(R.layout.item_list_message_list, new ArrayList<MessageListBean.MessagesBean>());
        mAdapter.setListener(new MessageListAdapter.OnClickItemListener() {
            @Override
            public void onClick(MessageListBean.MessagesBean bean) {
                // Only the article type opens the body's url; any other type passes the message id
                // instead, with the same title.
                if (bean.getType() == CommonUtils.MessageType.ARTICLE.getValue()) {
                    WebviewActivity.startActivity(getContext(), bean.getBody().getTitle(), bean.getBody().getUrl());
                } else {
                    startActivity(new Intent(getContext(), WebviewActivity.class)
                            .putExtra("title", bean.getBody().getTitle()).putExtra("messageId", bean.getMessageId()));
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded in
        // case initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
        getMessageList(true);
    }

    private void getMessageList(final boolean isRefresh) {
        if (isRefresh) {
            start = 0;
        }
        // The offset is captured at request time so the reply knows whether it answers a
        // first-page load, even if start changes before it arrives.
        final int pager = start;
        RetrofitClient.getService().getUnionMessageListData(start, size, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<MessageListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<MessageListBean> response) {
                        // Both indicators are closed because the call may come from either a
                        // refresh or a load-more. On a failing status the list and the load-more
                        // state stay as they were.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        if (response.getStatus() != 1) {
                            ToastUtil.showShort(getContext(), response.getErrorMsg());
                            return;
                        }
                        MessageListBean bean = response.getData();
                        // Example: a refresh sends start 0 and replaces the data. If the reply's
                        // start is "10", the next load-more sends 10, pager is 10 and the page is
                        // appended.
                        if (pager == 0) {
                            mAdapter.setNewData(bean.getMessages());
                        } else {
                            mAdapter.addData(bean.getMessages());
                        }
                        // A more value of 0 turns off load-more until a later reply says there is
                        // more.
                        mRefreshLayout.setEnableLoadMore(bean.getMore() != 0);
                        start = Integer.parseInt(bean.getStart());
                        // The empty hint depends on the whole adapter list, not on this page
                        // alone.
                        mLayoutEmptyList.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On an error only the indicators stop; the shown list and start are kept,
                        // so the same page can be asked for again.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getMessageList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getMessageList(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusType(EventBusType type) {
        // 收到云信消息后刷新列表
        if (type.getType() == EventBusType.RECEIVE_MSG) {
            getMessageList(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
