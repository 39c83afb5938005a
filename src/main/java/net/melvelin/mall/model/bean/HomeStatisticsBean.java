/*
 * Holds five int statistics: hide, uv, payUserCount, pv and payCount. Each is initialised to 0, so
 * any value never set reads as 0.
 */
package net.melvelin.mall.model.bean;

public class HomeStatisticsBean {
	/**
	 * "hide": 0, "uv": 95, "payUserCount": 10, "pv": 100, "payCount": 50
	 */

	private int hide = 0;
	private int uv = 0;
	private int payUserCount = 0;
	private int pv = 0;
	private int payCount = 0;

	public int getHide() {
		return hide;
	}

	public void setHide(int hide) {
		this.hide = hide;
	}

	public int getUv() {
		return uv;
	}

	public void setUv(int uv) {
		this.uv = uv;
	}

	public int getPayUserCount() {
		return payUserCount;
	}

	public void setPayUserCount(int payUserCount) {
		this.payUserCount = payUserCount;
	}

	public int getPv() {
		return pv;
	}

	public void setPv(int pv) {
		this.pv = pv;
	}

	public int getPayCount() {
		return payCount;
	}

	public void setPayCount(int payCount) {
		this.payCount = payCount;
	}

}
