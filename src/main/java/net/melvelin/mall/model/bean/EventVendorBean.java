/*
 * Holds a list of ChainsBean entries, each with a String bindId, a ChainBean from the same package
 * and three int flags: canRefuse, canPass and canDelete. The flags are plain ints with no logic
 * here, and nothing in this class turns them into booleans.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class EventVendorBean {
    private List<ChainsBean> chains;

    public List<ChainsBean> getChains() {
        return chains;
    }

    public static class ChainsBean {
        private String bindId;
        private ChainBean chain;
        private int canRefuse;
        private int canPass;
        private int canDelete;

        public String getBindId() {
            return bindId;
        }

        public ChainBean getChain() {
            return chain;
        }

        public int getCanRefuse() {
            return canRefuse;
        }

        public int getCanPass() {
            return canPass;
        }

        public int getCanDelete() {
            return canDelete;
        }
    }
}
