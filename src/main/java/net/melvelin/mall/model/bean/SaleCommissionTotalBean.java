/*
 * Holds a commission summary as five amounts, stored and returned as strings exactly as set, so
 * any arithmetic or formatting is left to callers.
 */
package net.melvelin.mall.model.bean;

public class SaleCommissionTotalBean {
   private String total  ;    //累计收益
   private String totalWithdraw  ;   //累计提现
   private String unConfirm  ;    //待确认金额
   private String totalConfirm   ;  //总确认金额
    /**
     * Like the other amounts, this stays null until set, so a reader must handle null as well as
     * non-numeric text.
     */
    private String canWithdrawBalance;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotalWithdraw() {
        return totalWithdraw;
    }

    public void setTotalWithdraw(String totalWithdraw) {
        this.totalWithdraw = totalWithdraw;
    }

    public String getUnConfirm() {
        return unConfirm;
    }

    public void setUnConfirm(String unConfirm) {
        this.unConfirm = unConfirm;
    }

    public String getTotalConfirm() {
        return totalConfirm;
    }

    public void setTotalConfirm(String totalConfirm) {
        this.totalConfirm = totalConfirm;
    }

    public String getCanWithdrawBalance() {
        return canWithdrawBalance;
    }

    public void setCanWithdrawBalance(String canWithdrawBalance) {
        this.canWithdrawBalance = canWithdrawBalance;
    }
}
