/*
 * Wraps one info block: an addButtonText string, an int canInvite and a list of member counts,
 * each a title with a countText string. The counts stay as text, so no totals are computed here.
 * getInfo returns null if the block was never set.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class SaleInfoBean {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String addButtonText;
        private int canInvite;
        private List<MemberCountsBean> memberCounts;

        public String getAddButtonText() {
            return addButtonText;
        }

        public int getCanInvite() {
            return canInvite;
        }

        public List<MemberCountsBean> getMemberCounts() {
            return memberCounts;
        }

        public static class MemberCountsBean {
            private String title;
            private String countText;

            public String getTitle() {
                return title;
            }

            public String getCountText() {
                return countText;
            }
        }
    }
}
