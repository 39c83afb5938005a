/*
 * Holds one list of SelectBean entries under scenes, each a text/value pair; the list is null
 * until set.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

/**
 * 来源bean
 */
public class ReportScenesBeanTemp {

    /**
     * text : text value : value
     */

    private List<SelectBean> scenes;

    public List<SelectBean> getScenes() {
        return scenes;
    }

    public void setScenes(List<SelectBean> scenes) {
        this.scenes = scenes;
    }
}
