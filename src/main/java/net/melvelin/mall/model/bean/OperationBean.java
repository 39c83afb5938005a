/*
 * Holds eight int permission flags, such as canCreateShop and canUseOrder. Each is initialised to
 * 0, so a flag never set reads as 0.
 */
package net.melvelin.mall.model.bean;

public class OperationBean {
    /**
     * canCreateShop : 0
     * canCreateProduct : 0
     * canDirectSell : 0
     * canIndirectSell : 0
     * canUseCoupon : 0
     * canCreateChain : 0
     * canDirectPromotionSell : 0
     * canUseOrder : 0
     */

    private int canCreateShop = 0;
    /**
     * Like canCreateShop above, this flag and the ones after it are plain ints. Nothing limits
     * them to 0 and 1, so the caller decides how a nonzero value is read.
     */
    private int canCreateProduct = 0;
    private int canDirectSell = 0;
    private int canIndirectSell = 0;
    private int canUseCoupon = 0;
    private int canCreateChain = 0;
    private int canDirectPromotionSell = 0;
    private int canUseOrder = 0;

    /**
     * Each getter returns its stored flag unchanged, with no conversion to boolean, so a new
     * instance returns 0 from all eight.
     */
    public int getCanCreateChain() {
        return canCreateChain;
    }

    /**
     * Setters accept any int, including negatives, and store it as given.
     */
    public void setCanCreateChain(int canCreateChain) {
        this.canCreateChain = canCreateChain;
    }

    public int getCanCreateShop() {
        return canCreateShop;
    }

    public void setCanCreateShop(int canCreateShop) {
        this.canCreateShop = canCreateShop;
    }

    public int getCanCreateProduct() {
        return canCreateProduct;
    }

    public void setCanCreateProduct(int canCreateProduct) {
        this.canCreateProduct = canCreateProduct;
    }

    public int getCanDirectSell() {
        return canDirectSell;
    }

    public void setCanDirectSell(int canDirectSell) {
        this.canDirectSell = canDirectSell;
    }

    public int getCanIndirectSell() {
        return canIndirectSell;
    }

    public void setCanIndirectSell(int canIndirectSell) {
        this.canIndirectSell = canIndirectSell;
    }

    public int getCanUseCoupon() {
        return canUseCoupon;
    }

    public void setCanUseCoupon(int canUseCoupon) {
        this.canUseCoupon = canUseCoupon;
    }

    public int getCanDirectPromotionSell() {
        return canDirectPromotionSell;
    }

    public void setCanDirectPromotionSell(int canDirectPromotionSell) {
        this.canDirectPromotionSell = canDirectPromotionSell;
    }

    public int getCanUseOrder() {
        return canUseOrder;
    }

    public void setCanUseOrder(int canUseOrder) {
        this.canUseOrder = canUseOrder;
    }
}
