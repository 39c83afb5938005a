/*
 * Holds seven Strings: managerId, token, chainStatus, chainConfigStatus, the two neteaseIm values
 * and phoneNum. phoneNum is the only field with a setter, so it alone can be changed after the
 * bean exists; the rest are read-only.
 */
package net.melvelin.mall.model.bean;

public class LoginBean {
    private String managerId;
    private String token;
    private String chainStatus;
    private String chainConfigStatus;
    private String neteaseImUserId;
    private String neteaseImToken;
    private String phoneNum;

    public String getManagerId() {
        return managerId;
    }

    public String getToken() {
        return token;
    }

    public String getChainStatus() {
        return chainStatus;
    }

    public String getChainConfigStatus() {
        return chainConfigStatus;
    }

    public String getNeteaseImUserId() {
        return neteaseImUserId;
    }

    public String getNeteaseImToken() {
        return neteaseImToken;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
