// Stand-in for the TreeView library (me.texy.treeview), which no registry serves: the app's factory of row binders,
// asked once per row view with the level of the nodes that row shows.
package me.texy.treeview.base;

import android.view.View;

public abstract class BaseNodeViewFactory {

    /**
     * @param view  the row view the tree made (a TextView, indented by level)
     * @param level the level of the nodes this row will show
     */
    public abstract BaseNodeViewBinder getNodeViewBinder(View view, int level);
}
