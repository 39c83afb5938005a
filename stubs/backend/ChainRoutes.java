/*
 * Part of the stand-in for the app's backend server (see MallBackend): the endpoints of companies, profile, settings, guide, WeChat mini programs and pay, renewal and coins.
 */
package backend;

final class ChainRoutes {

    private ChainRoutes() {
    }

    static void register(MallBackend b) {
    }
}
