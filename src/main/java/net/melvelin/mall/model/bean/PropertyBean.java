/*
 * Holds one list of ChooseBean entries under properties; it is null until setProperties is called.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class PropertyBean {

	private List<ChooseBean> properties;

	public List<ChooseBean> getProperties() {
		return properties;
	}

	public void setProperties(List<ChooseBean> properties) {
		this.properties = properties;
	}

}
