// Stand-in for the TreeView library (me.texy.treeview), which no registry serves: shows a tree of nodes as a list
// (a RecyclerView of the expanded part of the tree, each row indented by level). A click on a row with children
// expands or collapses it; the app's binders fill each row for its node.
package me.texy.treeview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.texy.treeview.base.BaseNodeViewBinder;
import me.texy.treeview.base.BaseNodeViewFactory;

public class TreeView {

    private final TreeNode root;
    private final Context context;
    private final BaseNodeViewFactory baseNodeViewFactory;
    private RecyclerView rootView;
    private TreeAdapter adapter;

    public TreeView(TreeNode root, Context context, BaseNodeViewFactory baseNodeViewFactory) {
        this.root = root;
        this.context = context;
        this.baseNodeViewFactory = baseNodeViewFactory;
    }

    public View getView() {
        if (rootView == null) {
            rootView = new RecyclerView(context);
            rootView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new TreeAdapter();
            rootView.setAdapter(adapter);
        }
        return rootView;
    }

    /** Expands every node, so the whole tree shows. */
    public void expandAll() {
        setExpandedBelow(root, true);
        refresh();
    }

    private static void setExpandedBelow(TreeNode node, boolean expanded) {
        for (TreeNode child : node.getChildren()) {
            child.setExpanded(expanded);
            setExpandedBelow(child, expanded);
        }
    }

    private void refresh() {
        if (adapter != null) {
            adapter.refresh();
        }
    }

    /** The nodes shown: the root's children and, below each expanded node, its children, in tree order. */
    private static void collectVisible(TreeNode node, List<TreeNode> out) {
        for (TreeNode child : node.getChildren()) {
            out.add(child);
            if (child.isExpanded()) {
                collectVisible(child, out);
            }
        }
    }

    private class TreeAdapter extends RecyclerView.Adapter<BaseNodeViewBinder> {

        private final List<TreeNode> visible = new ArrayList<>();

        TreeAdapter() {
            collectVisible(root, visible);
        }

        void refresh() {
            visible.clear();
            collectVisible(root, visible);
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return visible.get(position).getLevel();
        }

        @Override
        public BaseNodeViewBinder onCreateViewHolder(ViewGroup parent, int level) {
            float density = parent.getResources().getDisplayMetrics().density;
            // This stub makes each row itself as a TextView and indents it by 16 dp for each
            // level. The real TreeView instead inflates the layout that the node's binder names
            // and leaves indentation to that layout.
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setMinHeight((int) (44 * density));
            row.setGravity(Gravity.CENTER_VERTICAL);
            int pad = (int) (16 * density);
            row.setPadding(pad + Math.max(0, level) * pad, 0, pad, 0);
            return baseNodeViewFactory.getNodeViewBinder(row, level);
        }

        @Override
        public void onBindViewHolder(final BaseNodeViewBinder holder, int position) {
            final TreeNode node = visible.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (node.hasChild()) {
                        toggle(node);
                    }
                }
            });
            holder.bindView(node);
        }

        @Override
        public int getItemCount() {
            return visible.size();
        }

        private void toggle(TreeNode node) {
            int position = visible.indexOf(node);
            if (position < 0) {
                return;
            }
            if (node.isExpanded()) {
                List<TreeNode> below = new ArrayList<>();
                collectVisible(node, below);
                node.setExpanded(false);
                visible.subList(position + 1, position + 1 + below.size()).clear();
                notifyItemChanged(position);
                notifyItemRangeRemoved(position + 1, below.size());
            } else {
                node.setExpanded(true);
                List<TreeNode> below = new ArrayList<>();
                collectVisible(node, below);
                visible.addAll(position + 1, below);
                notifyItemChanged(position);
                notifyItemRangeInserted(position + 1, below.size());
            }
        }
    }
}
