/*
 * Describes the unions shown to a shop, along with a reject flag and tip; the list starts empty
 * rather than null, so callers can iterate it before any data arrives.
 */
package net.melvelin.mall.model.bean;

import java.util.ArrayList;
import java.util.List;

public class UnionListBean {

    /**
     * reject : 1
     * rejectTip : test
     * unions : [{"unionId": "","name": "","joinStatus": 1,"joinStatusText":"123"}]
     */

    private int reject;
    private String rejectTip;
    /**
     * Only a payload or setUnions can make this null: an explicit JSON null or a null argument
     * replaces the empty default.
     */
    private List<UnionsBean> unions = new ArrayList<>();

    public int getReject() {
        return reject;
    }

    public void setReject(int reject) {
        this.reject = reject;
    }

    public String getRejectTip() {
        return rejectTip;
    }

    public void setRejectTip(String rejectTip) {
        this.rejectTip = rejectTip;
    }

    public List<UnionsBean> getUnions() {
        return unions;
    }

    public void setUnions(List<UnionsBean> unions) {
        this.unions = unions;
    }

    /**
     * One union entry; joinStatus is a code and joinStatusText its display form, held
     * independently, so nothing keeps the two in step.
     */
    public static class UnionsBean {
        /**
         * unionId :
         * name :
         * joinStatus : 1
         * joinStatusText:123
         */

        private String unionId;
        private String name;
        /**
         * An int, so an entry without this key reads 0.
         */
        private int joinStatus;
        private String joinStatusText;

        public int getJoinStatus() {
            return joinStatus;
        }

        public void setJoinStatus(int joinStatus) {
            this.joinStatus = joinStatus;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUnionId() {
            return unionId;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public String getJoinStatusText() {
            return joinStatusText;
        }

        public void setJoinStatusText(String joinStatusText) {
            this.joinStatusText = joinStatusText;
        }
    }
}
