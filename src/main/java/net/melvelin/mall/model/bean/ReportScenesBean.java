/*
 * Lists scenes, each with an int scene, a title and a select flag that starts false; setSelect is
 * the only way any value here changes after the bean is built.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class ReportScenesBean {
    private List<ScenesBean> scenes;

    public List<ScenesBean> getScenes() {
        return scenes;
    }

    public static class ScenesBean {
        private int scene;
        private String title;
        private boolean select;

        public int getScene() {
            return scene;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
