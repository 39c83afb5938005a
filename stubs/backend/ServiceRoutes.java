/*
 * Part of the stand-in for the app's backend server (see MallBackend): the endpoints of IM, push targets, web pages, the video library and live streaming.
 */
package backend;

final class ServiceRoutes {

    private ServiceRoutes() {
    }

    static void register(MallBackend b) {
    }
}
