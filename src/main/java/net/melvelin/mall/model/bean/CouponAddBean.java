/*
 * Wraps the single int couponId shown in the sample; it reads 0 until set.
 */
package net.melvelin.mall.model.bean;

//{
//  "couponId":1234
//}
public class CouponAddBean {

	private int couponId;

	public int getCouponId() {
		return couponId;
	}

	public void setCouponId(int couponId) {
		this.couponId = couponId;
	}

}
