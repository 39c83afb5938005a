/*
 * Holds one account string in a package-private field, reached through plain accessors.
 */
package net.melvelin.mall.model.bean;

public class NimAccountBean {
    String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
