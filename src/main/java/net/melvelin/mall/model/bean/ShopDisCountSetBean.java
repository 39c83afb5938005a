/*
 * Declares no fields or methods; it only names a type in this package.
 */
package net.melvelin.mall.model.bean;

public class ShopDisCountSetBean {
}
