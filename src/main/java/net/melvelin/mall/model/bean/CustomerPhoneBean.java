/*
 * Holds a single phone String, read-only through getPhone and null until set.
 */
package net.melvelin.mall.model.bean;

public class CustomerPhoneBean {
    private String phone;

    public String getPhone() {
        return phone;
    }
}
