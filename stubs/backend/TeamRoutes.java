/*
 * Part of the stand-in for the app's backend server (see MallBackend): the endpoints of the sales team, revenue, staff, customers and the business card.
 */
package backend;

final class TeamRoutes {

    private TeamRoutes() {
    }

    static void register(MallBackend b) {
    }
}
