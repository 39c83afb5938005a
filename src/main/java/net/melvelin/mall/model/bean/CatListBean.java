/*
 * Wraps the category list as SelectorBean entries, null until filled.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class CatListBean {
    private List<SelectorBean> cats;

    public List<SelectorBean> getCats() {
        return cats;
    }
}
