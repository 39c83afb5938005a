/*
 * Bundles an existing SKU with an edited price, type text and count; each setter returns this, so
 * the values can be set in one chain, e.g. new
 * SkuEditInfoBean().setOrginBean(sku).setNewPirce("9.90").setCount("3").
 */
package net.melvelin.mall.model.bean;

public class SkuEditInfoBean {
    /**
     * Holds the reference as given, so later changes to that SkuBean object show up here too.
     */
    ProductSkuBean.SkuBean orginBean;
    String newPirce;
    String typeText;
    String count;


    public String getTypeText()
    {
        return typeText;
    }

    public SkuEditInfoBean setTypeText(String typeText)
    {
        this.typeText = typeText;
        return this;
    }

    public ProductSkuBean.SkuBean getOrginBean() {
        return orginBean;
    }

    public SkuEditInfoBean setOrginBean(ProductSkuBean.SkuBean orginBean)
    {
        this.orginBean = orginBean;
        return this;
    }

    public String getCount() {
        return count;
    }

    public SkuEditInfoBean setCount(String count) {
        this.count = count;
        return this;
    }

    public String getNewPirce() {
        return newPirce;
    }

    public SkuEditInfoBean setNewPirce(String newPirce) {
        this.newPirce = newPirce;
        return this;
    }
}
