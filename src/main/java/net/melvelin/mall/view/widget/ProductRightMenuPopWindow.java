/*
 * A full-width popup menu with four touch targets. The container area dismisses the popup, the add
 * item calls the registered OnClickListener, and the two manage items start BrandManageActivity or
 * CatManageActivity. Every item dismisses the popup after its action. Both showAsDropDown
 * overloads set the popup's height before showing it.
 */
package net.melvelin.mall.view.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import net.melvelin.mall.R;
import net.melvelin.mall.view.activity.BrandManageActivity;
import net.melvelin.mall.view.activity.CatManageActivity;

public class ProductRightMenuPopWindow extends PopupWindow {

    public interface OnClickListener {
        void onClickAddNew();
    }

    private Context context;

    public ProductRightMenuPopWindow(Context context) {
        super(context);
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_product_right_menu, null, true);
        setContentView(view);
        // The width comes from the display width and does not depend on the anchor.
        setWidth(ScreenUtil.getDisplayWidth());
        setBackgroundDrawable(null);

        // The container itself gets a listener, so a tap on it that misses the item rows closes
        // the menu.
        view.findViewById(R.id.ll_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.findViewById(R.id.ll_add_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs whether or not a listener is set.
                if (listenr != null) {
                    listenr.onClickAddNew();
                }
                dismiss();
            }
        });
        view.findViewById(R.id.ll_brand_manage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started with the popup's own context, the one passed to the constructor.
                context.startActivity(new Intent(context, BrandManageActivity.class));
                dismiss();
            }
        });
        view.findViewById(R.id.ll_sort_manage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, CatManageActivity.class));
                dismiss();
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and up, the height is the screen height minus the anchor's on-screen bottom;
        // for example, 1920 − 200 = 1720 px fills the space below the anchor. Earlier versions use
        // MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
            int h = screenHeight - rect.bottom;
            setHeight(h);
        } else {
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Uses the same height rule as the one-argument overload; xoff and yoff are passed only to
        // super.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
            int h = screenHeight - rect.bottom;
            setHeight(h);
        } else {
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    private OnClickListener listenr;

    /**
     * Replaces any earlier listener; a null listener means add clicks only dismiss the popup.
     */
    public void setOnClickListenr(OnClickListener listenr) {
        this.listenr = listenr;
    }
}
