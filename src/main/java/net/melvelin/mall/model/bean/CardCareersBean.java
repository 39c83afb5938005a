/*
 * Holds a list of SelectBean entries, each a text/value pair as sketched below.
 */
package net.melvelin.mall.model.bean;

import java.util.ArrayList;
import java.util.List;

// "careers": [
// {
// "text": "text",
// "value": "value"
// }
// ]

public class CardCareersBean {

	/**
	 * A new instance returns an empty list, not null.
	 */
	private List<SelectBean> careers = new ArrayList<>();

	public List<SelectBean> getCareers() {
		return careers;
	}

	public void setCareers(List<SelectBean> careers) {
		this.careers = careers;
	}

}
