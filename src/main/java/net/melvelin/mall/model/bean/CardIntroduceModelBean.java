/*
 * Carries one list of template strings, tpls, which is null until set.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class CardIntroduceModelBean {
	private List<String> tpls;

	public List<String> getTpls() {
		return tpls;
	}

	public void setTpls(List<String> tpls) {
		this.tpls = tpls;
	}

}
