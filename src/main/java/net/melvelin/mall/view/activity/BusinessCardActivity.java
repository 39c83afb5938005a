/*
 * Shows the business card for the shopId passed in the intent, or a guide image with a create
 * button when the shop has none. The presenter's getBusinessCard result arrives in
 * setBusinessCardData, which either lays out the guide or stores the first card in cardBean and
 * fills the views through refreshUI. Actions that need a card do nothing while cardBean is null.
 * Children that can change the card start with request code 1, and any RESULT_OK reloads it.
 * Toggling the switch sends the video setting to the presenter, whose success callback also
 * reloads.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.suke.widget.SwitchButton;
import com.melvelin.aliplayer.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IBusinessCardContract;
import net.melvelin.mall.model.bean.BusinessCardBean;
import net.melvelin.mall.model.bean.ChooseBean;
import net.melvelin.mall.presenter.BusinessCardPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.utils.RoundImageLoad;
import net.melvelin.mall.view.widget.LinearProgressBar;
import net.melvelin.mall.view.widget.MultiFlowShowRecycleView;

import q.rorbin.badgeview.QBadgeView;

@CreatePresenterAnnotation(BusinessCardPresenter.class)
public class BusinessCardActivity extends CommonMvpActivity<IBusinessCardContract.View, IBusinessCardContract.Presenter>
        implements IBusinessCardContract.View {

    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.img_guide)
    ImageView img_guide;
    @BindView(R.id.sv_has_bscard)
    ScrollView ll_has_bscard;
    @BindView(R.id.ll_no_bscard)
    LinearLayout ll_no_bscard;
    @BindView(R.id.txt_title)
    TextView tv_title;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rl_title_bar;
    @BindView(R.id.v_divider)
    View v_divider;
    @BindView(R.id.img_header)
    ImageView img_header;
    @BindView(R.id.tv_uname)
    TextView tv_uname;
    @BindView(R.id.tv_uposition)
    TextView tv_uposition;
    @BindView(R.id.tv_career)
    TextView tv_career;
    @BindView(R.id.recycler_view_tags)
    MultiFlowShowRecycleView mRecycleViewTags;
    @BindView(R.id.tv_contract)
    TextView tv_contract;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.tv_wechat)
    TextView tv_wechat;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;

    /**
     * The only card shown: null until setBusinessCardData receives a non-empty list, then the
     * first entry of that list.
     */
    BusinessCardBean.CardsBean cardBean;
    int shopId = 0;
    @BindView(R.id.ll_customer)
    LinearLayout ll_customer;
    @BindView(R.id.progress)
    LinearProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tv_progress;

    /**
     * Set in onActivityResult from whether the no-card layout was showing when a child returned.
     */
    boolean showCreateTips = false;
    QBadgeView qBadgeView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        qBadgeView = new QBadgeView(this);
        // The badge on the comment row shows the count from getUnMarkComments, set in refreshUI.
        qBadgeView.setGravityOffset(10, 5, true).bindTarget(ll_comment);
    }

    @Override
    protected void initData() {
        shopId = getIntent().getIntExtra("shopId", 0);
        tv_title.setText(getIntent().getStringExtra("title"));
        txtRight.setText("编辑信息");
        txtRight.setTextColor(getResources().getColor(R.color.white));
        getMvpPresenter().getBusinessCard(shopId);

        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Each toggle sends the new state to the presenter as 1 or 0 through
                // switchShowVideo.
                switchShowVideo(isChecked);
            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_businesscard;
    }

    @OnClick({R.id.img_back, R.id.txt_right, R.id.btn_create, R.id.btn_edit, R.id.ll_comment,
            R.id.ll_video, R.id.ll_customer, R.id.ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_share:
                // Share needs the card id, so it does nothing before a card has loaded; the id is
                // sent as a string.
                if (cardBean != null)
                    DialogUtils.showShareDialog(this, 0, 28, "" + cardBean.getCardId(), true);
                break;
            case R.id.btn_create:
                // Create needs only shopId, not a card; its result reloads through
                // onActivityResult.
                startActivityForResult(new Intent(this, BusinessCardAddActivity.class).putExtra("shopId", shopId), 1);
                break;
            case R.id.ll_comment:
                if (cardBean != null)
                    startActivity(new Intent(this, CommentRecordActivity.class)
                            .putExtra("shopId", shopId)
                            .putExtra("cardId", cardBean.getCardId()));
                break;
            case R.id.ll_video:
                // The card's current video value goes along under "enable", next to the shop and
                // card ids.
                if (cardBean != null)
                    startActivityForResult(new Intent(this, BusinessCardVideoManageActivity.class)
                            .putExtra("shop_id", shopId)
                            .putExtra("card_id", cardBean.getCardId())
                            .putExtra("enable", cardBean.getVideo()), 1);
                break;
            case R.id.ll_customer:
                if (cardBean != null)
                    startActivity(new Intent(this, CustomerRecordActivity.class)
                            .putExtra("shopId", shopId)
                            .putExtra("cardId", cardBean.getCardId()));
                break;
            case R.id.btn_edit:
            // The edit button and the title-bar text open the same editor, passing the loaded card
            // as JSON under "cardsBean".
            case R.id.txt_right:
                if (cardBean != null)
                    startActivityForResult(new Intent(this, BusinessCardAddActivity.class)
                            .putExtra("shopId", shopId)
                            .putExtra("cardsBean", new Gson().toJson(cardBean)), 1);
                break;
        }
    }

    private void switchShowVideo(boolean enable) {
        // Reads cardBean directly, so a card must have loaded before the switch is toggled.
        getMvpPresenter().switchShowVideo(cardBean.getCardId(), shopId, enable ? 1 : 0);
    }

    @Override
    public void setBusinessCardData(BusinessCardBean data) {
        // A null or empty card list means the shop has no card yet; the title bar turns white with
        // dark text and the guide layout is shown.
        if (data.getCards() == null || data.getCards().size() == 0) {
            ll_has_bscard.setVisibility(View.GONE);
            int padding = ScreenUtil.dip2px(20);
            int imgWidth = ScreenUtils.getWidth(this) - padding;
            // Scales the guide image to the screen width minus 20dp while keeping the server's
            // aspect ratio. Adding 0.0f makes the division float: with a 1020px width and a
            // 750x1500 image the height is 1020 / 750.0 * 1500 = 2040, where integer division
            // would give 1 * 1500 = 1500.
            int imgHeight = (int) (imgWidth / (0.0f + data.getWidth()) * data.getHeight());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imgWidth, imgHeight);
            img_guide.setLayoutParams(lp);
            RoundImageLoad.loadImageNormal(this, data.getImage(), img_guide);
            img_bg.setVisibility(View.GONE);
            rl_title_bar.setBackgroundColor(getResources().getColor(R.color.white));
            img_back.setImageResource(R.drawable.ic_back_black);
            tv_title.setTextColor(getResources().getColor(R.color.color_333333));
            v_divider.setVisibility(View.VISIBLE);
            txtRight.setVisibility(View.GONE);
            ll_no_bscard.setVisibility(View.VISIBLE);
        } else {
            this.cardBean = data.getCards().get(0);
            // Any exception from refreshUI is printed and swallowed, so the edit text is still
            // shown and hideProgress still runs.
            try {
                refreshUI();
            } catch (Exception e) {
                e.printStackTrace();
            }
            txtRight.setVisibility(View.VISIBLE);
        }
        hideProgress();
    }

    @Override
    public void switchVideoEnableSuccess() {
        // Reloads the card so the switch and fields match the server after a change.
        getMvpPresenter().getBusinessCard(shopId);
    }

    private void refreshUI() {
        // Reached only if the list held a null first entry; the no-card layout is shown without
        // the guide-image setup.
        if (this.cardBean == null) {
            ll_has_bscard.setVisibility(View.GONE);
            ll_no_bscard.setVisibility(View.VISIBLE);
            return;
        }
        // The card layout puts a transparent title bar over img_bg with a white back icon and
        // title, the reverse of the no-card styling.
        v_divider.setVisibility(View.GONE);
        img_bg.setVisibility(View.VISIBLE);
        rl_title_bar.setBackgroundColor(Color.TRANSPARENT);
        img_back.setImageResource(R.drawable.ic_back_white);
        tv_title.setTextColor(getResources().getColor(R.color.white));
        RoundImageLoad.loadImageNormal(this, cardBean.getAvatar(), img_header);
        tv_uname.setText(cardBean.getName());
        tv_uposition.setText(cardBean.getPosition());
        tv_career.setText(cardBean.getCareerText());
        tv_contract.setText(cardBean.getContact());
        tv_intro.setText(cardBean.getIntro());
        tv_wechat.setText(cardBean.getWechatNum());
        switchButton.setChecked(cardBean.getVideo() == 1);

        List<ChooseBean> tagList = new ArrayList<>();
        // Each tag becomes a preselected ChooseBean keyed by its type as a string; the tag view is
        // hidden when the list is empty.
        for (BusinessCardBean.CardsBean.TagListBean bean : cardBean.getTagList()) {
            ChooseBean tag = new ChooseBean("" + bean.getType(), bean.getTypeText());
            tag.setSelected(1);
            tagList.add(tag);
        }
        mRecycleViewTags.setItemLayoutId(R.layout.item_multi_tags_select_small);
        mRecycleViewTags.setVisibility(tagList.size() > 0 ? View.VISIBLE : View.GONE);
        mRecycleViewTags.showMultiData(tagList);
        // The count is clamped to the range 0 to 99, so 150 shows 99 and -3 shows 0.
        if (qBadgeView != null)
            qBadgeView.setBadgeNumber(cardBean.getUnMarkComments() < 0 ? 0
                    : (cardBean.getUnMarkComments() > 99 ? 99 : cardBean.getUnMarkComments()));

        ll_has_bscard.setVisibility(View.VISIBLE);
        ll_no_bscard.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Captured before the reload, which can change which layout is visible.
            if (ll_no_bscard.getVisibility() == View.VISIBLE) showCreateTips = true;
            else showCreateTips = false;

            // The progress shown here is hidden at the end of setBusinessCardData.
            showProgress();
            getMvpPresenter().getBusinessCard(shopId);
        }
    }
}
