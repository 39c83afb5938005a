package net.melvelin.mall.view.widget;

import android.view.View;
import android.widget.TextView;

import me.texy.treeview.TreeNode;
import me.texy.treeview.base.BaseNodeViewBinder;
import me.texy.treeview.base.BaseNodeViewFactory;

/**
 * Row binders for the tree list (me.texy.treeview.TreeView).
 */
public class TreeView {

    /**
     * Gives every level the same binder: the row shows the node's value as text.
     */
    public static class MyNodeViewFactory extends BaseNodeViewFactory {

        @Override
        public BaseNodeViewBinder getNodeViewBinder(View view, int level) {
            return new TextNodeViewBinder(view);
        }
    }

    static class TextNodeViewBinder extends BaseNodeViewBinder {
        TextView textView;

        TextNodeViewBinder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }

        @Override
        public void bindView(TreeNode treeNode) {
            textView.setText(String.valueOf(treeNode.getValue()));
        }
    }
}
