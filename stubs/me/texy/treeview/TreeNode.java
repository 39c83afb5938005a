// Stand-in for the TreeView library (me.texy.treeview), which no registry serves: one node of a tree: its value, level,
// parent, children and whether it is expanded.
package me.texy.treeview;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {

    private Object value;
    private TreeNode parent;
    private final List<TreeNode> children = new ArrayList<>();
    private int level;
    private boolean expanded;

    public TreeNode(Object value) {
        this.value = value;
    }

    /** The invisible top of a tree; its children are the first rows shown. */
    public static TreeNode root() {
        TreeNode root = new TreeNode(null);
        root.setLevel(-1);
        root.expanded = true;
        return root;
    }

    public void addChild(TreeNode treeNode) {
        if (treeNode == null) {
            return;
        }
        treeNode.parent = this;
        children.add(treeNode);
    }

    public Object getValue() {
        return value;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public TreeNode getParent() {
        return parent;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public boolean hasChild() {
        return !children.isEmpty();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
