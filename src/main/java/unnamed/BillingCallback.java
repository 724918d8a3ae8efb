/*
 * Callback interface that a billing screen implements to react to purchase, product and loading
 * changes.
 */
package unnamed;

/**
 * A screen told about billing: purchase state, loaded products and loading.
 */
public interface BillingCallback {
    void onPurchaseStateChanged();

    void onProductsLoaded(ProductList products);

    void onLoadingChanged(boolean isLoading);
}
