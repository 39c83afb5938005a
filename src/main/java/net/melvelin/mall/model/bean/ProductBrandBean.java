/*
 * Holds a list of SelectBean brand entries, which starts empty and holds the text/value pairs
 * sketched below, along with the ints more and start.
 */
package net.melvelin.mall.model.bean;

import java.util.ArrayList;
import java.util.List;

// "brands": [
// {
// "text": "text",
// "value": "value"
// }
// ]

public class ProductBrandBean {
	/**
	 * more and start are package-private and read 0 until set.
	 */
	int more;
	int start;
	private List<SelectBean> brands = new ArrayList<>();

	public void setMore(int more) {
		this.more = more;
	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public List<SelectBean> getBrands() {
		return brands;
	}

	public void setBrands(List<SelectBean> brands) {
		this.brands = brands;
	}

	public int getMore() {
		return more;
	}

}
