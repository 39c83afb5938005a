/*
 * Fills the container view with a tree view of generated sample nodes, fully expanded. initView
 * looks up the container and creates the empty root. initData builds the tree under that root,
 * wraps it in a TreeView whose node views come from MyNodeViewFactory, and adds it at full size.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;

import me.texy.treeview.TreeNode;
import me.texy.treeview.TreeView;

import net.melvelin.mall.R;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IProductPreviewContract;
import net.melvelin.mall.presenter.ProductPreviewPresenter;
import net.melvelin.mall.view.widget.TreeView.MyNodeViewFactory;

@CreatePresenterAnnotation(ProductPreviewPresenter.class)
public class ProductPreviewActivity extends CommonMvpActivity<IProductPreviewContract.View, IProductPreviewContract.Presenter> implements IProductPreviewContract.View {


    private TreeNode root;

    private TreeView treeView;

    private ViewGroup viewGroup;

    @Override
    public int setLayoutId() {
        return R.layout.activity_product_preview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The cast throws ClassCastException unless the container is a RelativeLayout.
        viewGroup = (RelativeLayout) findViewById(R.id.container);

        root = TreeNode.root();
    }

    /**
     * Adds 20 top-level nodes, each with 10 children that each hold 5 grandchildren, giving 20 +
     * 200 + 1000 = 1200 nodes, with setLevel matching depth 0, 1 and 2. root is never cleared, so
     * a second call appends another copy.
     */
    private void buildTree() {
        for (int i = 0; i < 20; i++) {
            TreeNode parent = new TreeNode(new String("Parent  No." + i));
            parent.setLevel(0);
            for (int j = 0; j < 10; j++) {
                TreeNode child = new TreeNode(new String("Child No." + j));
                child.setLevel(1);
                for (int k = 0; k < 5; k++) {
                    TreeNode grandchild = new TreeNode(new String("Grand Child No." + k));
                    grandchild.setLevel(2);
                    child.addChild(grandchild);
                }
                parent.addChild(child);
            }
            root.addChild(parent);
        }
    }


    @Override
    protected void initData() {

        buildTree();

        // buildTree runs first, so the TreeView is created over the finished tree; expandAll after
        // addView opens every level.
        treeView = new TreeView(root, this, new MyNodeViewFactory());
        View view = treeView.getView();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewGroup.addView(view);

        treeView.expandAll();

    }


}
