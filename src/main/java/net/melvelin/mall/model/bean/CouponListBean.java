/*
 * Holds a list of coupon items with the accompanying more and start ints. Each CouponItemBean
 * wraps one CouponBean plus a favouriteId, revenue, share text and a favourite flag. CouponBean
 * carries the coupon's ID, name, amount, price and two display texts.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class CouponListBean {

	/**
	 * more : 1 start : 20 items : [{"coupon":{"couponId":1234,"name":"商品名称",
	 * "amount":100.00,"expireTime":"2017-04-30","price":100.00},
	 * "favouriteId":123,"tip":"推荐文案","revenue":1000.00,"shareText":"分享文案"}]
	 */

	private int more;
	/**
	 * start and more are plain ints, so both read 0 when unset. The sample shows more as 1 and
	 * start as 20.
	 */
	private int start;
	private List<CouponItemBean> items;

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

	public List<CouponItemBean> getItems() {
		return items;
	}

	public void setItems(List<CouponItemBean> items) {
		this.items = items;
	}

	/**
	 * ColectionListBean.CouponBeanX reuses this class for its coupon entries, so changing it also
	 * changes the shape of that list.
	 */
	public static class CouponItemBean {
		/**
		 * coupon : {"couponId":1234,"name":"商品名称","amount":100.00,"expireTime":
		 * "2017-04-30","price":100.00} favouriteId : 123 tip : 推荐文案 revenue :
		 * 1000.00 shareText : 分享文案
		 */

		private CouponBean coupon;
		private int favouriteId;
		private double revenue;
		private String shareText;
		/**
		 * Per the trailing note, 1 means favourited and 0 means not. An unset value reads 0, that
		 * is, not favourited.
		 */
		private int favourite;// 收藏 1:已收藏,0:未收藏

		public int getFavouriteId() {
			return favouriteId;
		}

		public void setFavouriteId(int favouriteId) {
			this.favouriteId = favouriteId;
		}

		public CouponBean getCoupon() {
			return coupon;
		}

		public void setCoupon(CouponBean coupon) {
			this.coupon = coupon;
		}

		public double getRevenue() {
			return revenue;
		}

		public void setRevenue(double revenue) {
			this.revenue = revenue;
		}

		public String getShareText() {
			return shareText;
		}

		public void setShareText(String shareText) {
			this.shareText = shareText;
		}

		public int getFavourite() {
			return favourite;
		}

		public void setFavourite(int favourite) {
			this.favourite = favourite;
		}

		/**
		 * amount and price are doubles, so the sample's 100.00 is held as 100.0.
		 */
		public static class CouponBean {
			/**
			 * couponId : 1234 name : 商品名称 amount : 100.00 expireTime : 2017-04-30
			 * price : 100.00
			 */

			private int couponId;
			private String name;
			private double amount;
			/**
			 * expireTimeText and couponModeText are display strings. The sample in
			 * ColectionListBean shows expireTimeText as null.
			 */
			private String expireTimeText;
			private double price;
			private String couponModeText;

			public String getCouponModeText() {
				return couponModeText;
			}

			public void setCouponModeText(String couponModeText) {
				this.couponModeText = couponModeText;
			}

			public int getCouponId() {
				return couponId;
			}

			public void setCouponId(int couponId) {
				this.couponId = couponId;
			}

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			public double getAmount() {
				return amount;
			}

			public void setAmount(double amount) {
				this.amount = amount;
			}

			public String getExpireTimeText() {
				return expireTimeText;
			}

			public void setExpireTimeText(String expireTimeText) {
				this.expireTimeText = expireTimeText;
			}

			public double getPrice() {
				return price;
			}

			public void setPrice(double price) {
				this.price = price;
			}
		}
	}
}
