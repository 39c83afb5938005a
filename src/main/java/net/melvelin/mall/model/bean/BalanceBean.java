/*
 * Holds an account balance, kept as a String rather than a number.
 */
package net.melvelin.mall.model.bean;

public class BalanceBean {
    private String balance;

    public String getBalance() {
        return balance;
    }
}
