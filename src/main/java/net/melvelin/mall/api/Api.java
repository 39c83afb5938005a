/*
 * Gathers the server endpoint addresses the app uses into one class of public string constants.
 * Two entries are full document addresses for the user and service agreements. The rest are
 * relative paths with no scheme or host, each ending in a slash. They are grouped by leading
 * segment, such as manager, shop, product, event, chain, wallet, report, coupon, customer and
 * wechat. The class holds no state beyond these constants and has no methods, so callers only read
 * fields and no call order applies.
 */
package net.melvelin.mall.api;

/**
 * Each field is a static final String set from a literal, so Java treats it as a compile-time
 * constant and copies its value into every class that refers to it. Changing a value means
 * rebuilding those referring classes as well. Many groups pair a list path with detail, add,
 * update, delete or offline paths under the same prefix.
 */
public class Api {

    /**
     * user agreement url
     */
    public static final String USER_AGREEMENT = "https://vendor-api.example/doc/yunmiao/UserAgreement.html";

    /**
     * service agreement url
     */
    public static final String SERVICE_AGREEMENT = "https://vendor-api.example/doc/yunmiao/ServiceAgreement.html";

    /**
     * login code
     */
    public static final String LOGIN_CODE = "/system/verify/code/send/";

    /**
     * login
     */
    public static final String LOGIN = "/manager/login/code/";

    /**
     * logout
     */
    public static final String LOGIN_OUT = "/manager/logout/";

    /**
     * user info
     */
    public static final String MANAGER_INFO = "/manager/info/";

    /**
     * manager config info
     */
    public static final String MANAGER_CONFIG_DETAIL = "/manager/config/detail/";

    /**
     * manager config update
     */
    public static final String MANAGER_CONFIG_UPDATE = "/manager/config/update/";

    /**
     * update user info
     */
    public static final String MANAGER_INFO_UPDATE = "/manager/info/update/";

    /**
     * get region list
     */
    public static final String SYSTEM_REGION_LIST = "/system/region/list/";

    /**
     * upload image
     */
    public static final String UPLOAD_IMG = "/upload/image/";

    /**
     * upload images
     */
    public static final String UPLOAD_IMGS = "/upload/images/";

    /**
     * system notice
     */
    public static final String SYSTEM_NOTIFY_LIST = "/system/notify/list/";

    /**
     * system message
     */
    public static final String MESSAGE_INFO = "/message/info/";

    /**
     * sale list
     */
    public static final String SHOP_SALE_LIST = "/shop/sale/list/";

    /**
     * update sale status
     */
    public static final String SHOP_SALE_HANDLE = "/shop/sale/handle/";

    /**
     * sale info
     */
    public static final String SHOP_SALE_INFO = "/shop/sale/info/";

    /**
     * 商品分类
     */
    public static final String SHOP_SALE_CATS = "/shop/sale/product_cats/";

    /**
     * 可绑定商品
     */
    public static final String SHOP_SALE_PRODUCT = "/shop/sale/available_products/";

    /**
     * 品牌
     */
    public static final String SHOP_SALE_BRANDS = "/shop/sale/brands/";
    /**
     * 房间
     */
    public static final String SHOP_SALE_AVAILABLE_ROOMS = "/shop/sale/available_rooms/";

    /**
     * Path for the sale source modes lookup, kept with the other option lookups under /shop/sale/
     * such as brands, product cats and available rooms.
     */
    public static final String SHOP_SALE_SOURCE = "/shop/sale/source_modes/";

    /**
     * 商品编辑
     */
    public static final String PRODUCT_UPDATE = "/product/update/";

    /**
     * 商品删除
     */
    public static final String PRODUCT_DELETE = "/product/delete/";

    /**
     * 商品品牌添加
     */
    public static final String PRODUCT_BRAND_ADD = "/product/brand/add/";

    /**
     * 商品品牌列表
     */
    public static final String PRODUCT_BRAND_LIST = "/product/brand/list/";

    /**
     * 商品品牌删除
     */
    public static final String PRODUCT_BRAND_DELETE = "/product/brand/delete/";

    /**
     * 商品品牌更新
     */
    public static final String PRODUCT_BRAND_UPDATE = " /product/brand/update/";

    /**
     * 商品分类列表
     */
    public static final String PRODUCT_CAT_LIST = "/product/property/cat/list/";

    /**
     * 商品分类列表
     */
    public static final String PRODUCT_CAT_LIST_OTHER = "/product/cat/list/";

    /**
     * 商品分类添加
     */
    public static final String PRODUCT_ADD_CAT = "/product/cat/add/";

    /**
     * 商品分类更新
     */
    public static final String PRODUCT_UPDATE_CAT = "/product/cat/update/";

    /**
     * 商品分类删除
     */
    public static final String PRODUCT_DELETE_CAT = "/product/cat/delete/";

    /**
     * 商品详情图编辑
     */
    public static final String PRODUCT_UPDATE_CONTENT_IMAGES = "/product/update/content_images/";

    /**
     * 商品属性列表
     */
    public static final String PRODUCT_PROPERTY_LIST = "/product/property/list/";

    /**
     * 商品属性添加
     */
    public static final String PRODUCT_PROPERTY_ADD = "/product/property/add/";

    /**
     * 商品添加
     */
    public static final String PRODUCT_ADD = "/product/add/";

    /**
     * 快速添加商品
     */
    public static final String CREATE_PRODUCT = "/product/add/shortcut/";

    /**
     * 商品列表
     */
    public static final String PRODUCT_LIST = "/product/list/";

    /**
     * 商品下线
     */
    public static final String PRODUCT_OFFLINE = "/product/offline/";

    /**
     * 商品详情
     */
    public static final String PRODUCT_DETAIL = "/product/detail/";

    /**
     * 商品编辑库存价格
     */
    public static final String PRODUCT_SKU_UPDATE = "/product/sku/update/";

    /**
     * 商品编辑库存价格detail
     */
    public static final String PRODUCT_SKU_DETAIL = "/product/sku/detail/";

    /**
     * 视频上传授权
     */
    public static final String PRODUCT_UPLOAD_AUTH = "/product/video/upload/auth/";
    /**
     * 视频添加
     */
    public static final String PRODUCT_VIDEO_ADD = "/product/video/add/";
    /**
     * 视频列表
     */
    public static final String PRODUCT_VIDEO_LIST = "/product/video/list/";
    /**
     * 视频删除
     */
    public static final String PRODUCT_VIDEO_DELETE = "/product/video/delete/";

    /**
     * 视频上传授权
     */
    public static final String MEDIA_UPLOAD_AUTH = "/media/video/upload/auth/";

    /**
     * 服务详情
     */
    public static final String SHOP_PRODUCT_DETAIL = "/shop/product/detail/";

    /**
     * 服务绑定
     */
    public static final String SHOP_PRODUCT_BIND = "/shop/product/bind/";

    /**
     * 服务图文编辑
     */
    public static final String SHOP_SALE_CARD_UPDATE = "/shop/sale/card/update/";

    /**
     * 图文详情分享信息
     */
    public static final String SHOP_SALE_CARD_INTRO_TPL = "/shop/sale/card/intro_tpl/";

    /**
     * 启用视频
     */
    public static final String ENABLE_VIDEO = "/shop/sale/card/update/video_enable/";

    /**
     * 直播继续
     */
    public static final String LIVE_RESUME = "/live/resume/";

    /**
     * 直播开始
     */
    public static final String LIVE_START = "/live/start/";

    /**
     * 直播结束
     */
    public static final String LIVE_FINISH = "/live/finish/";
    /**
     * 视频上传授权
     */
    public static final String SHOP_CARD_VIDEO_AUTH = "/shop/sale/card/video/upload/auth/";
    /**
     * 视频删除
     */
    public static final String SHOP_CARD_VIDEO_DELETE = "/shop/sale/card/video/delete/";
    /**
     * 视频添加
     */
    public static final String SHOP_CARD_VIDEO_ADD = "/shop/sale/card/video/add/";
    /**
     * 视频列表
     */
    public static final String SHOP_CARD_VIDEO_LIST = "/shop/sale/card/video/list/";

    /**
     * 解绑商品
     */
    public static final String SHOP_PRODUCT_DELETE = "/shop/product/delete/";
    /**
     * 服务商品调价
     */
    public static final String SHOP_PRODUCT_PRICE_UPDATE = "/shop/product/price/update/";
    /**
     * 服务商品调价详情
     */
    public static final String SHOP_PRODUCT_PRICE_DETAIL = "/shop/product/price/detail/";
    /**
     * 服务商品库存更新
     */
    public static final String SHOP_PRODUCT_STOCK_UPDATE = "/shop/product/stock/update/";
    /**
     * 服务商品库存详情
     */
    public static final String SHOP_PRODUCT_STOCK_DETAIL = "/shop/product/stock/detail/";

    /**
     * 商品绑定参数
     */
    public static final String SHOP_PRODUCT_BIND_REFER = "/shop/product/bind/refer_mode/";

    /**
     * 服务绑定分销商品列表
     */
    public static final String SHOP_PRODUCT_DISTRIBUTION_LIST = "/shop/product/distribution/list/";

    /**
     * 服务绑定商品列表
     */
    public static final String SHOP_PRODUCT_LIST = "/shop/product/bind/list/";

    /**
     * 服务商品配置更新
     */
    public static final String SHOP_PRODUCT_CONFIG_UPDATE = "/shop/product/config/update/";
    /**
     * 微信二维码
     */
    public static final String WECHAT_QRCODE = "/system/wechat/qrcode/";
    /**
     * 服务商品配置详情
     */
    public static final String SHOP_PRODUCT_CONFIG_DETAIL = "/shop/product/config/detail/";

    /**
     * 服务商品下线
     */
    public static final String SHOP_PRODUCT_OFFLINE = "/shop/product/offline/";

    /**
     * 服务关联推广产品添加
     */
    public static final String SHOP_PROMOTION_ADD = "/shop/promotion/add/";

    /**
     * 服务关联推广产品列表
     */
    public static final String SHOP_PROMOTION_LIST = "/shop/promotion/list/";

    /**
     * 服务关联推广产品详情
     */
    public static final String SHOP_PROMOTION_DETAIL = "/shop/promotion/detail/";

    /**
     * 服务关联推广产品更新
     */
    public static final String SHOP_PROMOTION_UPDATE = "/shop/promotion/update/";

    /**
     * 服务关联推广产品删除
     */
    public static final String SHOP_PROMOTION_DELETE = "/shop/promotion/delete/";

    /**
     * 服务关联推广产品下线
     */
    public static final String SHOP_PROMOTION_OFFLINE = "/shop/promotion/offline/";

    /**
     * 服务发布
     */
    public static final String SHOP_SALE_CARD_CREATE = "/shop/sale/card/create/";

    /**
     * 店铺员工列表
     */
    public static final String SHOP_MANAGER_LIST = "/shop/manager/list/";

    /**
     * 店铺员工绑定
     */
    public static final String SHOP_MANAGER_BIND = "/shop/manager/bind/";

    /**
     * 店铺员工解绑
     */
    public static final String SHOP_MANAGER_UNBIND = "/shop/manager/unbind/";

    /**
     * 解绑用户
     */
    public static final String MANAGER_BIND_DELETE = "/manager/bind/delete/";

    /**
     * 用户更新
     */
    public static final String MANAGER_BIND_UPDATE = "/manager/bind/update/";

    /**
     * 绑定用户列表
     */
    public static final String MANAGER_BIND_LIST = "/manager/bind/list/";

    /**
     * 添加用户
     */
    public static final String MANAGER_BIND_ADD = "/manager/bind/add/";

    /**
     * 服务添加
     */
    public static final String SHOP_ADD_COMPLEX = "/shop/add/complex/";

    /**
     * Updates a shop under /shop/update/, while SHOP_ADD_COMPLEX just above uses the separate
     * /shop/add/complex/ path to add one.
     */
    public static final String SHOP_UPDATE = "/shop/update/";


    /**
     * 聊天账号
     */
    public static final String SHOP_NIM_ID = "/chain/config/chat/account/";

    /**
     * 上传设备信息
     */
    public static final String SYSTEM_DEVICE_UPDATE = "/system/device/update/";

    /**
     * 图文列表
     */
    public static final String SHOP_SALE_CARD_LIST= "/shop/sale/card/list/";

    /**
     * 活动信息
     */
    public static final String EVENT_MANAGE_DETAIL = "/event/detail/";

    /**
     * 活动下产品
     */
    public static final String SHOP_EVENTS_PRODUCTS ="/shop/sale/event_products/";

    /**
     * 卡片职业
     */
    public static final String SHOP_SALE_CARD_CAREERS = "/shop/sale/card/careers/";

    /**
     * 活动下优惠券
     */
    public static final String SHOP_EVENTS_COUPON = "/shop/sale/event_coupons/";

    /**
     * 卡片职位
     */
    public static final String SHOP_SALE_CARD_POSITIONS = "/shop/sale/card/positions/";

    /**
     * 活动列表
     */
    public static final String EVENT_MANAGE_LIST = "/event/list/";

    /**
     * 卡片标签
     */
    public static final String SHOP_SALE_CARD_TAGS = "/shop/sale/card/tags/";

    /**
     * 权益列表
     */
    public static final String EVENT_FUNCTION_LIST = "/event/function/list/";

    /**
     * 参数配置
     */
    public static final String EVENT_CONFIG_DETAIL = "/event/config/detail/";

    /**
     * 参数配置更新
     */
    public static final String EVENT_CONFIG_UPDATE = "/event/config/update/";

    /**
     * 创建活动
     */
    public static final String CREATE_UNION = "/event/add/";

    /**
     * 服务列表
     */
    public static final String SHOP_AVAILABLE_LIST = "/shop/sale/available_shops/";

    /**
     * 可选活动
     */
    public static final String SHOP_AVAILABLE_EVENTS = "/shop/sale/available_events/";

    /**
     * 报名资料
     */
    public static final String EVENT_RESOURCE_LIST = "/event/resource/list/";

    /**
     * 服务商
     */
    public static final String EVENT_VENDOR_LIST = "/event/vendor/list/";

    /**
     * 退出活动
     */
    public static final String EVENT_VENDOR_EXIT = "/event/vendor/exit/";

    /**
     * 处理报名申请
     */
    public static final String EVENT_VENDOR_APPLY_HANDLE = "/event/vendor/apply/handle/";

    /**
     * 删除服务商
     */
    public static final String EVENT_VENDOR_DELETE = "/event/vendor/delete/";

    /**
     * 活动报名资料添加
     */
    public static final String EVENT_RESOURCE_APPEND
        = "/event/resource/append/";

    /**
     * 活动报名资料删除
     */
    public static final String EVENT_RESOURCE_DELETE
        = "/event/resource/delete/";

    /**
     * 报名资料options
     */
    public static final String EVENT_RESOURCE_OPTIONS
        = "/event/resource/options/";

    /**
     * 报名活动下资料
     */
    public static final String EVENT_JOIN_CONFIG
        = "/event/join/config/";

    /**
     * 服务绑定活动
     */
    public static final String SHOP_SALE_BIND = "/shop/sale/bind/";

    /**
     * Path /temp/list/, the only constant here under the /temp/ prefix.
     */
    public static final String TEMP_LIST ="/temp/list/";

    /**
     * user logout
     */
    public static final String USER_LOGOUT = "/user/logout/";


    /**
     * 加入活动
     */
    public static final String EVENT_MARKET_JOIN = "/event/market/join/";

    /**
     * 版本更新
     */
    public static final String SYSTEM_APP_UPGRADE = "/system/app/upgrade/";

    /**
     * 首页banner
     */
    public static final String SYSTEM_HOME_BANNER_LIST = "/system/home/banner/list/";

    /**
     * 活动首页
     */
    public static final String EVENT_MARKET_LIST = "/event/market/list/";

    /**
     * 大区列表
     */
    public static final String ZONE_LIST = "/system/zone/list/";

    /**
     * 分享图
     */
    public static final String SYSTEM_WECHAT_POSTER = "/system/wechat/poster/";

    /**
     * 分享行为
     */
    public static final String SAHRE_ACTION = "/system/wechat/poster/share_action/";

    /**
     * 活动详情
     */
    public static final String EVENT_MARKET_DETAIL = "/event/market/detail/";

    /**
     * 微信列表
     */
    public static final String WECHAT_LIST = "/wechat/list/";

    /**
     * 大区信息
     */
    public static final String ZONE_INFO = "/system/zone/info/";

    /**
     * 邀请码搜索
     */
    public static final String CHAIN_UNION_SEARCH = "/chain/config/union/search/";

    /**
     * 邀请码加入
     */
    public static final String CHAIN_UNION_JOIN = "/chain/config/union/join/";

    /**
     * 联盟选项
     */
    public static final String UNION_OPTIONS = "/chain/config/operation/union_options/";

    /**
     * 直播间证书更新
     */
    public static final String CHAIN_UPDATE = "/chain/update/cert/";

    /**
     * 直播间列表
     */
    public static final String CHAIN_LIST = "/union/chain/list/";
    /**
     * 可用直播间列表
     */
    public static final String CHAIN_AVALIABLE = "/chain/list/available/";
    /**
     * 直播间添加
     */
    public static final String CHAIN_ADD = "/chain/add/";
    /**
     * 直播间选择
     */
    public static final String CHAIN_CHOOSE = "/chain/choose/";
    /**
     * 直播间默认配置
     */
    public static final String CHAIN_DEFAULT_INFO = "/chain/default/info/";

    /**
     * Lists wallet packages; WALLET_PACKAGE_INFO just below reads a single package under the same
     * /wallet/package/ prefix.
     */
    public static final String WALLET_PACKAGE_LIST = "/wallet/package/list/";

    /**
     * Single-package read, the counterpart of WALLET_PACKAGE_LIST.
     */
    public static final String WALLET_PACKAGE_INFO = "/wallet/package/info/";

    /**
     * Commission balance path; the count, log list and withdraw log paths that follow share the
     * /wallet/commission/ prefix.
     */
    public static final String WALLET_COMMISSION_BALANCE = "/wallet/commission/balance/";

    /**
     * Commission count path under /wallet/commission/, alongside the balance path.
     */
    public static final String WALLET_COMMISSION_COUNT = "/wallet/commission/count/";

    /**
     * Commission log list; the path nests log/list/ below /wallet/commission/.
     */
    public static final String WALLET_COMMISSION_LOG_LIST = "/wallet/commission/log/list/";

    /**
     * Withdraw log list; unlike its neighbours, the path ends in withdraw/logs/ rather than in a
     * list segment.
     */
    public static final String WALLET_WIDTHDRAW_LOG_LIST = "/wallet/commission/withdraw/logs/";

    /**
     * 直播间参数配置
     */
    public static final String CHAIN_CONFIG_DETAIL = "/chain/config/params/detail/";
    /**
     * Writes the chain parameter config that CHAIN_CONFIG_DETAIL reads; both sit under
     * /chain/config/params/.
     */
    public static final String CHAIN_CONFIG_UPDATE = "/chain/config/params/update/";

    /**
     * 直播间详情
     */
    public static final String CHAIN_DETAIL = "/chain/detail/";

    /**
     * 直播间运营参数
     */
    public static final String CHAIN_CONFIG_OPERATION_PARAMS = "/chain/config/operation/params/";
    /**
     * 直播间运营指引
     */
    public static final String CHAIN_CONFIG_OPERATION_GUIDE = "/chain/config/operation/guide/";
    /**
     * 消息列表
     */
    public static final String CHAIN_MESSAGE_LIST = "/message/list/";

    /**
     * Single feed detail; FEED_LIST further down lists feeds under the same /feed/ prefix.
     */
    public static final String FEED_DETAIL = "/feed/detail/";

    /**
     * Looks up a customer by code; the name says user info, but the path is
     * /customer/detail/by_code/.
     */
    public static final String GET_USER_INFO_BY_CODE = "/customer/detail/by_code/";

    /**
     * Customer scenes path, distinct from REPORT_CHAIN_SCENES, which sits under
     * /report/chain/scenes/.
     */
    public static final String CUSTOMER_SCENES = "/customer/scenes/";

    /**
     * Chain detail under the /union/chain/ prefix, distinct from CHAIN_DETAIL, which points at
     * /chain/detail/.
     */
    public static final String CHAIN_INFO_DETAIL = "/union/chain/detail/";

    /**
     * Handles a chain apply under /union/chain/apply/handle/, sharing the /union/chain/ prefix
     * with CHAIN_LIST and CHAIN_INFO_DETAIL.
     */
    public static final String CHANGE_CHAIN_STATUS = "/union/chain/apply/handle/";

    /**
     * First of four chain report paths (visit, commission, order, share), each ending in by_time/
     * under /report/chain/.
     */
    public static final String REPORT_VISIT = "/report/chain/visit/by_time/";

    /**
     * Commission report over time, same by_time/ pattern as REPORT_VISIT.
     */
    public static final String REPORT_COMMISSION = "/report/chain/commission/by_time/";

    /**
     * Order report over time, same by_time/ pattern as REPORT_VISIT.
     */
    public static final String REPORT_ORDER = "/report/chain/order/by_time/";

    /**
     * Share report over time, the last of the four by_time/ report paths.
     */
    public static final String REPORT_SHARE = "/report/chain/share/by_time/";

    /**
     * Media list; MEDIA_VIDEO_ADD and MEDIA_DELETE share the /media/ prefix, and MEDIA_UPLOAD_AUTH
     * above covers video upload auth under /media/video/.
     */
    public static final String MEDIA_LIST = "/media/list/";

    /**
     * Adds a video under /media/video/, the same segment that MEDIA_UPLOAD_AUTH uses for upload
     * auth.
     */
    public static final String MEDIA_VIDEO_ADD = "/media/video/add/";

    /**
     * Deletes media; the path names no media type, unlike MEDIA_VIDEO_ADD.
     */
    public static final String MEDIA_DELETE = "/media/delete/";

    /**
     * List path for feeds, paired with FEED_DETAIL.
     */
    public static final String FEED_LIST= "/feed/list/";

    /**
     * Realtime indicator path for chains; SHOP_REPORT_HOME_DATA uses
     * /shop/report/realtime_indicator/ for the shop side.
     */
    public static final String REPORT_REAL_TIME_INDICATOR = "/report/chain/realtime/indicator/";

    /**
     * Chain report scenes path under /report/chain/, separate from CUSTOMER_SCENES.
     */
    public static final String REPORT_CHAIN_SCENES = "/report/chain/scenes/";

    /**
     * Despite WALLET in its name, this path lives under /order/create/coin/, next to ORDER_CREATE
     * and CUSTOMER_ORDER_CREATE under /order/create/.
     */
    public static final String REQ_ACTION_WALLET_COIN_CREATE= "/order/create/coin/";

    /**
     * Coin balance under /wallet/coin/, which it shares with the coin list path just below.
     */
    public static final String REQ_ACTION_WALLET_COIN_BALANCE= "/wallet/coin/balance/";

    /**
     * Coin list under /wallet/coin/, the list counterpart of the coin balance path.
     */
    public static final String REQ_ACTION_WALLET_COIN_LIST= "/wallet/coin/list/";

    /**
     * Pays with coin under /order/pay/; ORDER_PAY_WECHAT uses the same prefix for the wechat
     * route.
     */
    public static final String PAY_BY_COIN = "/order/pay/coin/";

    /**
     * Favourite sale list; the name says collection, but the path is /shop/sale/favourite/list/,
     * paired with the append and delete paths below.
     */
    public static final String SALE_COLLECTION_LIST = "/shop/sale/favourite/list/";

    /**
     * Adds a sale to favourites; the path uses append rather than add.
     */
    public static final String SHOP_SALE_FAVOURITE_APPEND = "/shop/sale/favourite/append/";

    /**
     * Removes a sale from favourites, the reverse of SHOP_SALE_FAVOURITE_APPEND.
     */
    public static final String SHOP_SALE_FAVOURITE_DELETE = "/shop/sale/favourite/delete/";

    /**
     * Favourite shops path; favourite_shops is a single segment under /shop/sale/, not nested
     * under favourite/.
     */
    public static final String COLLECT_SHOPS = "/shop/sale/favourite_shops/";

    /**
     * Coupons available to a sale, under /shop/sale/, separate from the /coupon/ paths that
     * follow.
     */
    public static final String AVAILABLE_COUPONS = "/shop/sale/available_coupons/";

    /**
     * Adds a coupon; it opens the /coupon/ group, which runs through COUPON_DELETE.
     */
    public static final String COUPON_ADD = "/coupon/add/";

    /**
     * Lists coupons under /coupon/list/.
     */
    public static final String COUPON_LIST = "/coupon/list/";

    /**
     * Reads one coupon by detail path; COUPON_DETAIL_BY_CODE is a different path under
     * /coupon/draw/.
     */
    public static final String COUPON_DETAIL = "/coupon/detail/";

    /**
     * Takes a coupon offline, a step separate from COUPON_DELETE.
     */
    public static final String COUPON_OFFLINE = "/coupon/offline/";

    /**
     * Lists drawn coupon records per user under /coupon/draw/user/list/.
     */
    public static final String COUPON_RECEIVE_RECORD = "/coupon/draw/user/list/";

    /**
     * Reads a drawn coupon by code under /coupon/draw/detail/by_code/.
     */
    public static final String COUPON_DETAIL_BY_CODE = "/coupon/draw/detail/by_code/";

    /**
     * Consumes a coupon; its log list sits under the same /coupon/consume/ prefix.
     */
    public static final String COUPON_CONSUME = "/coupon/consume/";

    /**
     * Consume log list, nested as log/list/ below /coupon/consume/.
     */
    public static final String CONSUME_RECORED = "/coupon/consume/log/list/";

    /**
     * Deletes a coupon, distinct from taking it offline with COUPON_OFFLINE.
     */
    public static final String COUPON_DELETE = "/coupon/delete/";

    /**
     * Scan items path under /function/, a prefix it shares with GET_CHARGE_INFO and
     * FUNCTION_MENU_LIST.
     */
    public static final String SCAN_ITEM_LIST = "/function/scan/items/";

    /**
     * Adds a customer under /customer/, alongside the list and read paths below.
     */
    public static final String CUSTOMER_ADD = "/customer/add/";

    /**
     * Lists customers under /customer/list/.
     */
    public static final String CUSTOMER_LIST = "/customer/list/";

    /**
     * Customer read path under /customer/read/.
     */
    public static final String CUSTOMER_READ = "/customer/read/";

    /**
     * Account charge info under /function/, named as a single segment account_charge_info.
     */
    public static final String GET_CHARGE_INFO = "/function/account_charge_info/";

    /**
     * Lists shops; SHOP_DETAIL and SHOP_FUNCTION_MENUS share the /shop/ prefix.
     */
    public static final String SHOP_LIST = "/shop/list/";

    /**
     * Reads one shop, the detail counterpart of SHOP_LIST.
     */
    public static final String SHOP_DETAIL = "/shop/detail/";

    /**
     * Shop-level function menus, distinct from the general FUNCTION_MENU_LIST path.
     */
    public static final String SHOP_FUNCTION_MENUS = "/shop/function_menus/";

    /**
     * General function menu list under /function/menu/list/.
     */
    public static final String FUNCTION_MENU_LIST = "/function/menu/list/";

    /**
     * Shop lottery list under /shop/lottery/.
     */
    public static final String SHOP_LOTTERY_LIST = "/shop/lottery/list/";

    /**
     * Creates an offline order under /shop/order/offline/create/, apart from the /order/create/
     * paths.
     */
    public static final String CREATE_OFFLINE_ORDER = "/shop/order/offline/create/";

    /**
     * Lists shop orders; the detail, deliver and receive paths below share /shop/order/.
     */
    public static final String SHOP_ORDER_LIST = "/shop/order/list/";

    /**
     * Reads one shop order, the detail counterpart of SHOP_ORDER_LIST.
     */
    public static final String SHOP_ORDER_DETAIL = "/shop/order/detail/";

    /**
     * Marks a shop order as delivered under /shop/order/deliver/.
     */
    public static final String SHOP_ORDER_DELIVER = "/shop/order/deliver/";

    /**
     * Receive alert path, nested one level below SHOP_ORDER_RECEIVE's prefix.
     */
    public static final String SHOP_ORDER_RECEIVE_ALERT = "/shop/order/receive/alert/";

    /**
     * Receive path for a shop order; SHOP_ORDER_RECEIVE_ALERT extends it with alert/.
     */
    public static final String SHOP_ORDER_RECEIVE = "/shop/order/receive/";

    /**
     * Pay register options under /wechat/pay/register/, which the list, add, update and submit
     * paths below share.
     */
    public static final String PAY_REGISTER_OPTIONS = "/wechat/pay/register/options/";

    /**
     * Lists pay registrations under /wechat/pay/register/list/.
     */
    public static final String WECHAT_PAY_REGISTER_LIST = "/wechat/pay/register/list/";

    /**
     * Adds a pay registration under /wechat/pay/register/add/.
     */
    public static final String PAY_REGISTER_ADD = "/wechat/pay/register/add/";

    /**
     * Updates a pay registration under /wechat/pay/register/update/.
     */
    public static final String PAY_REGISTER_UPDATE = "/wechat/pay/register/update/";

    /**
     * Submits a pay registration, a step separate from add and update.
     */
    public static final String PAY_REGISTER_SUBMIT = "/wechat/pay/register/submit/";

    /**
     * Base wechat register path; the submit, name modify, delete, update and list paths below
     * extend it.
     */
    public static final String WECHAT_REGISTER = "/wechat/register/";

    /**
     * Submits a wechat registration under /wechat/register/submit/.
     */
    public static final String WECHAT_REGISTER_SUBMIT = "/wechat/register/submit/";

    /**
     * Modifies a registration name under /wechat/register/name/modify/.
     */
    public static final String WECHAT_REGISTER_NAME_MODIFY = "/wechat/register/name/modify/";

    /**
     * Deletes a wechat registration under /wechat/register/delete/.
     */
    public static final String WECHAT_REGISTER_DELETE = "/wechat/register/delete/";

    /**
     * Updates a wechat registration under /wechat/register/update/.
     */
    public static final String WECHAT_REGISTER_UPDATE = "/wechat/register/update/";

    /**
     * Lists wechat registrations, separate from WECHAT_LIST at /wechat/list/.
     */
    public static final String WECHAT_REGISTER_LIST = "/wechat/register/list/";

    /**
     * Shop realtime indicator report, the shop-side counterpart of REPORT_REAL_TIME_INDICATOR.
     */
    public static final String SHOP_REPORT_HOME_DATA = "/shop/report/realtime_indicator/";

    /**
     * Union list under /chain/config/union/, beside CHAIN_UNION_SEARCH and CHAIN_UNION_JOIN.
     */
    public static final String CHAIN_UNION_LIST = "/chain/config/union/list/";
    /**
     * 创建订单
     */
    public static final String ORDER_CREATE = "/order/create/function/";

    /**
     * 订单支付
     */
    public static final String ORDER_PAY_WECHAT = "/order/pay/wechat/";

    /**
     * 创建客户订单
     */
    public static final String CUSTOMER_ORDER_CREATE = "/order/create/customer/";

    /**
     * 绑定手机号
     */
    public static final String CUSTOMER_PHONE_NUM = "/customer/phone_num/";

    /**
     * 角色列表
     */
    public static final String ROLE_LIST = "/role/list/";

    /**
     * 活动全局报表
     */
    public static final String EVENT_REPORT_GLOBAL = "/event/report/global/";

    /**
     *会员内店铺列表
     */
    public static final String SHOP_SALE_UNION_SHOPS = "/shop/sale/union_shops/";

    /**
     * 评论列表
     */
    public static final String SHOP_SALE_CARD_COMMENT_LIST = "/shop/sale/card/comment/list/";

    /**
     * 评论
     */
    public static final String SHOP_SALE_CARD_COMMENT_MARK = "/shop/sale/card/comment/mark/";

    /**
     * 访问列表
     */
    public static final String SHOP_SALE_CARD_VISIT_LIST = "/shop/sale/card/visit/list/";
}
