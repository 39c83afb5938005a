/*
 * Holds a list of ChainChooseItemBean entries along with the two ints more and start. The list is
 * null until set, and both ints default to 0.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

/**
 * 商户链数据解析工具
 */
public class ChainChooseInfoBean {

	private List<ChainChooseItemBean> chains;

	private int more;
	private int start;

	public int getMore() {
		return more;
	}

	public void setMore(int more) {
		this.more = more;
	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public List<ChainChooseItemBean> getChains() {
		return chains;
	}

	public void setChains(List<ChainChooseItemBean> chains) {
		this.chains = chains;
	}

}
