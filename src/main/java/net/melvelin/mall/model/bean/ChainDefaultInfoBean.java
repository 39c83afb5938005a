/*
 * Mirrors the nested info object sketched below. The outer bean holds one InfoBean, which carries
 * a name, an ID card number and two int status codes.
 */
package net.melvelin.mall.model.bean;

// {
// "info":{
// "legalManName":"真实姓名",
// "idCardNum":"身份证号",
// "chainStatus":1,
// "chainConfigStatus":1,
// }
// }
public class ChainDefaultInfoBean {
	private InfoBean info;

	public InfoBean getInfo() {
		return info;
	}

	public void setInfo(InfoBean info) {
		this.info = info;
	}

	/**
	 * Both status fields are primitive ints, so an unset status reads as 0 rather than null. The
	 * sample shows 1 for each.
	 */
	public static class InfoBean {
		private String legalManName;
		private String idCardNum;
		private int chainStatus;
		private int chainConfigStatus;

		public String getLegalManName() {
			return legalManName;
		}

		public void setLegalManName(String legalManName) {
			this.legalManName = legalManName;
		}

		public String getIdCardNum() {
			return idCardNum;
		}

		public void setIdCardNum(String idCardNum) {
			this.idCardNum = idCardNum;
		}

		public int getChainStatus() {
			return chainStatus;
		}

		public void setChainStatus(int chainStatus) {
			this.chainStatus = chainStatus;
		}

		public int getChainConfigStatus() {
			return chainConfigStatus;
		}

		public void setChainConfigStatus(int chainConfigStatus) {
			this.chainConfigStatus = chainConfigStatus;
		}
	}
}
