/*
 * Shows the posters fetched for a type and a target id as a horizontal pager that snaps one page
 * at a time, with a matching thumbnail strip below, and shares or saves the selected poster.
 * initView builds both adapters, and initData's response handler needs them to exist. Both
 * adapters read the shared list field. setSelect keeps currentIndex and each poster's seleted flag
 * in step, and thumbnail taps, pager flings and the first successful load all call it. The share
 * button finds the view that holds currentIndex among the pager's children, then either passes its
 * bitmap to ShareUtils or asks it to save itself, depending on mode.
 */
package net.melvelin.mall.view.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.common.base.BaseApplication;
import com.common.base.BaseResponse;
import com.common.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.base.BaseCommonActivity;
import net.melvelin.mall.model.bean.PosterBean;
import net.melvelin.mall.utils.ShareUtils;
import net.melvelin.mall.view.dialog.LoadingDialog;
import net.melvelin.mall.view.widget.PosterContainer;

public class PosterChooseActivity extends BaseCommonActivity {
    /**
     * Must be nonzero, and target_id must be nonempty, or the screen closes; both values are sent
     * with the poster request.
     */
    int type;
    int mode;//0 微信好友，2 朋友圈，3 保存海报
    String target_id;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_share)
    TextView mTxtShare;
    @BindView(R.id.rv_posters)
    RecyclerView rv_posters;
    @BindView(R.id.rv_thumbs)
    RecyclerView rv_thumbs;
    /**
     * Adapter position of the selected poster; only setSelect changes it, and the share button
     * reads it to pick which poster to export.
     */
    private int currentIndex = 0;
    /**
     * Null until the first successful response; both adapters report zero items while it is null.
     */
    List<PosterBean.Poster> list;
    LoadingDialog dialog;
    RecyclerView.Adapter<PostViewHolder> adapterPosters;
    RecyclerView.Adapter<ThumbsViewHolder> adapterThumbs;
    private Disposable disposable;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extras bundle throws here. The exception is swallowed, so type stays 0 and
        // target_id stays null, and the check below closes the screen.
        try {
            type = getIntent().getExtras().getInt("type", 0);
            mode = getIntent().getExtras().getInt("mode", 0);
            target_id = getIntent().getExtras().getString("target_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (type == 0 || target_id == null || target_id.equalsIgnoreCase("")) {
            finish();
            ToastUtil.showShort(BaseApplication.getInstance(), "读取错误");
        }
        initUI();
    }

    @Override
    public void showProgress() {
        // The dialog is built once, cannot be dismissed with back or an outside tap, and is reused
        // by later calls.
        if (dialog == null) {
            dialog = new LoadingDialog.Builder(this)
                    .setCancelable(false)
                    .setCancelOutside(false).create();
            dialog.show();
        } else {
            dialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void initData() {
        showProgress();
        // The request runs on the io scheduler and its callbacks run on the main thread, because
        // they touch adapters and views.
        RetrofitClient.getService().getPosterData(type, target_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<PosterBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can dispose the request and stop callbacks from
                        // reaching a closed screen.
                        disposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<PosterBean> response) {
                        // Status 1 means success; any other status shows the server's message and
                        // closes the screen.
                        if (response.getStatus() == 1) {
                            list = response.getData().listBeans;
                            adapterPosters.notifyDataSetChanged();
                            adapterThumbs.notifyDataSetChanged();
                            // Selects the first poster, so one thumbnail is highlighted and
                            // currentIndex points at a real item; with an empty list setSelect
                            // does nothing.
                            setSelect(0);
                        } else {
                            ToastUtil.showShort(BaseApplication.getInstance(), response.getErrorMsg());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        PosterChooseActivity.this.hideProgress();
                        ToastUtil.showShort(BaseApplication.getInstance(), "读取错误");
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        // On success the dialog is hidden here; on failure it is hidden in
                        // onError.
                        PosterChooseActivity.this.hideProgress();
                    }
                });
    }

    private void initUI() {
        mTxtTitle.setText("海报选择");
        mTxtShare.setText(mode == 0 ? "分享到微信好友" : mode == 2 ? "分享到朋友圈" : "保存海报");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_posters.setLayoutManager(layoutManager);
        // Snaps one poster per fling. Overriding findTargetSnapPosition makes a fling also move
        // the selection. The target can be RecyclerView.NO_POSITION, which the bounds check in
        // setSelect rejects.
        new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                int targetSnapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                PosterChooseActivity.this.setSelect(targetSnapPosition);
                return targetSnapPosition;
            }
        }.attachToRecyclerView(rv_posters);
        //设置适配器
        adapterPosters = new RecyclerView.Adapter<PostViewHolder>() {

            @NonNull
            @Override
            public PostViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                // Each page is a bare LinearLayout, and bindData fills it with a new
                // PosterContainer on every bind.
                LinearLayout linearLayout = new LinearLayout(viewGroup.getContext());
                return new PostViewHolder(linearLayout);
            }

            @Override
            public void onBindViewHolder(@NonNull PostViewHolder viewHolder, int i) {
                viewHolder.bindData(list.get(i));
            }

            @Override
            public int getItemCount() {
                return list == null ? 0 : list.size();
            }
        };
        rv_posters.setAdapter(adapterPosters);
        rv_posters.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Cards shrink to 80% as they move off centre and return to full size when centred.
            float MIN_SCALE = 0.8f;
            float MAX_SCALE = 1.0f;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int childCount = recyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    LinearLayout ll_p = (LinearLayout) recyclerView.getChildAt(i);
                    int left = ll_p.getLeft();
                    // Gap between the child's right edge and the list's right edge, the mirror of
                    // left.
                    int right = rv_posters.getMeasuredWidth() - ll_p.getRight();
                    //计算view在当前距离左右边距占正中的百分比
                    float percentage = (left < 0 || right < 0) ? 0 : Math.min(left, right) * 1.0f / Math.max(left, right);
                    float scale = 0;
                    try {
                        // Example: in a list 1000 px wide, a child spanning 50 to 850 gives left
                        // 50 and right 150, so percentage is 50/150 ≈ 0.33 and scale is 0.8 + 0.2
                        // × 0.33 ≈ 0.87. A child pushed past either edge gets percentage 0 and
                        // scale 0.8.
                        scale = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * Math.abs(percentage);
                        ll_p.setScaleY(scale);
                        ll_p.setScaleX(scale);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });


        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_thumbs.setLayoutManager(layoutManager1);
        adapterThumbs = new RecyclerView.Adapter<ThumbsViewHolder>() {
            @NonNull
            @Override
            public ThumbsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                return new ThumbsViewHolder(LayoutInflater.from(PosterChooseActivity.this).inflate(R.layout.item_poster_thumb, null, true));
            }

            @Override
            public void onBindViewHolder(@NonNull ThumbsViewHolder viewHolder, int i) {
                viewHolder.bindData(i, list.get(i));
            }


            @Override
            public int getItemCount() {
                return list == null ? 0 : list.size();
            }
        };
        rv_thumbs.setAdapter(adapterThumbs);


    }
    /**
     * Margins around each poster page, in dp and converted with dpToPx; bindData subtracts each
     * value twice from the list size when fitting the poster.
     */
    private int MARGIN_HORIZONTAL_DP = 15; // 水平间距 15dp
    private int MARGIN_VERTICAL_DP = 20; // 垂直间距 20dp
    class PostViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        PosterContainer posterView;

        public PostViewHolder(LinearLayout linearLayout) {
            super(linearLayout);
            this.linearLayout = linearLayout;
        }

        public void bindData(PosterBean.Poster bean) {
            // Holders are recycled, so the previous poster is removed before the new one is added.
            linearLayout.removeAllViews();
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            ((LinearLayout.LayoutParams) params).setMargins(
                    dpToPx(MARGIN_HORIZONTAL_DP),
                    dpToPx(MARGIN_VERTICAL_DP),
                    dpToPx(MARGIN_HORIZONTAL_DP),
                    dpToPx(MARGIN_VERTICAL_DP)
            );
            linearLayout.setLayoutParams(params);
            linearLayout.setGravity(Gravity.CENTER);
            posterView = new PosterContainer(PosterChooseActivity.this);
            posterView.setPoster(bean);
            // Fits the poster inside the list minus the margins, taking the smaller axis ratio so
            // the aspect is kept. Example at density 3 in a 1080×1600 list: the room is 990×1480,
            // and a poster reporting 750×1334 gives scaleX 1.32 and scaleY about 1.11, so 1.11 is
            // used. Scaling changes only how the view is drawn, not its measured size.
            float scaleX = (rv_posters.getWidth() - dpToPx(MARGIN_HORIZONTAL_DP * 2)) / (posterView.getViewWidth() * 1.0f);
            float scaleY = (rv_posters.getHeight() - dpToPx(MARGIN_VERTICAL_DP * 2)) / (posterView.getViewHeight() * 1.0f);
            float scale = Math.min(scaleX, scaleY);
            posterView.setScaleY(scale);
            posterView.setScaleX(scale);
            linearLayout.addView(posterView);

        }
    }

    class ThumbsViewHolder extends RecyclerView.ViewHolder {
        View rl_thumb;
        ImageView img_thumb;

        public ThumbsViewHolder(View itemView) {
            super(itemView);
            rl_thumb = itemView.findViewById(R.id.rl_thumb);
            img_thumb = itemView.findViewById(R.id.img_thumb);
        }

        public void bindData(int position, PosterBean.Poster posterBean) {
            // The highlight comes from the seleted flag that setSelect maintains; a click selects
            // the position this holder was bound to.
            rl_thumb.setSelected(posterBean.seleted);
            rl_thumb.setOnClickListener(v -> setSelect(position));
            Glide.with(PosterChooseActivity.this)
                    .load(posterBean.thumb)
                    .into(img_thumb);
        }
    }

    /**
     * Ignores a null list and any out-of-range position, including -1. Otherwise it sets the flag
     * only on the chosen poster, redraws the thumbnails, and scrolls both lists so the chosen item
     * comes into view.
     */
    public void setSelect(int position) {
        if (list == null || position < 0 || position >= list.size()) return;
        currentIndex = position;
        if (list != null)
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSeleted(position == i);
                adapterThumbs.notifyDataSetChanged();
                rv_posters.smoothScrollToPosition(position);
                rv_thumbs.smoothScrollToPosition(position);
            }
    }

    private int dpToPx(int dp) {
        // Adds 0.5 before truncating, which rounds to the nearest pixel: 15 dp at density 2.75 is
        // 41.25, giving 41. It uses the system display metrics, not the activity's.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_poster_choose;
    }

    @Override
    protected void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }


    @OnClick({R.id.img_back, R.id.txt_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_share:
                try {
                    // Finds the selected poster's view by its offset from the first visible child,
                    // which assumes children are ordered by position. If that view is not laid
                    // out, the lookup or a cast fails and the catch below swallows the error, so
                    // the tap only prints a stack trace.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rv_posters.getLayoutManager();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    LinearLayout linearLayout = (LinearLayout) rv_posters.getChildAt(currentIndex - firstVisibleItemPosition);
                    PosterContainer v = (PosterContainer) linearLayout.getChildAt(0);
                    // Sharing is refused until the container reports its pictures as loaded, so a
                    // half-drawn bitmap is never sent.
                    if (v.checkPicLoad()) {
                        if (mode == 0) {
                            // Modes 0 and 2 send the compressed view bitmap, passing 0 or 1 as the
                            // second argument; mode 3 saves the picture instead.
                            ShareUtils.WXShareImage(this, 0, ShareUtils.compressImage(v.getViewBitmap(), 500, 10));
                        } else if (mode == 2) {
                            ShareUtils.WXShareImage(this, 1, ShareUtils.compressImage(v.getViewBitmap(), 500, 10));
                        } else if (mode == 3) {
                            v.savePicture();
                        }
                    } else {
                        ToastUtil.showShort(this, "海报还没有全部加载完成，请等待");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
