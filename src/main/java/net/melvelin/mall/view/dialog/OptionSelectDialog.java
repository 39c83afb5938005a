/*
 * Fetches option strings from the server for a given type and shows them in a full-width dialog on
 * the bottom edge, reporting the tapped option through an OnSelectedListener. setType must be
 * called before the view is created, since setupList sends the request with whatever type holds
 * then. The request runs on an IO thread and its result is handled on the main thread: a status of
 * 1 refills mData and refreshes the adapter, while any other status or an error shows a short
 * toast. The close icon, bound through ButterKnife, only dismisses.
 */
package net.melvelin.mall.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseApplication;
import com.common.base.BaseResponse;
import com.common.utils.ToastUtil;
import com.luck.picture.lib.tools.ScreenUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.model.bean.OptionBean;

public class OptionSelectDialog extends DialogFragment {
    @BindView(R.id.rv_list_location)
    RecyclerView mRvListLocation;
    /**
     * Passed to the adapter in setupList; updateView changes its contents in place and then calls
     * notifyDataSetChanged, so it stays the same list object.
     */
    private List<String> mData = new ArrayList<>();

    private DialogAdapter adapter;
    /**
     * Sent as the request parameter and read once, when setupList runs.
     */
    private String type;//类型

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_register_options, container, false);
        ButterKnife.bind(this, view);

        setupList();

        return view;
    }

    private void setupList() {
        // The adapter starts on an empty list, and rows appear only after the request succeeds.
        adapter = new DialogAdapter(R.layout.item_list_more_window, mData);
        mRvListLocation.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvListLocation.setAdapter(adapter);
        //请求
        RetrofitClient.getService().getPayRegisterOptions(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<OptionBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<OptionBean> mResponse) {
                        // Status 1 marks success; any other value shows the server's error message
                        // and leaves the list unchanged.
                        if (mResponse.getStatus() == 1) {
                            updateView(mResponse);
                        } else {
                            ToastUtil.showShort(getContext(), mResponse.getErrorMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request ends here with a fixed message, and the list
                        // stays as it was.
                        ToastUtil.showShort(BaseApplication.getInstance(), "读取错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void updateView(BaseResponse<OptionBean> mResponse) {
        if (mResponse.getStatus() == 1) {
            mData.clear();
            // Replaces every row with the returned options and scrolls back to the first one, so a
            // refilled list always opens at the top.
            mData.addAll(mResponse.getData().getOptions());
            adapter.notifyDataSetChanged();
            mRvListLocation.scrollToPosition(0);
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // Spans the full screen width and sits on the bottom edge, applied here once the dialog
        // window exists.
        lp.width = ScreenUtils.getScreenWidth(getContext());//对话框的宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    //========================================================================RecyclerView适配
    public class DialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public DialogAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            helper.setText(R.id.tv_item_more, item);
            // The whole row is tappable; the listener hears the choice first and the dialog closes
            // afterwards, and with no listener a tap only closes it.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //选择
                    if (mOnSelectedListener != null)
                        mOnSelectedListener.onSelect(item);
                    dismiss();
                }
            });
        }
    }
    //========================================================================RecyclerView适配结束

    //========================================================================回调
    public void setOnSelectedListener(OnSelectedListener mOnSelectedListener) {
        // Null is ignored, so a listener once set stays until another replaces it.
        if (mOnSelectedListener != null) {
            this.mOnSelectedListener = mOnSelectedListener;
        }
    }

    private OnSelectedListener mOnSelectedListener;

    public static abstract class OnSelectedListener {
        public abstract void onSelect(String item);
    }
    //========================================================================回调结束
}
