/*
 * Holds a list of ChooseBean entries under scenes, each a text/value pair as sketched below. The
 * list starts empty.
 */
package net.melvelin.mall.model.bean;

import java.util.ArrayList;
import java.util.List;

// "scenes": [
// {
// "text": "text",
// "value": "value"
// }
// ]

public class CustomerSencesBean {
	private List<ChooseBean> scenes = new ArrayList<>();

	public List<ChooseBean> getScenes() {
		return scenes;
	}

	public void setScenes(List<ChooseBean> scenes) {
		this.scenes = scenes;
	}

}
