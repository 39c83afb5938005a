/*
 * One entry in a chain choice list: the chain, its union (carrying only a name), a role string,
 * and a selected flag held as an int.
 */
package net.melvelin.mall.model.bean;

public class ChainChooseItemBean {
    private ChainBean chain;
    private UnionBean union;
    private String role;
    private int selected;

    public ChainBean getChain() {
        return chain;
    }

    public UnionBean getUnion() {
        return union;
    }

    public String getRole() {
        return role;
    }

    public int getSelected() {
        return selected;
    }

    public static class UnionBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
