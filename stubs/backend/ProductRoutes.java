/*
 * Part of the stand-in for the app's backend server (see MallBackend): the endpoints of the product library, brands, categories, shop products, stock, discounts and consignment.
 */
package backend;

final class ProductRoutes {

    private ProductRoutes() {
    }

    static void register(MallBackend b) {
    }
}
