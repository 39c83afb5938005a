/*
 * Part of the stand-in for the app's backend server (see MallBackend): the endpoints of events, marketing material, sharing, shop unions and service providers.
 */
package backend;

final class EventRoutes {

    private EventRoutes() {
    }

    static void register(MallBackend b) {
    }
}
