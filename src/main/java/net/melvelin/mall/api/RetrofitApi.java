/*
 * Declares the app's server endpoints for a Retrofit-generated implementation. Every method maps
 * to a single POST on a fixed path. Most send form-encoded fields, two send multipart image parts,
 * and the parameterless ones send an empty body. Calling a method only builds the request. For the
 * Observable methods nothing is sent until the result is subscribed, and each new subscription
 * sends the request again. The one Call-returning method runs through execute or enqueue instead.
 * Replies are converted into BaseResponse around a bean class, except versionCheck, whose body
 * becomes its bean directly. The interface holds no state, so its methods may be called in any
 * order.
 */
package net.melvelin.mall.api;

import com.common.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import net.melvelin.mall.model.bean.BalanceBean;
import net.melvelin.mall.model.bean.BannerBean;
import net.melvelin.mall.model.bean.BrandListBean;
import net.melvelin.mall.model.bean.BusinessCardBean;
import net.melvelin.mall.model.bean.BusinessCardVideoListBean;
import net.melvelin.mall.model.bean.CardCareersBean;
import net.melvelin.mall.model.bean.CardIntroduceModelBean;
import net.melvelin.mall.model.bean.CardPositionBean;
import net.melvelin.mall.model.bean.CardTagsBean;
import net.melvelin.mall.model.bean.CatListBean;
import net.melvelin.mall.model.bean.ChainChooseInfoBean;
import net.melvelin.mall.model.bean.ChainDefaultInfoBean;
import net.melvelin.mall.model.bean.ChainDetailBean;
import net.melvelin.mall.model.bean.ChainListBean;
import net.melvelin.mall.model.bean.ChargeInfoBean;
import net.melvelin.mall.model.bean.CityBean;
import net.melvelin.mall.model.bean.ColectionListBean;
import net.melvelin.mall.model.bean.CommentRecordBean;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ConfigBean;
import net.melvelin.mall.model.bean.ConsumeManageListBean;
import net.melvelin.mall.model.bean.ConsumeRecordListBean;
import net.melvelin.mall.model.bean.CouponAddBean;
import net.melvelin.mall.model.bean.CouponChooseStoreBean;
import net.melvelin.mall.model.bean.CouponCodeBean;
import net.melvelin.mall.model.bean.CouponDetailBean;
import net.melvelin.mall.model.bean.CouponListBean;
import net.melvelin.mall.model.bean.CouponMineBean;
import net.melvelin.mall.model.bean.CouponReceiveRecordBean;
import net.melvelin.mall.model.bean.CustomerListBean;
import net.melvelin.mall.model.bean.CustomerPhoneBean;
import net.melvelin.mall.model.bean.CustomerRecordBean;
import net.melvelin.mall.model.bean.CustomerSencesBean;
import net.melvelin.mall.model.bean.EventFunctionBean;
import net.melvelin.mall.model.bean.EventVendorBean;
import net.melvelin.mall.model.bean.FeedInfoBean;
import net.melvelin.mall.model.bean.FeedListBean;
import net.melvelin.mall.model.bean.HomeCommissionBean;
import net.melvelin.mall.model.bean.HomeStatisticsBean;
import net.melvelin.mall.model.bean.LiveRoomsBean;
import net.melvelin.mall.model.bean.LiveStartBean;
import net.melvelin.mall.model.bean.LoginBean;
import net.melvelin.mall.model.bean.ManagerInfoBean;
import net.melvelin.mall.model.bean.MarketCouponDetailBean;
import net.melvelin.mall.model.bean.MarketDetailBean;
import net.melvelin.mall.model.bean.MarketListBean;
import net.melvelin.mall.model.bean.MarketManageDetailBean;
import net.melvelin.mall.model.bean.MarketManageListBean;
import net.melvelin.mall.model.bean.MarketReportBean;
import net.melvelin.mall.model.bean.MediaManageBean;
import net.melvelin.mall.model.bean.MediasUploadBean;
import net.melvelin.mall.model.bean.MenuListBean;
import net.melvelin.mall.model.bean.MessageInfoBean;
import net.melvelin.mall.model.bean.MessageListBean;
import net.melvelin.mall.model.bean.NimAccountBean;
import net.melvelin.mall.model.bean.NotifyBean;
import net.melvelin.mall.model.bean.OperationBean;
import net.melvelin.mall.model.bean.OperationGuideBean;
import net.melvelin.mall.model.bean.OptionBean;
import net.melvelin.mall.model.bean.OrderDetailBean;
import net.melvelin.mall.model.bean.OrderManageBean;
import net.melvelin.mall.model.bean.PayBean;
import net.melvelin.mall.model.bean.PayOrderBean;
import net.melvelin.mall.model.bean.PosterBean;
import net.melvelin.mall.model.bean.ProductAddBean;
import net.melvelin.mall.model.bean.ProductAddConsignmentBean;
import net.melvelin.mall.model.bean.ProductBrandBean;
import net.melvelin.mall.model.bean.ProductCatBean;
import net.melvelin.mall.model.bean.ProductCustomSkuBean;
import net.melvelin.mall.model.bean.ProductDescMediaBean;
import net.melvelin.mall.model.bean.ProductDetailBean;
import net.melvelin.mall.model.bean.ProductManageBean;
import net.melvelin.mall.model.bean.ProductSkuBean;
import net.melvelin.mall.model.bean.PromotionMarketBean;
import net.melvelin.mall.model.bean.PropertyBean;
import net.melvelin.mall.model.bean.ReportOrderTimeBean;
import net.melvelin.mall.model.bean.ReportScenesBean;
import net.melvelin.mall.model.bean.ReportTotalBean;
import net.melvelin.mall.model.bean.ResourceListBean;
import net.melvelin.mall.model.bean.ResourceOptionBean;
import net.melvelin.mall.model.bean.SaleCommissionBean;
import net.melvelin.mall.model.bean.SaleCommissionTotalBean;
import net.melvelin.mall.model.bean.SaleInfoBean;
import net.melvelin.mall.model.bean.SaleManageBean;
import net.melvelin.mall.model.bean.SaleProductBean;
import net.melvelin.mall.model.bean.ShareBean;
import net.melvelin.mall.model.bean.ShopAddBean;
import net.melvelin.mall.model.bean.ShopBindProBean;
import net.melvelin.mall.model.bean.ShopDetailBean;
import net.melvelin.mall.model.bean.ShopDisCountSetBean;
import net.melvelin.mall.model.bean.ShopDisProDetailBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.model.bean.ShopProductDetailBean;
import net.melvelin.mall.model.bean.ShopProductDisCountBean;
import net.melvelin.mall.model.bean.ShopProductManageBean;
import net.melvelin.mall.model.bean.ShopProductOneManageBean;
import net.melvelin.mall.model.bean.ShopProductPriceBean;
import net.melvelin.mall.model.bean.ShopStaffManageBean;
import net.melvelin.mall.model.bean.ShopStaffRoleBean;
import net.melvelin.mall.model.bean.ShopUnionDetailBean;
import net.melvelin.mall.model.bean.ShopUnionJoinConfigBean;
import net.melvelin.mall.model.bean.ShopUserBean;
import net.melvelin.mall.model.bean.ShopUserManageBean;
import net.melvelin.mall.model.bean.SingleImageBean;
import net.melvelin.mall.model.bean.SourceListBean;
import net.melvelin.mall.model.bean.UnionListBean;
import net.melvelin.mall.model.bean.UnionShopBean;
import net.melvelin.mall.model.bean.UploadImageBean;
import net.melvelin.mall.model.bean.VersionCheckBean;
import net.melvelin.mall.model.bean.WeChatApplyListBean;
import net.melvelin.mall.model.bean.WeChatMineListBean;
import net.melvelin.mall.model.bean.WithdrawBeans;
import net.melvelin.mall.model.bean.WxPayRegisterListBean;
import net.melvelin.mall.model.bean.ZoneInfoBean;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface RetrofitApi {


    /**
     * 获取区域列表
     */
    @FormUrlEncoded
    @POST("/system/region/list/")
    Observable<BaseResponse<CityBean>> getRegionList(@Field("region_id") String parentId);

    /**
     * Unlike the rest of this interface, this returns a plain Call of VersionCheckBean, not an
     * Observable of BaseResponse, so the body is converted straight into the bean. The caller runs
     * it with execute, which blocks until the reply arrives, or with enqueue, which hands the
     * reply to a callback. For example, version code 57 goes out as version_code=57.
     */
    @FormUrlEncoded
    @POST("/system/app/upgrade/")
    Call<VersionCheckBean> versionCheck(@Field("version_code") int versionCode);

    /**
     * 获取验证码
     *
     * @param phone 手机
     */
    @FormUrlEncoded
    @POST("/system/verify/code/send/")
    Observable<BaseResponse<CommonBean>> getCode(@Field("phone_num") String phone);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("/manager/login/code/")
    Observable<BaseResponse<LoginBean>> getLogin(@FieldMap Map<String, String> map);

    /**
     * All three arguments are Strings bound only by position, so swapping two of them still
     * compiles and sends each value under the other's name. The Java parameter appChannel is sent
     * under the form name market_id. A null argument is dropped from the form rather than sent as
     * an empty value.
     */
    @FormUrlEncoded
    @POST("/system/device/update/")
    Observable<BaseResponse<CommonBean>> getDeviceUpdate(@Field("device_id") String deviceId, @Field("market_id") String appChannel, @Field("app_version") String appVersion);

    @POST("/manager/logout/")
    Observable<BaseResponse<CommonBean>> getLoginOut();

    /**
     * Posts an empty body and reads the ManagerInfoBean payload out of the BaseResponse.
     */
    @POST("/manager/info/")
    Observable<BaseResponse<ManagerInfoBean>> getUserInfo();

    /**
     * Four String fields bound by position, in the order avatar, nick, name, wechat_num.
     * Reordering the arguments at a call site silently renames the fields, and any null argument
     * drops its field from the form.
     */
    @FormUrlEncoded
    @POST("/manager/info/update/")
    Observable<BaseResponse<CommonBean>> updateInfoData(@Field("manager_avatar") String avatar, @Field("manager_nick") String nick, @Field("manager_name") String name, @Field("wechat_num") String wechatNum);

    /**
     * Posts an empty body and receives the notify list wrapped in BaseResponse.
     */
    @POST("/system/notify/list/")
    Observable<BaseResponse<NotifyBean>> getNotifyData();

    /**
     * 获取轮播图
     */
    @POST("/system/home/banner/list/")
    Observable<BaseResponse<BannerBean>> getBannerData();

    /**
     * 获取产品列表
     */
    @FormUrlEncoded
    @POST("/product/list/")
    Observable<BaseResponse<ProductManageBean>> getProductManageData(@Field("start") int page, @Field("size") int max, @Field("available") int type);

    /**
     * Overload of the three-int product list call on the same path that adds a market field. Java
     * selects it by arity alone: four ints send market, while three ints leave it out of the body
     * entirely.
     */
    @FormUrlEncoded
    @POST("/product/list/")
    Observable<BaseResponse<ProductManageBean>> getProductManageData(@Field("start") int page, @Field("size") int max, @Field("available") int type, @Field("market") int marketId);

    @FormUrlEncoded
    @POST("/product/list/")
    Observable<BaseResponse<ProductManageBean>> getProductManageData(@FieldMap Map<String, Object> map);


    /**
     * 产品删除
     */
    @FormUrlEncoded
    @POST("/product/delete/")
    Observable<BaseResponse<CommonBean>> getDeleteData(@Field("product_id") String productID);

    /**
     * 活动列表
     */
    @FormUrlEncoded
    @POST("/event/market/list/")
    Observable<BaseResponse<MarketListBean>> getMarketListData(@Field("start") int start, @Field("size") int size, @Field("type") int type);

    /**
     * 营销活动详情
     */
    @FormUrlEncoded
    @POST("/event/market/detail/")
    Observable<BaseResponse<MarketDetailBean>> getMarketDetail(@FieldMap Map<String, Object> map);

    /**
     * 参加活动
     */
    @FormUrlEncoded
    @POST("/event/market/join/")
    Observable<BaseResponse<CommonBean>> getMarketJoin(@Field("event_id") int event_id);

    /**
     * 分享信息
     */
    @FormUrlEncoded
    @POST("/system/wechat/qrcode/")
    Observable<BaseResponse<ShareBean>> getShareInfoData(@Field("mode") int mode, @Field("type") int type, @Field("target_id") String target_id);

    /**
     * 活动列表
     */
    @FormUrlEncoded
    @POST("/shop/sale/available_events/")
    Observable<BaseResponse<PromotionMarketBean>> getMarketAvailableData(@Field("start") int start, @Field("size") int size, @Field("shop_id") int shop_id);

    /**
     * 上架\下架
     */
    @FormUrlEncoded
    @POST("/product/offline/")
    Observable<BaseResponse<CommonBean>> getOfflineData(@Field("product_id") String productID, @Field("offline") int offline);

    /**
     * 产品分类
     */
    @POST("/product/property/cat/list/")
    Observable<BaseResponse<ProductSkuBean>> getCatListData();

    /**
     * 产品详情
     */
    @FormUrlEncoded
    @POST("/product/detail/")
    Observable<BaseResponse<ProductDetailBean>> getProDetailData(@Field("product_id") String productID);


    /**
     * 产品视频
     */
    @FormUrlEncoded
    @POST("/product/video/list/")
    Observable<BaseResponse<ProductDescMediaBean>> getProVideoData(@Field("product_id") String productID);


    /**
     * 图片、视频上传
     */
    @FormUrlEncoded
    @POST("/media/video/add/")
    Observable<BaseResponse<CommonBean>> getMediaAddData(@FieldMap Map<String, String> map);

    /**
     * 添加商品属性
     */
    @FormUrlEncoded
    @POST("/product/property/add/")
    Observable<BaseResponse<ProductCustomSkuBean>> getAddProperty(@Field("name") String name, @Field("property_cat_id") String catId, @Field("product_id") String productId);


    /**
     * 图片、视频上传
     */
    @FormUrlEncoded
    @POST("/product/video/add/")
    Observable<BaseResponse<CommonBean>> getProductMediaAddData(@FieldMap Map<String, String> map);

    /**
     * 视频上传auth
     */
    @FormUrlEncoded
    @POST("/product/video/upload/auth/")
    Observable<BaseResponse<MediasUploadBean>> getProductOssAuth(@Field("title") String title);


    /**
     * 视频上传auth
     */
    @FormUrlEncoded
    @POST("/media/video/upload/auth/")
    Observable<BaseResponse<MediasUploadBean>> getOssAuth(@Field("title") String title);

    /**
     * Deletes by an int media_id on the product video path. getDeleteVideo on the media path and
     * getDeleteMedia on the card path also delete by media_id, but they are separate endpoints.
     */
    @FormUrlEncoded
    @POST("/product/video/delete/")
    Observable<BaseResponse<CommonBean>> getProMediaDeleteData(@Field("media_id") int media_id);

    /**
     * The parameter is named cat_Id, but it is sent under the form name cat_id.
     */
    @FormUrlEncoded
    @POST("/product/property/list/")
    Observable<BaseResponse<PropertyBean>> getPropertyData(@Field("cat_id") int cat_Id);

    /**
     * The Java parameters page and max are sent as start and size, the names the other paged lists
     * use. Whatever is passed as page is what the server receives under start.
     */
    @FormUrlEncoded
    @POST("/media/list/")
    Observable<BaseResponse<MediaManageBean>> getMediaManageData(@Field("start") int page, @Field("size") int max);


    /**
     * 品牌列表
     */
    @POST("/product/brand/list/")
    Observable<BaseResponse<ProductBrandBean>> getBrandData();


    /**
     * Deletes on the media path by an int media_id, separate from the product video delete above.
     */
    @FormUrlEncoded
    @POST("/media/delete/")
    Observable<BaseResponse<CommonBean>> getDeleteVideo(@Field("media_id") int media_id);


    /**
     * 修改产品描述
     */
    @FormUrlEncoded
    @POST("/product/update/content_images/")
    Observable<BaseResponse<CommonBean>> getUpDateDescData(@Field("product_id") String productId, @Field("images") String images);

    /**
     * 修改产品sku
     */
    @FormUrlEncoded
    @POST("/product/sku/update/")
    Observable<BaseResponse<CommonBean>> getUpdateSku(@Field("product_id") String productId, @Field("properties") String properties);

    /**
     * 获取产品分类
     */
    @FormUrlEncoded
    @POST("/product/cat/list/")
    Observable<BaseResponse<ProductCatBean>> getCatData(@Field("type") int type);

    /**
     * 获取SKU
     */
    @FormUrlEncoded
    @POST("/product/sku/detail/")
    Observable<BaseResponse<ProductSkuBean>> getProSkuData(@Field("product_id") String proId);

    /**
     * 添加品牌
     */
    @FormUrlEncoded
    @POST("/product/brand/add/")
    Observable<BaseResponse<CommonBean>> addBrandData(@Field("name") String name, @Field("avatar") String avatar);

    /**
     * 更新品牌
     */
    @FormUrlEncoded
    @POST(" /product/brand/update/")
    Observable<BaseResponse<CommonBean>> updateBrandData(@Field("brand_id") String id, @Field("name") String name, @Field("avatar") String avatar);

    /**
     * 删除品牌
     */
    @FormUrlEncoded
    @POST("/product/brand/delete/")
    Observable<BaseResponse<CommonBean>> deleteBrand(@Field("brand_id") String id);

    /**
     * 添加品牌分类
     */
    @FormUrlEncoded
    @POST("/product/cat/add/")
    Observable<BaseResponse<CommonBean>> addCatData(@Field("cat_name") String name, @Field("cover") String avatar);

    /**
     * 更新品牌分类
     */
    @FormUrlEncoded
    @POST("/product/cat/update/")
    Observable<BaseResponse<CommonBean>> updateCatData(@Field("cat_id") String id, @Field("cat_name") String name, @Field("cover") String avatar);

    /**
     * 删除品牌分类
     */
    @FormUrlEncoded
    @POST("/product/cat/delete/")
    Observable<BaseResponse<CommonBean>> deleteCat(@Field("cat_id") String id);

    /**
     * 产品提交保存
     */
    @FormUrlEncoded
    @POST("/product/add/")
    Observable<BaseResponse<ProductAddBean>> getConfirmData(@FieldMap Map<String, String> map);

    /**
     * 产品更新保存
     */
    @FormUrlEncoded
    @POST("/product/update/")
    Observable<BaseResponse<ProductAddBean>> getUpdateProData(@FieldMap Map<String, String> map);


    /**
     * 获取店铺列表
     */
    @POST("/shop/sale/available_shops/")
    Observable<BaseResponse<ShopManageBean>> getShopAvailable();

    /**
     * 获取店铺列表
     */
    @FormUrlEncoded
    @POST("/shop/list/")
    Observable<BaseResponse<ShopManageBean>> getShopManageData(@Field("start") int page, @Field("size") int max);

    /**
     * 获取店铺列表
     */
    @FormUrlEncoded
    @POST("/shop/list/")
    Observable<BaseResponse<ShopManageBean>> getShopManageData(@Field("start") int page, @Field("size") int max, @Field("product_id") String proId);

    /**
     * Posts an empty body and receives CardCareersBean.
     */
    @POST("/shop/sale/card/careers/")
    Observable<BaseResponse<CardCareersBean>> getCareersType();

    /**
     * Reads one shop's detail by its int shop_id.
     */
    @FormUrlEncoded
    @POST("/shop/detail/")
    Observable<BaseResponse<ShopDetailBean>> getShopDetail(@Field("shop_id") int shop_id);

    /**
     * @param shopInfoBean 店铺数据
     */
    @FormUrlEncoded
    @POST("/shop/add/complex/")
    Observable<BaseResponse<ShopAddBean>> getConfirmInfo(@FieldMap Map<String, Object> shopInfoBean);

    /**
     * 更新
     *
     * @param shopInfoBean 店铺数据
     */
    @FormUrlEncoded
    @POST("/shop/update/")
    Observable<BaseResponse<ShopAddBean>> getUpdateInfo(@FieldMap Map<String, Object> shopInfoBean);

    /**
     * Shares its name with the String overload below but not its path. An int argument reads
     * config detail for a group, while a String argument posts to the update path. Passing the
     * wrong argument type therefore compiles and hits the other endpoint.
     */
    @FormUrlEncoded
    @POST("/chain/config/params/detail/")
    Observable<BaseResponse<ConfigBean>> getChainConfig(@Field("group") int group);


    /**
     * Sends the whole configuration as one String field named config. Its content is built
     * entirely by the caller, and the reply carries only CommonBean.
     */
    @FormUrlEncoded
    @POST("/chain/config/params/update/")
    Observable<BaseResponse<CommonBean>> getChainConfig(@Field("config") String config);

    /**
     * Posts an empty body to the chain detail path and receives ChainDetailBean.
     */
    @POST("/chain/detail/")
    Observable<BaseResponse<ChainDetailBean>> getCheckAuthData();

    /**
     * Map<String,String> means every value must already be text. Each entry becomes a form field,
     * and a null value throws instead of being omitted.
     */
    @FormUrlEncoded
    @POST("/chain/add/")
    Observable<BaseResponse<CommonBean>> getConfirmAuthData(@FieldMap Map<String, String> map);

    /**
     * Same map shape as the add call above, posted to the certificate update path.
     */
    @FormUrlEncoded
    @POST("/chain/update/cert/")
    Observable<BaseResponse<CommonBean>> getUpdateAuthData(@FieldMap Map<String, String> map);

    /**
     * 产品详情
     */
    @FormUrlEncoded
    @POST("/shop/product/detail/")
    Observable<BaseResponse<ShopProductDetailBean>> getShopProData(@Field("item_id") String proId);

    /**
     * Both ints are positional: the first goes out as item_id and the second as group. The reply
     * uses the same ConfigBean type as the chain, manager and event config reads.
     */
    @FormUrlEncoded
    @POST("/shop/product/config/detail/")
    Observable<BaseResponse<ConfigBean>> getShopProductConfig(@Field("item_id") int proId, @Field("group") int group);


    /**
     * Same realtime indicator path as getHomeData, with the same date_type field. The only
     * difference on the wire is that this overload adds shop_id.
     */
    @FormUrlEncoded
    @POST("/shop/report/realtime_indicator/")
    Observable<BaseResponse<HomeStatisticsBean>> getHomeShopData(@Field("date_type") int date_type, @Field("shop_id") int shop_id);

    /**
     * Sends only date_type, so shop_id is absent from the body.
     */
    @FormUrlEncoded
    @POST("/shop/report/realtime_indicator/")
    Observable<BaseResponse<HomeStatisticsBean>> getHomeData(@Field("date_type") int date_type);

    /**
     * 产品上下线
     */
    @FormUrlEncoded
    @POST("/shop/product/offline/")
    Observable<BaseResponse<CommonBean>> getProLineData(@Field("item_id") int proId, @Field("offline") int offline);

    /**
     * 产品删除
     */
    @FormUrlEncoded
    @POST("/shop/product/delete/")
    Observable<BaseResponse<CommonBean>> getDeleteData(@Field("item_id") int itemId);


    /**
     * Four positional ints: start, size, shop_id, available. Swapping any two compiles but sends
     * the values under the wrong names.
     */
    @FormUrlEncoded
    @POST("/shop/product/bind/list/")
    Observable<BaseResponse<ShopProductManageBean>> getShopProductManageData(@Field("start") int start, @Field("size") int size, @Field("shop_id") int shop_id, @Field("available") int available);

    /**
     * Five-int overload on the same bind list path that adds distribution_mode. Arity alone
     * selects it over the four-int form.
     */
    @FormUrlEncoded
    @POST("/shop/product/bind/list/")
    Observable<BaseResponse<ShopProductManageBean>> getShopProductManageData(@Field("start") int start, @Field("size") int size, @Field("shop_id") int shop_id, @Field("available") int available, @Field("distribution_mode") int modeType);

    /**
     * Paged lottery list for one shop, with start, size and shop_id in that order.
     */
    @FormUrlEncoded
    @POST("/shop/lottery/list/")
    Observable<BaseResponse<ShopProductOneManageBean>> getShopProductOneManageData(@Field("start") int start, @Field("size") int size, @Field("shop_id") int shop_id);

    /**
     * Paged distribution list for one shop, with start, size and shop_id in that order.
     */
    @FormUrlEncoded
    @POST("/shop/product/distribution/list/")
    Observable<BaseResponse<ProductAddConsignmentBean>> getProductAddConsignmentData(@Field("start") int start, @Field("size") int size, @Field("shop_id") int shop_id);

    /**
     * Paged promotion list with the same four-int layout as the bind list: start, size, shop_id,
     * available.
     */
    @FormUrlEncoded
    @POST("/shop/promotion/list/")
    Observable<BaseResponse<ShopProductDisCountBean>> getShopProductDisCountData(@Field("start") int start, @Field("size") int size, @Field("shop_id") int shop_id, @Field("available") int available);

    /**
     * Update and add below both take a Map<String,Object> whose values are converted to text.
     * Update returns a bare CommonBean, while add returns ShopDisCountSetBean.
     */
    @FormUrlEncoded
    @POST("/shop/promotion/update/")
    Observable<BaseResponse<CommonBean>> getDiscountUpdateData(@FieldMap Map<String, Object> map);

    /**
     * The reply decodes into ShopDisCountSetBean rather than CommonBean, so the caller receives a
     * payload back from creation.
     */
    @FormUrlEncoded
    @POST("/shop/promotion/add/")
    Observable<BaseResponse<ShopDisCountSetBean>> getDiscountSetData(@FieldMap Map<String, Object> map);

    /**
     * The Java parameter is named itemId, but it is sent as promotion_id.
     */
    @FormUrlEncoded
    @POST("/shop/promotion/delete/")
    Observable<BaseResponse<CommonBean>> getDisDeleteData(@Field("promotion_id") int itemId);

    /**
     * 上下线
     */
    @FormUrlEncoded
    @POST("/shop/promotion/offline/")
    Observable<BaseResponse<CommonBean>> getDisLineData(@Field("promotion_id") int itemId, @Field("offline") int offline);

    /**
     * 详情
     */
    @FormUrlEncoded
    @POST("/shop/promotion/detail/")
    Observable<BaseResponse<ShopDisProDetailBean>> getDisProData(@Field("promotion_id") int itemId);

    /**
     * Two overloads share the operation params path. This one sends only type, and the next one
     * adds shop_id.
     */
    @FormUrlEncoded
    @POST("/chain/config/operation/params/")
    Observable<BaseResponse<OperationBean>> getOperation(@Field("type") int type);

    /**
     * Same path as the one-argument form, with shop_id as the second positional int.
     */
    @FormUrlEncoded
    @POST("/chain/config/operation/params/")
    Observable<BaseResponse<OperationBean>> getOperation(@Field("type") int type, @Field("shop_id") int shop_id);


    /**
     * Posts an empty body and receives OperationGuideBean.
     */
    @POST("/chain/config/operation/guide/")
    Observable<BaseResponse<OperationGuideBean>> getOperationGuide();

    /**
     * 上传图片
     *
     * @param media 图片
     */
    @Multipart
    @POST("/upload/image/")
    Observable<BaseResponse<SingleImageBean>> uploadImage(@Part MultipartBody.Part media);

    /**
     * 上传图片
     *
     * @param media1 图片
     */
    @Multipart
    @POST("/upload/images/")
    Observable<BaseResponse<UploadImageBean>> uploadImages(@Part List<MultipartBody.Part> media1);

    /**
     * Every order list filter comes from the caller's map. An empty map yields a form with no
     * fields.
     */
    @FormUrlEncoded
    @POST("/shop/order/list/")
    Observable<BaseResponse<OrderManageBean>> getOrderData(@FieldMap Map<String, Object> map);

    /**
     * 获取订单详情
     */
    @FormUrlEncoded
    @POST("/shop/order/detail/")
    Observable<BaseResponse<OrderDetailBean>> getOrderDetail(@FieldMap Map<String, Object> map);

    /**
     * item_id is an int here but a String in getShopProData. Both travel as text, so 12 and "12"
     * produce the same field item_id=12.
     */
    @FormUrlEncoded
    @POST("/shop/product/price/detail/")
    Observable<BaseResponse<ShopProductPriceBean>> getPriceDetail(@Field("item_id") int proId);

    /**
     * The prices field is a single String that the caller assembles. This interface neither shapes
     * nor validates its content.
     */
    @FormUrlEncoded
    @POST("/shop/product/price/update/")
    Observable<BaseResponse<CommonBean>> getPriceUpdate(@Field("item_id") int proId, @Field("prices") String data);

    /**
     * Stock detail decodes into ProductSkuBean, the same type the product SKU and property
     * category reads return.
     */
    @FormUrlEncoded
    @POST("/shop/product/stock/detail/")
    Observable<BaseResponse<ProductSkuBean>> getStockDetail(@Field("item_id") int proId);

    /**
     * The stocks field is one String built by the caller, sent alongside the int item_id.
     */
    @FormUrlEncoded
    @POST("/shop/product/stock/update/")
    Observable<BaseResponse<CommonBean>> getStockData(@Field("item_id") int proId, @Field("stocks") String data);

    /**
     * shop_id is an int, while product_id is a String, matching the String product ids used by the
     * product-level calls.
     */
    @FormUrlEncoded
    @POST("/shop/product/bind/")
    Observable<BaseResponse<ShopBindProBean>> getBindProData(@Field("shop_id") int shopId, @Field("product_id") String proId);


    /**
     * Updates an item's config as one String field, the same shape as the chain and manager config
     * updates.
     */
    @FormUrlEncoded
    @POST("/shop/product/config/update/")
    Observable<BaseResponse<CommonBean>> getUpdateConfig(@Field("item_id") int proId, @Field("config") String config);

    /**
     * 确认发货
     */
    @FormUrlEncoded
    @POST("/shop/order/deliver/")
    Observable<BaseResponse<CommonBean>> getDeliverData(@Field("order_id") String order_id);

    /**
     * Sends the String order_id to the receive alert path. It is the same field the deliver and
     * receive calls use.
     */
    @FormUrlEncoded
    @POST("/shop/order/receive/alert/")
    Observable<BaseResponse<CommonBean>> getReceiveAlertData(@Field("order_id") String order_id);

    /**
     * 确认接受
     */
    @FormUrlEncoded
    @POST("/shop/order/receive/")
    Observable<BaseResponse<CommonBean>> getReceiveData(@Field("order_id") String order_id);

    /**
     * Both getPosterData overloads post to the same path but decode into different types. This
     * two-argument form yields PosterBean. The three-argument form adds share_scene and yields
     * ShareBean, so the reply type follows the overload chosen.
     */
    @FormUrlEncoded
    @POST("/system/wechat/poster/")
    Observable<BaseResponse<PosterBean>> getPosterData(@Field("type") int type, @Field("target_id") String id);


    /**
     * share_scene comes first, then type, then the String target_id. All three are positional.
     */
    @FormUrlEncoded
    @POST("/system/wechat/poster/")
    Observable<BaseResponse<ShareBean>> getPosterData(@Field("share_scene") int share_scene, @Field("type") int type, @Field("target_id") String id);


    /**
     * Posts type and target_id to the share action path and expects only CommonBean back.
     */
    @FormUrlEncoded
    @POST("/system/wechat/poster/share_action/")
    Observable<BaseResponse<CommonBean>> shareAction(@Field("type") int type, @Field("target_id") String id);


    /**
     * Reads manager config for an int group into ConfigBean.
     */
    @FormUrlEncoded
    @POST("/manager/config/detail/")
    Observable<BaseResponse<ConfigBean>> getShopManagerConfig(@Field("group") int group);

    /**
     * Event config read takes event_id, then group, both ints, and returns ConfigBean.
     */
    @FormUrlEncoded
    @POST("/event/config/detail/")
    Observable<BaseResponse<ConfigBean>> getShopUnionConfig(@Field("event_id") int eventId, @Field("group") int group);

    /**
     * Lists resources for one event, filtered by the int type sent as the second field.
     */
    @FormUrlEncoded
    @POST("/event/resource/list/")
    Observable<BaseResponse<ResourceListBean>> getResourceList(@Field("event_id") int eventId, @Field("type") int type);

    /**
     * Returns EventFunctionBean, the same type getFunctionMenus returns for a shop.
     */
    @FormUrlEncoded
    @POST("/event/function/list/")
    Observable<BaseResponse<EventFunctionBean>> getShopUnionFunction(@Field("event_id") int eventId);

    /**
     * Sends the whole manager config as one String field.
     */
    @FormUrlEncoded
    @POST("/manager/config/update/")
    Observable<BaseResponse<CommonBean>> getUpdateManagerConfig(@Field("config") String config);

    /**
     * The Java parameter is named groupId, but it is sent as event_id, so the value passed there
     * reaches the server as the event id.
     */
    @FormUrlEncoded
    @POST("/event/config/update/")
    Observable<BaseResponse<CommonBean>> getUpdateUnionConfig(@Field("event_id") int groupId, @Field("config") String config);

    /**
     * Vendor list filters come entirely from the caller's map.
     */
    @FormUrlEncoded
    @POST("/event/vendor/list/")
    Observable<BaseResponse<EventVendorBean>> getShopUnionMember(@FieldMap Map<String, Object> map);

    /**
     * Takes event_id and type in the same order as the resource list read.
     */
    @FormUrlEncoded
    @POST("/event/resource/options/")
    Observable<BaseResponse<ResourceOptionBean>> getResourceOption(@Field("event_id") int event_id, @Field("type") int type);


    /**
     * Three positional ints sent as event_id, type and target.
     */
    @FormUrlEncoded
    @POST("/event/resource/append/")
    Observable<BaseResponse<CommonBean>> getResourceAppend(@Field("event_id") int event_id, @Field("type") int type, @Field("target") int target);

    /**
     * Deletes a single resource by resource_id, independent of its event.
     */
    @FormUrlEncoded
    @POST("/event/resource/delete/")
    Observable<BaseResponse<CommonBean>> getResourceDelete(@Field("resource_id") int resourceId);


    /**
     * Paged list with start and size that decodes into ShopUserBean.
     */
    @FormUrlEncoded
    @POST("/temp/list/")
    Observable<BaseResponse<ShopUserBean>> getShopUserData(@Field("start") int start, @Field("size") int size);

    /**
     * Lists managers bound to one shop by shop_id.
     */
    @FormUrlEncoded
    @POST("/shop/manager/list/")
    Observable<BaseResponse<ShopUserManageBean>> getShopUserManageData(@Field("shop_id") int shop_id);


    /**
     * bind_id is an int here and in getStaffUpdateData and getUserDeleteData, but a String in
     * getVendorDelete and getApplyHandle. Both kinds go out as the same text.
     */
    @FormUrlEncoded
    @POST("/manager/bind/delete/")
    Observable<BaseResponse<CommonBean>> getDeleteStaffData(@Field("bind_id") int bindId);

    /**
     * bind_id is passed as a String here.
     */
    @FormUrlEncoded
    @POST("/event/vendor/delete/")
    Observable<BaseResponse<CommonBean>> getVendorDelete(@Field("bind_id") String bindId);

    /**
     * role_ids is a single String, so several role ids must be combined into it by the caller.
     * This interface does not fix the format.
     */
    @FormUrlEncoded
    @POST("/manager/bind/update/")
    Observable<BaseResponse<CommonBean>> getStaffUpdateData(@Field("bind_id") int bindId, @Field("role_ids") String ids);


    /**
     * Two overloads share the bind list path. This one sends only shop_role.
     */
    @FormUrlEncoded
    @POST("/manager/bind/list/")
    Observable<BaseResponse<ShopStaffManageBean>> getShopStaffManageData(@Field("shop_role") int shop_role);

    /**
     * Adds shop_id after shop_role. Arity selects between the two overloads.
     */
    @FormUrlEncoded
    @POST("/manager/bind/list/")
    Observable<BaseResponse<ShopStaffManageBean>> getShopStaffManageData(@Field("shop_role") int shop_role, @Field("shop_id") int shop_id);

    /**
     * Posts an empty body and receives ShopStaffRoleBean.
     */
    @POST("/role/list/")
    Observable<BaseResponse<ShopStaffRoleBean>> getShopStaffRoleData();

    /**
     * Takes a String bind_id and an int type, in that order.
     */
    @FormUrlEncoded
    @POST("/event/vendor/apply/handle/")
    Observable<BaseResponse<CommonBean>> getApplyHandle(@Field("bind_id") String id, @Field("type") int type);


    /**
     * The parameter named id is sent as event_id.
     */
    @FormUrlEncoded
    @POST("/event/vendor/exit/")
    Observable<BaseResponse<CommonBean>> getVendorExit(@Field("event_id") int id);


    /**
     * Every staff field comes from a String map, and a null value throws.
     */
    @FormUrlEncoded
    @POST("/manager/bind/add/")
    Observable<BaseResponse<CommonBean>> getStaffAddData(@FieldMap Map<String, String> map);


    /**
     * Map<String,Object> values are converted to text before sending.
     */
    @FormUrlEncoded
    @POST("/shop/manager/bind/")
    Observable<BaseResponse<CommonBean>> getUserBindData(@FieldMap Map<String, Object> map);

    /**
     * The parameter named id is sent as bind_id.
     */
    @FormUrlEncoded
    @POST("/shop/manager/unbind/")
    Observable<BaseResponse<CommonBean>> getUserDeleteData(@Field("bind_id") int id);

    /**
     * type is a String field here, unlike most type fields in this interface, which are ints.
     * Either way it is sent as text.
     */
    @FormUrlEncoded
    @POST("/wechat/pay/register/options/")
    Observable<BaseResponse<OptionBean>> getPayRegisterOptions(@Field("type") String type);

    /**
     * 获取收款注册列表
     */
    @FormUrlEncoded
    @POST("/wechat/pay/register/list/")
    Observable<BaseResponse<WxPayRegisterListBean>> getWxPayRegisterListData(@Field("start") int start, @Field("size") int size);


    /**
     * 验证码查询
     */
    @FormUrlEncoded
    @POST("/coupon/draw/detail/by_code/")
    Observable<BaseResponse<CouponCodeBean>> getCodeDetail(@Field("code") String code, @Field("flag") String flag);

    /**
     * Same /coupon/consume/ path as setCounsume. This form sends only code and the int shop_id,
     * while setCounsume accepts any fields through a map.
     */
    @FormUrlEncoded
    @POST("/coupon/consume/")
    Observable<BaseResponse<CommonBean>> getCodeCheck(@Field("code") String code, @Field("shop_id") int shopId);

    /**
     * 核销列表
     */
    @FormUrlEncoded
    @POST("/coupon/consume/log/list/")
    Observable<BaseResponse<ConsumeRecordListBean>> getConsumeRecordListData(@Field("start") int page, @Field("size") int size, @Field("flag") String flag);

    /**
     * refer_item_id is a String, while shop_id is an int.
     */
    @FormUrlEncoded
    @POST("/shop/product/bind/refer_mode/")
    Observable<BaseResponse<CommonBean>> getBindRefer(@Field("shop_id") int shopId, @Field("refer_item_id") String referItemId);

    /**
     * Nineteen String fields bound purely by position. Two adjacent arguments can be swapped
     * without a compile error, and the server then receives each value under the other's name. Any
     * null argument is dropped from the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/wechat/pay/register/add/")
    Observable<BaseResponse<CommonBean>> addPayRegisterData(@Field("id_card_front") String id_card_front,
                                                            @Field("id_card_back") String id_card_back,
                                                            @Field("bank_account_num") String bank_account_num,
                                                            @Field("bank_name") String bank_name,
                                                            @Field("bank_full_name") String bank_full_name,
                                                            @Field("bank_region_id") String bank_region_id,
                                                            @Field("store_name") String store_name,
                                                            @Field("store_photo_in") String store_photo_in,
                                                            @Field("store_photo_out") String store_photo_out,
                                                            @Field("store_address") String store_address,
                                                            @Field("store_region_id") String store_region_id,
                                                            @Field("vendor_short_name") String vendor_short_name,
                                                            @Field("vendor_product_desc") String vendor_product_desc,
                                                            @Field("vendor_service_contact") String vendor_service_contact,
                                                            @Field("cert_vendor_name") String cert_vendor_name,
                                                            @Field("cert_image") String cert_image,
                                                            @Field("manager_phone") String manager_phone,
                                                            @Field("code") String code,
                                                            @Field("manager_mail") String manager_mail);

    /**
     * Same nineteen fields in the same order as addPayRegisterData, preceded by item_id, for
     * twenty Strings in all. Nothing but position ties each argument to its form name.
     */
    @FormUrlEncoded
    @POST("/wechat/pay/register/update/")
    Observable<BaseResponse<CommonBean>> updateWxPayRegisterData(@Field("item_id") String item_id,
                                                                 @Field("id_card_front") String id_card_front,
                                                                 @Field("id_card_back") String id_card_back,
                                                                 @Field("bank_account_num") String bank_account_num,
                                                                 @Field("bank_name") String bank_name,
                                                                 @Field("bank_full_name") String bank_full_name,
                                                                 @Field("bank_region_id") String bank_region_id,
                                                                 @Field("store_name") String store_name,
                                                                 @Field("store_photo_in") String store_photo_in,
                                                                 @Field("store_photo_out") String store_photo_out,
                                                                 @Field("store_address") String store_address,
                                                                 @Field("store_region_id") String store_region_id,
                                                                 @Field("vendor_short_name") String vendor_short_name,
                                                                 @Field("vendor_product_desc") String vendor_product_desc,
                                                                 @Field("vendor_service_contact") String vendor_service_contact,
                                                                 @Field("cert_vendor_name") String cert_vendor_name,
                                                                 @Field("cert_image") String cert_image,
                                                                 @Field("manager_phone") String manager_phone,
                                                                 @Field("code") String code,
                                                                 @Field("manager_mail") String manager_mail);

    /**
     * subWxPayRegister and submitWxPayRegister declare the same path, field name and String
     * parameter, so they send identical requests.
     */
    @FormUrlEncoded
    @POST("/wechat/pay/register/submit/")
    Observable<BaseResponse<CommonBean>> subWxPayRegister(@Field("item_id") String item_id);

    /**
     * Lists cards for one shop by its int shop_id.
     */
    @FormUrlEncoded
    @POST("/shop/sale/card/list/")
    Observable<BaseResponse<BusinessCardBean>> getBusinessCardList(@Field("shop_id") int shopId);

    /**
     * Four positional ints in this order: shop_id, card_id, start, size.
     */
    @FormUrlEncoded
    @POST("/shop/sale/card/visit/list/")
    Observable<BaseResponse<CustomerRecordBean>> getBusinessCardVisitList(@Field("shop_id") int shopId, @Field("card_id") int cardId, @Field("start") int start, @Field("size") int size);

    /**
     * Five positional ints: shop_id, card_id, start, size, type. start and size page the comments
     * as in the other lists.
     */
    @FormUrlEncoded
    @POST("/shop/sale/card/comment/list/")
    Observable<BaseResponse<CommentRecordBean>> getBusinessCardCommentList(@Field("shop_id") int shopId, @Field("card_id") int cardId, @Field("start") int start, @Field("size") int size, @Field("type") int type);

    /**
     * Three positional ints: shop_id, comment_id, type.
     */
    @FormUrlEncoded
    @POST("/shop/sale/card/comment/mark/")
    Observable<BaseResponse<CommonBean>> markBusinessCardComment(@Field("shop_id") int shop_id, @Field("comment_id") int comment_id, @Field("type") int type);

    /**
     * Lists a card's videos by shop_id, then card_id.
     */
    @FormUrlEncoded
    @POST("/shop/sale/card/video/list/")
    Observable<BaseResponse<BusinessCardVideoListBean>> getCardVideoList(@Field("shop_id") int shop_id, @Field("card_id") int card_id);

    /**
     * Deletes a card video by shop_id and media_id. It is a separate path from the product and
     * media deletes.
     */
    @FormUrlEncoded
    @POST("/shop/sale/card/video/delete/")
    Observable<BaseResponse<CommonBean>> getDeleteMedia(@Field("shop_id") int shop_id, @Field("media_id") int media_id);


    /**
     * Card video fields come from the caller's map. Values are converted to text, and a null value
     * throws.
     */
    @FormUrlEncoded
    @POST("/shop/sale/card/video/add/")
    Observable<BaseResponse<CommonBean>> getCardMediaAddData(@FieldMap Map<String, Object> map);

    /**
     * Unlike getProductOssAuth and getOssAuth, which send only title, this card variant also sends
     * shop_id.
     */
    @FormUrlEncoded
    @POST("/shop/sale/card/video/upload/auth/")
    Observable<BaseResponse<MediasUploadBean>> getCardOssAuth(@Field("shop_id") int shop_id, @Field("title") String title);

    /**
     * Card update fields come entirely from the caller's map.
     */
    @FormUrlEncoded
    @POST("/shop/sale/card/update/")
    Observable<BaseResponse<CommonBean>> getCardUpdate(@FieldMap Map<String, Object> map);

    /**
     * Card create uses the same map shape as update, on its own path.
     */
    @FormUrlEncoded
    @POST("/shop/sale/card/create/")
    Observable<BaseResponse<CommonBean>> getCardCreate(@FieldMap Map<String, Object> map);

    /**
     * Map<String,Integer>: every value is an Integer converted to decimal text, and a null value
     * throws.
     */
    @FormUrlEncoded
    @POST("/shop/sale/card/tags/")
    Observable<BaseResponse<CardTagsBean>> getCardTags(@FieldMap Map<String, Integer> map);

    /**
     * Returns BusinessCardBean, the same type as getBusinessCardList, rather than CommonBean.
     * enable is sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("/shop/sale/card/update/video_enable/")
    Observable<BaseResponse<BusinessCardBean>> setVideoEnable(@Field("card_id") int card_id, @Field("shop_id") int shop_id, @Field("enable") int enable);


    /**
     * Lists sales for one shop.
     */
    @FormUrlEncoded
    @POST("/shop/sale/list/")
    Observable<BaseResponse<SaleManageBean>> getSaleManageData(@Field("shop_id") int shopId);

    /**
     * Reads sale info for one shop into SaleInfoBean.
     */
    @FormUrlEncoded
    @POST("/shop/sale/info/")
    Observable<BaseResponse<SaleInfoBean>> getSaleInfoData(@Field("shop_id") int shopId);

    /**
     * tag and keyword are Strings that are omitted when null. start, size and type are ints and
     * are always sent.
     */
    @FormUrlEncoded
    @POST("/feed/list/")
    Observable<BaseResponse<FeedListBean>> getFeedList(@Field("start") int start, @Field("size") int size, @Field("tag") String tag, @Field("keyword") String keyword, @Field("type") int type);

    /**
     * Reads one feed by its int feed_id.
     */
    @FormUrlEncoded
    @POST("/feed/detail/")
    Observable<BaseResponse<FeedInfoBean>> getFeedDetail(@Field("feed_id") int feed_id);

    /**
     * All four arguments are Strings, including shop_id, which is an int elsewhere. mName, sId and
     * mPhone map to manager_name, shop_id and phone_num.
     */
    @FormUrlEncoded
    @POST("/shop/sale/bind/")
    Observable<BaseResponse<CommonBean>> getBindData(@Field("manager_name") String mName, @Field("shop_id") String sId, @Field("phone_num") String mPhone, @Field("code") String code);


    /**
     * mode is a String here, as in getSaleProductData, but an int in the five-argument
     * getPromotionMoneyData. All of them are sent as text.
     */
    @FormUrlEncoded
    @POST("/shop/sale/brands/")
    Observable<BaseResponse<BrandListBean>> getSaleProductBrands(@Field("shop_id") int shopId, @Field("mode") String mode);

    /**
     * Same shop_id and mode pair as the brand read, decoding into CatListBean.
     */
    @FormUrlEncoded
    @POST("/shop/sale/product_cats/")
    Observable<BaseResponse<CatListBean>> getSaleProductCates(@Field("shop_id") int shopId, @Field("mode") String mode);

    /**
     * Takes event_id first, then shop_id.
     */
    @FormUrlEncoded
    @POST("/shop/sale/event_products/")
    Observable<BaseResponse<SaleProductBean>> getProductDetail(@Field("event_id") int eventId, @Field("shop_id") int shopId);

    /**
     * Three-int overload on the available products path, sending only start, size and shop_id.
     */
    @FormUrlEncoded
    @POST("/shop/sale/available_products/")
    Observable<BaseResponse<SaleProductBean>> getPromotionMoneyData(@Field("start") int start, @Field("size") int size, @Field("shop_id") int shopId);

    /**
     * Adds target_shop_id and mode as ints. Arity selects this overload.
     */
    @FormUrlEncoded
    @POST("/shop/sale/available_products/")
    Observable<BaseResponse<SaleProductBean>> getPromotionMoneyData(@Field("start") int start, @Field("size") int size, @Field("shop_id") int shopId, @Field("target_shop_id") int target_shop_id, @Field("mode") int mode);


    /**
     * Shares the available products path and the SaleProductBean reply with getPromotionMoneyData.
     * The filters product_cat_id, brand_id, mode and keyword are Strings, each removed from the
     * request when null.
     */
    @FormUrlEncoded
    @POST("/shop/sale/available_products/")
    Observable<BaseResponse<SaleProductBean>> getSaleProductData(@Field("start") int start, @Field("size") int size, @Field("shop_id") int shopId, @Field("product_cat_id") String productCatId,
                                                                 @Field("brand_id") String brandId, @Field("mode") String mode, @Field("keyword") String keyword);


    /**
     * Lists source modes for one shop.
     */
    @FormUrlEncoded
    @POST("/shop/sale/source_modes/")
    Observable<BaseResponse<SourceListBean>> getSaleProductSource(@Field("shop_id") int shopId);

    /**
     * Five positional ints: start, size, shop_id, target_shop_id, from.
     */
    @FormUrlEncoded
    @POST("/shop/sale/available_coupons/")
    Observable<BaseResponse<CouponListBean>> getCouponData(@Field("start") int start, @Field("size") int size, @Field("shop_id") int shopId, @Field("target_shop_id") int target_shop_id, @Field("from") int from);

    /**
     * Decodes into UnionShopBean, the same type getUnionShopData returns.
     */
    @FormUrlEncoded
    @POST("/shop/sale/favourite_shops/")
    Observable<BaseResponse<UnionShopBean>> getCollectShopData(@Field("shop_id") int shopId);

    /**
     * Three positional ints: shop_id, group_id, target_shop_id.
     */
    @FormUrlEncoded
    @POST("/shop/sale/favourite/list/")
    Observable<BaseResponse<ColectionListBean>> getColectionListData(@Field("shop_id") int shopId, @Field("group_id") int groupId, @Field("target_shop_id") int target_shop_id);

    /**
     * Deletes by favourite_id alone.
     */
    @FormUrlEncoded
    @POST("/shop/sale/favourite/delete/")
    Observable<BaseResponse<CommonBean>> deleteFavourite(@Field("favourite_id") int favouriteId);

    /**
     * Same UnionShopBean reply type as the favourite shops read.
     */
    @FormUrlEncoded
    @POST("/shop/sale/union_shops/")
    Observable<BaseResponse<UnionShopBean>> getUnionShopData(@Field("shop_id") int shopId);

    /**
     * target_type comes from the Java parameter named type, and it is sent after target_id.
     */
    @FormUrlEncoded
    @POST("/shop/sale/favourite/append/")
    Observable<BaseResponse<CommonBean>> getFavouriteAppend(@Field("shop_id") int shopId, @Field("target_id") int targetId, @Field("target_type") int type);

    /**
     * Paged room list with start, size and shop_id in that order.
     */
    @FormUrlEncoded
    @POST("/shop/sale/available_rooms/")
    Observable<BaseResponse<LiveRoomsBean>> getLiveRoomsData(@Field("start") int start, @Field("size") int size, @Field("shop_id") int shop_id);

    /**
     * Start takes a String room_id, while finish and resume take an int live_id. The two ids are
     * different fields.
     */
    @FormUrlEncoded
    @POST("/live/start/")
    Observable<BaseResponse<LiveStartBean>> getLiveStart(@Field("room_id") String room_id);

    /**
     * Ends a live session by its int live_id.
     */
    @FormUrlEncoded
    @POST("/live/finish/")
    Observable<BaseResponse<CommonBean>> getLiveEnd(@Field("live_id") int live_id);

    /**
     * Resumes by the same int live_id used for finish.
     */
    @FormUrlEncoded
    @POST("/live/resume/")
    Observable<BaseResponse<CommonBean>> getLiveResume(@Field("live_id") int live_id);

    /**
     * Coupon fields come from a String map, and the reply carries CouponAddBean.
     */
    @FormUrlEncoded
    @POST("/coupon/add/")
    Observable<BaseResponse<CouponAddBean>> getCouponAddData(@FieldMap Map<String, String> map);


    /**
     * coupon_id is a String here and in the detail, offline and record calls.
     */
    @FormUrlEncoded
    @POST("/coupon/delete/")
    Observable<BaseResponse<CommonBean>> getCouponDeleteData(@Field("coupon_id") String id);

    /**
     * Reads a single coupon into CouponDetailBean.
     */
    @FormUrlEncoded
    @POST("/coupon/detail/")
    Observable<BaseResponse<CouponDetailBean>> getCouponDetail(@Field("coupon_id") String id);

    /**
     * Map<String,Integer>. All keys and values come from the caller.
     */
    @FormUrlEncoded
    @POST("/coupon/list/")
    Observable<BaseResponse<CouponMineBean>> getCouponMineData(@FieldMap Map<String, Integer> map);

    /**
     * Paged with start and size, followed by the String coupon_id.
     */
    @FormUrlEncoded
    @POST("/coupon/draw/user/list/")
    Observable<BaseResponse<CouponReceiveRecordBean>> getCouponReceiveRecordData(@Field("start") int start, @Field("size") int size, @Field("coupon_id") String couponId);

    /**
     * Sends the String coupon_id, then the int offline value.
     */
    @FormUrlEncoded
    @POST("/coupon/offline/")
    Observable<BaseResponse<CommonBean>> getCouponLineData(@Field("coupon_id") String coupon_id, @Field("offline") int offline);

    /**
     * Posts to /shop/list/ like getShopManageData but decodes into CouponChooseStoreBean. The same
     * path's reply is parsed by two bean types, depending on which method is called.
     */
    @FormUrlEncoded
    @POST("/shop/list/")
    Observable<BaseResponse<CouponChooseStoreBean>> getCouponChooseStoreData(@Field("start") int start, @Field("size") int size);


    /**
     * 购买会员权益
     */
    @FormUrlEncoded
    @POST("/order/create/function/")
    Observable<BaseResponse<PayOrderBean>> createVipPayOrder(@Field("module_id") String module_id, @Field("type") int type, @Field("quantity") int quantity);

    /**
     * Every field of the offline order comes from the caller's map.
     */
    @FormUrlEncoded
    @POST("/shop/order/offline/create/")
    Observable<BaseResponse<CommonBean>> createWarranty(@FieldMap Map<String, Object> map);

    /**
     * Decodes the payload as a single nested SaleProductBean.ListBean.ProductBean rather than a
     * list wrapper.
     */
    @FormUrlEncoded
    @POST("/product/add/shortcut/")
    Observable<BaseResponse<SaleProductBean.ListBean.ProductBean>> createWarrantyProduct(@FieldMap Map<String, Object> map);

    /**
     * payOrder and payOrderByCoin both take an int order_id and return PayOrderBean. Only the path
     * differs.
     */
    @FormUrlEncoded
    @POST("/order/pay/wechat/")
    Observable<BaseResponse<PayOrderBean>> payOrder(@Field("order_id") int order_id);


    /**
     * Coin payment counterpart of payOrder, with the same field and reply type.
     */
    @FormUrlEncoded
    @POST("/order/pay/coin/")
    Observable<BaseResponse<PayOrderBean>> payOrderByCoin(@Field("order_id") int order_id);


    /**
     * item_id is a String here, and the reply is the same PayOrderBean as the other order calls.
     */
    @FormUrlEncoded
    @POST("/order/create/coin/")
    Observable<BaseResponse<PayOrderBean>> createChargePayOrder(@Field("item_id") String item_id);


    /**
     * Same /coupon/consume/ path as getCodeCheck, but every field comes from the caller's map.
     */
    @FormUrlEncoded
    @POST("/coupon/consume/")
    Observable<BaseResponse<CommonBean>> setCounsume(@FieldMap Map<String, Object> map);


    /**
     * Reads event detail by its int event_id.
     */
    @FormUrlEncoded
    @POST("/event/detail/")
    Observable<BaseResponse<MarketManageDetailBean>> getMarketManageDetail(@Field("event_id") int eventId);

    /**
     * Sends cover, intro, max_join and title, in that order. Only max_join is an int.
     */
    @FormUrlEncoded
    @POST("/event/add/")
    Observable<BaseResponse<CommonBean>> creatUnion(@Field("cover") String cover, @Field("intro") String intro, @Field("max_join") int maxJoin, @Field("title") String title);

    /**
     * 优惠券列表
     */
    @FormUrlEncoded
    @POST("/shop/sale/event_coupons/")
    Observable<BaseResponse<MarketCouponDetailBean>> getMarketCouponDetail(@Field("event_id") int event_id, @Field("shop_id") int shop_id);

    /**
     * Paged event list sent as start and size.
     */
    @FormUrlEncoded
    @POST("/event/list/")
    Observable<BaseResponse<MarketManageListBean>> getMarketManageListData(@Field("start") int start, @Field("size") int size);

    /**
     * Reads the global report for one event.
     */
    @FormUrlEncoded
    @POST("/event/report/global/")
    Observable<BaseResponse<MarketReportBean>> getMarketManageReport(@Field("event_id") int eventId);

    /**
     * Coin list, package list and package info all decode into PayBean, so one bean type serves
     * three replies.
     */
    @POST("/wallet/coin/list/")
    Observable<BaseResponse<PayBean>> getChargePayListData();

    /**
     * Posts an empty body and receives BalanceBean.
     */
    @POST("/wallet/coin/balance/")
    Observable<BaseResponse<BalanceBean>> getChargePayData();


    /**
     * Posts an empty body to the package list path.
     */
    @POST("/wallet/package/list/")
    Observable<BaseResponse<PayBean>> getVipPayData();


    /**
     * Posts an empty body to the package info path.
     */
    @POST("/wallet/package/info/")
    Observable<BaseResponse<PayBean>> getVipInfo();


    /**
     * Two positional ints: bind_id, then action.
     */
    @FormUrlEncoded
    @POST("/shop/sale/handle/")
    Observable<BaseResponse<CommonBean>> getHandleSale(@Field("bind_id") int bindId, @Field("action") int action);

    /**
     * Customer list filters come entirely from the caller's map.
     */
    @FormUrlEncoded
    @POST("/customer/list/")
    Observable<BaseResponse<CustomerListBean>> getCustomerListData(@FieldMap Map<String, Object> map);

    /**
     * Parameterless overload with no form body. The keyword overload posts to the same path with a
     * keyword field.
     */
    @POST("/customer/scenes/")
    Observable<BaseResponse<CustomerSencesBean>> getCustomerScenesData();

    /**
     * 粉丝分区
     */
    @FormUrlEncoded
    @POST("/customer/scenes/")
    Observable<BaseResponse<CustomerSencesBean>> getCustomerScenesData(@Field("keyword") String keyword);

    /**
     * Posts only customer_id to the read path.
     */
    @FormUrlEncoded
    @POST("/customer/read/")
    Observable<BaseResponse<CommonBean>> getCustomerRead(@Field("customer_id") int customerId);

    /**
     * New customer fields come from the caller's map.
     */
    @FormUrlEncoded
    @POST("/customer/add/")
    Observable<BaseResponse<CommonBean>> getCustomerAdd(@FieldMap Map<String, Object> map);

    /**
     * Selects a chain by its int chain_id.
     */
    @FormUrlEncoded
    @POST("/chain/choose/")
    Observable<BaseResponse<CommonBean>> setChooseChian(@Field("chain_id") int chainId);

    /**
     * Paged list of available chains, sent as start and size.
     */
    @FormUrlEncoded
    @POST("/chain/list/available/")
    Observable<BaseResponse<ChainChooseInfoBean>> getAvaliableChian(@Field("start") int start, @Field("size") int size);

    /**
     * page, max and type are sent as start, size and status, and status is a String.
     */
    @FormUrlEncoded
    @POST("/union/chain/list/")
    Observable<BaseResponse<ChainListBean>> getChainList(@Field("start") int page, @Field("size") int max, @Field("status") String type);

    /**
     * Posts an empty body and receives ChainDefaultInfoBean.
     */
    @POST("/chain/default/info/")
    Observable<BaseResponse<ChainDefaultInfoBean>> getChainDefaultInfo();

    /**
     * bind_id comes from the parameter named ids, a single int.
     */
    @FormUrlEncoded
    @POST("/union/chain/detail/")
    Observable<BaseResponse<ChainListBean>> getChainInfo(@Field("bind_id") int ids);

    /**
     * The parameter named auth is sent as type. reason is a String that is dropped from the form
     * when null.
     */
    @FormUrlEncoded
    @POST("/union/chain/apply/handle/")
    Observable<BaseResponse<CommonBean>> changeChainStatus(@Field("bind_id") int bindId, @Field("type") int auth, @Field("reason") String reason);

    /**
     * union_id is a String sent to the join path.
     */
    @FormUrlEncoded
    @POST("/chain/config/union/join/")
    Observable<BaseResponse<CommonBean>> getUnionAddData(@Field("union_id") String unionId);

    /**
     * This path, the union list and the union search all decode into UnionListBean.
     */
    @POST("/chain/config/operation/union_options/")
    Observable<BaseResponse<UnionListBean>> getSelectUinon();

    /**
     * Posts an empty body to the union list path.
     */
    @POST("/chain/config/union/list/")
    Observable<BaseResponse<UnionListBean>> getUnionManageData();

    /**
     * Sends keyword, which is omitted when null.
     */
    @FormUrlEncoded
    @POST("/chain/config/union/search/")
    Observable<BaseResponse<UnionListBean>> getUnionSearchData(@Field("keyword") String keyword);

    /**
     * Posts an empty body and receives ShopUnionJoinConfigBean.
     */
    @POST("/event/join/config/")
    Observable<BaseResponse<ShopUnionJoinConfigBean>> getUnionConfigData();

    /**
     * Same /event/market/detail/ path as getMarketDetail, but sends only event_id and decodes into
     * ShopUnionDetailBean instead of MarketDetailBean.
     */
    @FormUrlEncoded
    @POST("/event/market/detail/")
    Observable<BaseResponse<ShopUnionDetailBean>> getUnionDetail(@Field("event_id") int eventId);

    /**
     * Same /event/market/join/ path as getMarketJoin, but takes a map, so fields beyond event_id
     * can be sent.
     */
    @FormUrlEncoded
    @POST("/event/market/join/")
    Observable<BaseResponse<CommonBean>> getJoinUnion(@FieldMap Map<String, Object> map);

    /**
     * page and max are sent as start and size, followed by the int union.
     */
    @FormUrlEncoded
    @POST("/message/list/")
    Observable<BaseResponse<MessageListBean>> getUnionMessageListData(@Field("start") int page, @Field("size") int max, @Field("union") int union);


    /**
     * message_id is sent from the String parameter id.
     */
    @FormUrlEncoded
    @POST("/message/info/")
    Observable<BaseResponse<MessageInfoBean>> getMessageInfo(@Field("message_id") String id);

    /**
     * Posts an empty body and receives ChargeInfoBean.
     */
    @POST("/function/account_charge_info/")
    Observable<BaseResponse<ChargeInfoBean>> getChargeInfo();

    /**
     * Register fields come from a String map, and a null value throws.
     */
    @FormUrlEncoded
    @POST("/wechat/register/")
    Observable<BaseResponse<CommonBean>> getWeChatApplyData(@FieldMap Map<String, String> map);

    /**
     * Same map shape as the register call, posted to the update path.
     */
    @FormUrlEncoded
    @POST("/wechat/register/update/")
    Observable<BaseResponse<CommonBean>> getWeChatUpdateData(@FieldMap Map<String, String> map);

    /**
     * Posts an empty body and receives WeChatMineListBean.
     */
    @POST("/wechat/list/")
    Observable<BaseResponse<WeChatMineListBean>> getWeChatMineListData();

    /**
     * Posts an empty body and receives WeChatApplyListBean.
     */
    @POST("/wechat/register/list/")
    Observable<BaseResponse<WeChatApplyListBean>> getWeChatApplyListData();

    /**
     * item_id is an int here and in the submit and rename calls, but a String in the pay register
     * calls.
     */
    @FormUrlEncoded
    @POST("/wechat/register/delete/")
    Observable<BaseResponse<CommonBean>> getApplyDeleteData(@Field("item_id") int itemId);

    /**
     * Submits a register entry by its int item_id.
     */
    @FormUrlEncoded
    @POST("/wechat/register/submit/")
    Observable<BaseResponse<CommonBean>> getApplyCheckData(@Field("item_id") int itemId);

    /**
     * Identical request to subWxPayRegister: same path, field name and parameter type.
     */
    @FormUrlEncoded
    @POST("/wechat/pay/register/submit/")
    Observable<BaseResponse<CommonBean>> submitWxPayRegister(@Field("item_id") String itemId);

    /**
     * Sends the int item_id, then the String name.
     */
    @FormUrlEncoded
    @POST("/wechat/register/name/modify/")
    Observable<BaseResponse<CommonBean>> getModifyName(@Field("item_id") int itemId, @Field("name") String name);

    /**
     * Creates an order from an int customer_id and returns PayOrderBean.
     */
    @FormUrlEncoded
    @POST("/order/create/customer/")
    Observable<BaseResponse<PayOrderBean>> createCustomerOrder(@Field("customer_id") int customerId);

    /**
     * Reads a customer's phone into CustomerPhoneBean.
     */
    @FormUrlEncoded
    @POST("/customer/phone_num/")
    Observable<BaseResponse<CustomerPhoneBean>> getCustomerPhone(@Field("customer_id") int customerId);

    /**
     * Returns a single CustomerListBean.ListBean, the element type of the customer list, looked up
     * by a String code.
     */
    @FormUrlEncoded
    @POST("/customer/detail/by_code/")
    Observable<BaseResponse<CustomerListBean.ListBean>> getUserInfoByCode(@Field("code") String userCode);

    /**
     * Zone list and zone info both decode into ZoneInfoBean.
     */
    @POST("/system/zone/list/")
    Observable<BaseResponse<ZoneInfoBean>> getZonList();

    /**
     * Posts an empty body to the zone info path.
     */
    @POST("/system/zone/info/")
    Observable<BaseResponse<ZoneInfoBean>> getZoneInfo();

    /**
     * 佣金
     */
    @FormUrlEncoded
    @POST("/wallet/commission/count/")
    Observable<BaseResponse<HomeCommissionBean>> getCommissionData(@Field("type") int type);

    /**
     * 佣金列表
     */
    @FormUrlEncoded
    @POST("/wallet/commission/log/list/")
    Observable<BaseResponse<SaleCommissionBean>> getSaleCommissionData(@Field("start") int start, @Field("size") int max);

    /**
     * 提现记录
     */
    @FormUrlEncoded
    @POST("/wallet/commission/withdraw/logs/")
    Observable<BaseResponse<WithdrawBeans>> getWithdrawData(@Field("start") int start, @Field("size") int max);

    /**
     * 佣金总数据
     */
    @POST("/wallet/commission/balance/")
    Observable<BaseResponse<SaleCommissionTotalBean>> getSaleTotal();

    /**
     * Report parameters come entirely from the caller's map, and the reply carries
     * ReportTotalBean.
     */
    @FormUrlEncoded
    @POST("/report/chain/realtime/indicator/")
    Observable<BaseResponse<ReportTotalBean>> getReportData(@FieldMap Map<String, Object> param);


    /**
     * This and the next three by_time calls take the same Map<String,Object> parameter and return
     * ReportOrderTimeBean. Only the path changes between them.
     */
    @FormUrlEncoded
    @POST("/report/chain/visit/by_time/")
    Observable<BaseResponse<ReportOrderTimeBean>> getReportFlowData(@FieldMap Map<String, Object> param);

    /**
     * Order report by time, with the same parameter and reply types as the visit report.
     */
    @FormUrlEncoded
    @POST("/report/chain/order/by_time/")
    Observable<BaseResponse<ReportOrderTimeBean>> getReportOrderData(@FieldMap Map<String, Object> param);

    /**
     * Share report by time, in the same shape.
     */
    @FormUrlEncoded
    @POST("/report/chain/share/by_time/")
    Observable<BaseResponse<ReportOrderTimeBean>> getReportShareData(@FieldMap Map<String, Object> param);

    /**
     * Commission report by time, in the same shape.
     */
    @FormUrlEncoded
    @POST("/report/chain/commission/by_time/")
    Observable<BaseResponse<ReportOrderTimeBean>> getReportCommissionData(@FieldMap Map<String, Object> param);

    /**
     * Posts an empty body and receives ReportScenesBean.
     */
    @POST("/report/chain/scenes/")
    Observable<BaseResponse<ReportScenesBean>> getScenesOrderData();

    /**
     * Posts an empty body and receives MenuListBean.
     */
    @POST("/function/menu/list/")
    Observable<BaseResponse<MenuListBean>> getMenuData();

    /**
     * The Java parameter max is sent as size, after start.
     */
    @FormUrlEncoded
    @POST("/function/scan/items/")
    Observable<BaseResponse<ConsumeManageListBean>> getConsumeManageListData(@Field("start") int start, @Field("size") int max);

    /**
     * Returns EventFunctionBean, the same type getShopUnionFunction returns for an event.
     */
    @FormUrlEncoded
    @POST("/shop/function_menus/")
    Observable<BaseResponse<EventFunctionBean>> getFunctionMenus(@Field("shop_id") int shop_id);

    /**
     * Posts an empty body and receives CardPositionBean.
     */
    @POST("/shop/sale/card/positions/")
    Observable<BaseResponse<CardPositionBean>> getPositionsType();

    /**
     * Posts an empty body and receives CardIntroduceModelBean.
     */
    @POST("/shop/sale/card/intro_tpl/")
    Observable<BaseResponse<CardIntroduceModelBean>> getIntroTpl();

    /**
     * Two positional ints: shop_id, then type.
     */
    @FormUrlEncoded
    @POST("/chain/config/chat/account/")
    Observable<BaseResponse<NimAccountBean>> getShopNimId(@Field("shop_id") int shopId, @Field("type") int type);

}
