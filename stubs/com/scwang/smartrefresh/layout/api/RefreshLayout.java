// Stand-in for SmartRefreshLayout, which no registry serves: the layout type handed to the
// refresh and load-more callbacks (written from the app's callers).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void autoRefresh();

    void finishRefresh();

    void finishLoadMore();

    void setEnableLoadMore(boolean enabled);
}
