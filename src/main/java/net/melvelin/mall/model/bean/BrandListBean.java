/*
 * Wraps the brand list as SelectorBean entries, null until filled.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class BrandListBean {
    private List<SelectorBean> brands;

    public List<SelectorBean> getBrands() {
        return brands;
    }
}
