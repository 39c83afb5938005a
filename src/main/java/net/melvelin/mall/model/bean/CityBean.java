/*
 * Lists regions, each with a string id, a name and a numeric regionType.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class CityBean {
    private List<RegionsBean> regions;

    public List<RegionsBean> getRegions() {
        return regions;
    }

    public static class RegionsBean {
        /**
         * regionId is a String, so compare it with equals rather than as a number.
         */
        private String regionId;
        private String regionName;
        private int regionType;

        public String getRegionId() {
            return regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public int getRegionType() {
            return regionType;
        }
    }
}
