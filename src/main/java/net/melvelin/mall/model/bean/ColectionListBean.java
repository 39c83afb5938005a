/*
 * Holds a favourites list split into coupon entries in coupons and product entries in products,
 * plus the more and start ints. Each entry type carries a favouriteId, an available int that
 * defaults to 0 and a tip string. Products also add sale, stock and visit counts, revenue and
 * share text.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class ColectionListBean {

	private int more;
	private int start;
	private CouponBeanX coupon;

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

	private List<CouponBeanX> coupons;
	private List<ProductList> products;

	/**
	 * These accessors are named getCouponItems and setCouponItems but read and write the coupons
	 * field. The product pair below likewise reaches products.
	 */
	public List<CouponBeanX> getCouponItems() {
		return coupons;
	}

	public void setCouponItems(List<CouponBeanX> coupons) {
		this.coupons = coupons;
	}

	public List<ProductList> getProductItems() {
		return products;
	}

	public void setProductItems(List<ProductList> products) {
		this.products = products;
	}

	/**
	 * Each product favourite wraps a SaleProductBean.ListBean together with its favouriteId and
	 * per-product figures. revenue is a double, while the counts are ints.
	 */
	public static class ProductList {

		private int favouriteId;
		/**
		 * Initialised to 0, so an entry whose availability is never set reads as 0.
		 */
		private int available = 0;
		private String tip;
		private SaleProductBean.ListBean product;
		private int saleCount;
		private int storage;
		private int visitCount;
		private double revenue;
		private String shareText;

		public int getFavouriteId() {
			return favouriteId;
		}

		public void setFavouriteId(int favouriteId) {
			this.favouriteId = favouriteId;
		}

		public int getAvailable() {
			return available;
		}

		public void setAvailable(int available) {
			this.available = available;
		}

		public String getTip() {
			return tip;
		}

		public void setTip(String tip) {
			this.tip = tip;
		}

		public SaleProductBean.ListBean getProduct() {
			return product;
		}

		public void setProduct(SaleProductBean.ListBean product) {
			this.product = product;
		}

		public int getSaleCount() {
			return saleCount;
		}

		public void setSaleCount(int saleCount) {
			this.saleCount = saleCount;
		}

		public int getStorage() {
			return storage;
		}

		public void setStorage(int storage) {
			this.storage = storage;
		}

		public int getVisitCount() {
			return visitCount;
		}

		public void setVisitCount(int visitCount) {
			this.visitCount = visitCount;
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
	}

	/**
	 * Each coupon favourite wraps a CouponListBean.CouponItemBean and has the same favouriteId,
	 * available and tip fields as ProductList.
	 */
	public static class CouponBeanX {
		/**
		 * Defaults to 0, as ProductList.available does.
		 */
		private int available = 0;

		/**
		 * coupon : {"couponModeText":"京豆回馈","couponId":17,"name":"京豆回馈88-10",
		 * "amount":88,"expireTimeText":null,"price":10}
		 */

		private CouponListBean.CouponItemBean coupon;
		private int favouriteId;
		private String tip;

		public CouponListBean.CouponItemBean getCoupon() {
			return coupon;
		}

		public void setCoupon(CouponListBean.CouponItemBean coupon) {
			this.coupon = coupon;
		}

		public int getFavouriteId() {
			return favouriteId;
		}

		public void setFavouriteId(int favouriteId) {
			this.favouriteId = favouriteId;
		}

		public int getAvailable() {
			return available;
		}

		public void setAvailable(int available) {
			this.available = available;
		}

		public String getTip() {
			return tip;
		}

		public void setTip(String tip) {
			this.tip = tip;
		}
	}
}
