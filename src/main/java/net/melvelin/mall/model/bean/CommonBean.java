/*
 * Declares an empty class; instances carry no fields or data.
 */
package net.melvelin.mall.model.bean;

public class CommonBean {

}
