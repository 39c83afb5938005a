/*
 * Base fragment that inflates the layout a subclass names, binds its views with ButterKnife and
 * then runs initView followed by initData, so bound fields are ready in both hooks. Fragment
 * navigation (add, replace, hide, show, remove, pop) is not done here but forwarded to the host
 * activity, which is captured in onAttach. The forwarding methods therefore need the fragment to
 * be attached, and the host must be a BaseCommonActivity.
 */
package net.melvelin.mall.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.common.base.BaseFragment;

@Keep
public abstract class BaseCommonFragment extends BaseFragment {
        protected BaseCommonActivity mActivity;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            // The cast throws ClassCastException when the host is not a BaseCommonActivity; the
            // stored reference is what every forwarding method below relies on.
            mActivity = (BaseCommonActivity) context;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself; passing true would attach it twice.
            View view = inflater.inflate(getFragmentLayout(), container, false);
            // Binding must come before initView and initData so that injected view fields are
            // non-null when those hooks touch them.
            ButterKnife.bind(this, view);
            initView();
            initData();
            return view;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
        }

        @Override
        public abstract int getFragmentLayout();

        @Override
        protected abstract void initView();

        @Override
        protected abstract void initData();

        @Override
        protected BaseCommonActivity getHoldingActivity() {
            return this.mActivity;
        }

        /*
        *添加fragment
        * */
        @Override
        protected void addFragment(BaseFragment fragment, @IdRes int containerId) {
            getHoldingActivity().addFragment(fragment, containerId);
        }

        /*
        *替换fragment
        * */
        @Override
        protected void replaceFragment(BaseFragment fragment,@IdRes int containerId) {
            getHoldingActivity().replaceFragment(fragment, containerId);
        }

        /**
         * 隐藏fragment
         */
        @Override
        protected void hideFragment(BaseFragment fragment) {
            getHoldingActivity().hideFragment(fragment);
        }

        /**
         * 显示fragment
         */
        @Override
        protected void showFragment(BaseFragment fragment) {
            getHoldingActivity().showFragment(fragment);
        }

        /**
         * 移除fragment
         */
        @Override
        protected void removeFragment(BaseFragment fragment) {
            getHoldingActivity().removeFragment(fragment);
        }

        /**
         * 退栈
         */
        @Override
        protected void popFragment() {
            // Back-stack popping is left entirely to the host activity; this fragment keeps no
            // stack of its own.
            getHoldingActivity().popFragment();
        }
    }
