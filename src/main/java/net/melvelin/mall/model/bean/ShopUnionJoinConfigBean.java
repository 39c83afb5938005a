/*
 * Holds two int permission flags read from a payload; each is 0 when its key is absent or the
 * object is freshly built.
 */
package net.melvelin.mall.model.bean;

public class ShopUnionJoinConfigBean {

    /**
     * canAdd : 0
     * canJoin : 1
     */

    private int canAdd;
    private int canJoin;

    public int getCanAdd() {
        return canAdd;
    }

    public void setCanAdd(int canAdd) {
        this.canAdd = canAdd;
    }

    public int getCanJoin() {
        return canJoin;
    }

    public void setCanJoin(int canJoin) {
        this.canJoin = canJoin;
    }
}
