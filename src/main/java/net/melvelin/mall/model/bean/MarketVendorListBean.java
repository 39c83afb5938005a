/*
 * Declares an empty class with no fields or methods; instances carry no data.
 */
package net.melvelin.mall.model.bean;

public class MarketVendorListBean {

}
