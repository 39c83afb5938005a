/*
 * Gson-mapped list of chain entries, together with the more and start ints and one separate
 * ChainInfoBean in info. Each ChainInfoBean wraps a ChainBean with a bindId, a phoneNum, a
 * neteaseImUserId and member-count text.
 */
package net.melvelin.mall.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChainListBean {

	/**
	 * On read, Gson fills this list from either the listBeans key or the chains key, so two
	 * response shapes share this bean. On write it uses listBeans. The field starts as an empty
	 * list, so an absent key leaves it empty rather than null.
	 */
	@SerializedName(value = "listBeans", alternate = "chains")
	private List<ChainInfoBean> listBeans = new ArrayList<>();;
	private int more;
	private int start;
	/**
	 * Holds a single chain entry apart from the list above and is null until set.
	 */
	private ChainInfoBean info;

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

	public List<ChainInfoBean> getListBeans() {
		return listBeans;
	}

	public void setListBeans(List<ChainInfoBean> listBeans) {
		this.listBeans = listBeans;
	}

	public ChainInfoBean getInfo() {
		return info;
	}

	public void setInfo(ChainInfoBean info) {
		this.info = info;
	}

	public static class ChainInfoBean {

		/**
		 * chain : {"chainName":"chain name","chainId":1234,"requestId":"
		 * e92e4c3a0e40b892_bebbf46e","chainStatus":0,"logo":"图片的url",
		 * "legalManName":"真实姓名","idCardNum":"身份证号","businessLicense":
		 * "营业执照的照片url","licenseId":"非必填，营业执照工商登记号，查表网查询","idCardFront":
		 * "身份证正面url","idCardBack":"身份证反面","bankAccount":"银行卡号","bankName":
		 * "银行名","bankArea":"银行所在地","bankBranch":"银行支行名称","templateId":1234}
		 */

		private ChainBean chain;
		/**
		 * bindId is a primitive int, so it reads 0 when unset.
		 */
		private int bindId;
		private String phoneNum;
		private String neteaseImUserId;
		private String memberCountDesc;

		public String getMemberCountDesc() {
			return memberCountDesc;
		}

		public void setMemberCountDesc(String memberCountDesc) {
			this.memberCountDesc = memberCountDesc;
		}

		public ChainBean getChain() {
			return chain;
		}

		public void setChain(ChainBean chain) {
			this.chain = chain;
		}

		public int getBindId() {
			return bindId;
		}

		public void setBindId(int bindId) {
			this.bindId = bindId;
		}

		public String getPhoneNum() {
			return phoneNum;
		}

		public void setPhoneNum(String phoneNum) {
			this.phoneNum = phoneNum;
		}

		public String getNeteaseImUserId() {
			return neteaseImUserId;
		}

		public void setNeteaseImUserId(String neteaseImUserId) {
			this.neteaseImUserId = neteaseImUserId;
		}
	}
}
