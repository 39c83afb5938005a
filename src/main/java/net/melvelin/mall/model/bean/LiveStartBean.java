/*
 * Wraps one int, liveId, which reads 0 until set.
 */
package net.melvelin.mall.model.bean;

// 创建直播返回
public class LiveStartBean {

	private int liveId;

	public int getLiveId() {
		return liveId;
	}

	public void setLiveId(int liveId) {
		this.liveId = liveId;
	}

}
