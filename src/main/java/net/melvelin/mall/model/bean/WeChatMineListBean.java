/*
 * Lists entries by avatar, name, firm and create time, all strings; the list itself is null unless
 * filled, and createTime sorts only as text.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class WeChatMineListBean {
    private List<ListBean> listBeans;

    public List<ListBean> getListBeans() {
        return listBeans;
    }

    public static class ListBean {
        private String avatar;
        private String name;
        private String firm;
        private String createTime;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getFirm() {
            return firm;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
