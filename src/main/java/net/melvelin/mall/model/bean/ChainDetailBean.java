package net.melvelin.mall.model.bean;

//{
//    "chain":{
//        "chainName":"商户链名称",
//        "chainId":1234,
//      "requestId":"e92e4c3a0e40b892_bebbf46e",
//        "chainStatus":0,
//        "logo":"图片的url",
//        "legalManName":"真实姓名",
//        "idCardNum":"身份证号",
//        "businessLicense":"营业执照的照片url",
//        "licenseId":"非必填，营业执照工商登记号，查表网查询",
//        "idCardFront":"身份证正面url",
//        "idCardBack":"身份证反面",
//        "bankAccount":"银行卡号",
//        "bankName":"银行名",
//        "bankArea":"银行所在地",
//        "bankBranch":"银行支行名称",
//        "templateId":1234,
//        "payChannels":[
//            {
//                "payChannelType":1,
//                "payChannelValue":"enquiry"
//            },
//            {
//                "payChannelType":2,
//                "payChannelValue":"custom"
//            },
//            {
//                "payChannelType":3,
//                "payChannelValue":"jdwallet"
//            }
//        ]
//    }
//}

public class ChainDetailBean {
	/**
	 * Null when the response lacks "chain". ChainBean is also the type used in
	 * ChainListBean.ChainInfoBean, so changing its fields changes how both responses parse.
	 */
	private ChainBean chain;

	public ChainBean getChain() {
		return chain;
	}

	public void setChain(ChainBean chain) {
		this.chain = chain;
	}

}
