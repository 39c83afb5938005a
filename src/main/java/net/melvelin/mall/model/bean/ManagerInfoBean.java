/*
 * Wraps one ManagerBean under manager, matching the sample's nested object. ManagerBean holds an
 * ID and a number as ints, text fields for nickname, name, avatar, phone and wechatNum, a sex
 * code, an updated stamp and a showGuide flag.
 */
package net.melvelin.mall.model.bean;

public class ManagerInfoBean {

	/**
	 * manager : {"managerId":1234,"managerNum":"10010","managerNick":"昵称",
	 * "managerName":"真实姓名","managerSex":1,"managerAvatar":"头像",
	 * "phoneNum":"17500000000","wechatNum":"微信号","updated": 1560952126}
	 */

	private ManagerBean manager;

	/**
	 * Returns null until setManager is called, so callers must check it before reading nested
	 * fields.
	 */
	public ManagerBean getManager() {
		return manager;
	}

	public void setManager(ManagerBean manager) {
		this.manager = manager;
	}

	public static class ManagerBean {
		/**
		 * managerId : 1234 managerNum : 10010 managerNick : 昵称 managerName : 真实姓名
		 * managerSex : 1 managerAvatar : 头像 phoneNum : 17500000000 wechatNum
		 * : 微信号 updated : 1560952126
		 */

		private int managerId;
		/**
		 * Held as an int, so any leading zeros in a number would not survive. The sample value
		 * 10010 fits.
		 */
		private int managerNum;
		private String managerNick;
		private String managerName;
		/**
		 * managerSex is an int code; the sample shows 1, and nothing here restricts its range.
		 */
		private int managerSex;
		private String managerAvatar;
		private String phoneNum;
		private String wechatNum;
		/**
		 * showGuide starts at 0 and does not appear in the sample, so it stays 0 unless set
		 * explicitly.
		 */
		private int showGuide = 0;
		/**
		 * updated is a 32-bit int, so it holds values up to 2147483647; the sample's 1560952126
		 * fits.
		 */
		private int updated;

		public int getManagerId() {
			return managerId;
		}

		public void setManagerId(int managerId) {
			this.managerId = managerId;
		}

		public int getManagerNum() {
			return managerNum;
		}

		public void setManagerNum(int managerNum) {
			this.managerNum = managerNum;
		}

		public String getManagerNick() {
			return managerNick;
		}

		public void setManagerNick(String managerNick) {
			this.managerNick = managerNick;
		}

		public String getManagerName() {
			return managerName;
		}

		public void setManagerName(String managerName) {
			this.managerName = managerName;
		}

		public int getManagerSex() {
			return managerSex;
		}

		public void setManagerSex(int managerSex) {
			this.managerSex = managerSex;
		}

		public String getManagerAvatar() {
			return managerAvatar;
		}

		public void setManagerAvatar(String managerAvatar) {
			this.managerAvatar = managerAvatar;
		}

		public String getPhoneNum() {
			return phoneNum;
		}

		public void setPhoneNum(String phoneNum) {
			this.phoneNum = phoneNum;
		}

		public int getUpdated() {
			return updated;
		}

		public void setUpdated(int updated) {
			this.updated = updated;
		}

		public String getWechatNum() {
			return wechatNum;
		}

		public void setWechatNum(String wechatNum) {
			this.wechatNum = wechatNum;
		}

		public int getShowGuide() {
			return showGuide;
		}

		public void setShowGuide(int showGuide) {
			this.showGuide = showGuide;
		}
	}
}
