/*
 * Holds a list of zones and one current zone info, both using the same InfoBean shape with name,
 * flag, app id, ICP text, agreement URL and logo.
 */
package net.melvelin.mall.model.bean;

import java.util.ArrayList;

public class ZoneInfoBean {
     /**
      * Package-private and never initialized, so getZones() returns null until set; the list is
      * returned directly, so a caller's changes alter this object's list.
      */
     ArrayList<InfoBean> zones;
     private InfoBean info;

    public ArrayList<InfoBean> getZones() {
        return zones;
    }

    public void setZones(ArrayList<InfoBean> zones) {
        this.zones = zones;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Shared shape for list entries and the single info object; every field is a string, so even
     * the app id, shown above as "0L", stays text.
     */
    public static class InfoBean {
        /**
         * wechatOpenAppId : 0L
         * domainIcp : 测试icp
         * userAgreementUrl : xxxx
         */

        private String flag;
        private String name;
        private String wechatOpenAppId;
        private String domainIcp;
        private String userAgreementUrl;
        private String logo;

        public String getFlag()
        {
            return flag;
        }

        public void setFlag(String flag)
        {
            this.flag = flag;
        }
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWechatOpenAppId() {
            return wechatOpenAppId;
        }

        public void setWechatOpenAppId(String wechatOpenAppId) {
            this.wechatOpenAppId = wechatOpenAppId;
        }

        public String getDomainIcp() {
            return domainIcp;
        }

        public void setDomainIcp(String domainIcp) {
            this.domainIcp = domainIcp;
        }

        public String getUserAgreementUrl() {
            return userAgreementUrl;
        }

        public void setUserAgreementUrl(String userAgreementUrl) {
            this.userAgreementUrl = userAgreementUrl;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
