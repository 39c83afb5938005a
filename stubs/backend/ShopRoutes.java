/*
 * Part of the stand-in for the app's backend server (see MallBackend): the endpoints of shops, orders, offline orders and reports.
 */
package backend;

final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(MallBackend b) {
    }
}
