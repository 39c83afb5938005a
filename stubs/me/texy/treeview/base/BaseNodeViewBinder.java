// Stand-in for the TreeView library (me.texy.treeview), which no registry serves: holds one row view and fills it
// for the node shown in it; the tree calls bindView each time the row shows a node.
package me.texy.treeview.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import me.texy.treeview.TreeNode;

public abstract class BaseNodeViewBinder extends RecyclerView.ViewHolder {

    public BaseNodeViewBinder(View itemView) {
        super(itemView);
    }

    public abstract void bindView(TreeNode treeNode);
}
