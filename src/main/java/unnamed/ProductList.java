package unnamed;

/**
 * The products billing loaded, as handed to BillingCallback.onProductsLoaded.
 */
public class ProductList {
}
