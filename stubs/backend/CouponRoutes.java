/*
 * Part of the stand-in for the app's backend server (see MallBackend): the endpoints of coupons, verifying them, and promotion.
 */
package backend;

final class CouponRoutes {

    private CouponRoutes() {
    }

    static void register(MallBackend b) {
    }
}
