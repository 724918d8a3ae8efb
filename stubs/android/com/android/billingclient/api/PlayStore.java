// Stand-in for Google Play Billing (com.android.billingclient): the store behind BillingClient.
// It holds the product table the store answers with, and the purchases the user owns: none, unless a
// test puts one there with addPurchaseForTest. Nothing else adds a purchase; every purchase flow ends
// user-cancelled.
package com.android.billingclient.api;

import androidx.annotation.VisibleForTesting;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PlayStore {
    /** Product id, type, price as the store formats it, billing period (ISO 8601). */
    private static final String[][] PRODUCTS = {
            {"weekly_launch_screen", BillingClient.ProductType.SUBS, "$4.99", "P1W"},
            {"weekly_extra_screen", BillingClient.ProductType.SUBS, "$2.99", "P1W"},
            {"monthly_launch_screen", BillingClient.ProductType.SUBS, "$9.99", "P1M"},
            {"monthly_premium_screen", BillingClient.ProductType.SUBS, "$9.99", "P1M"},
            {"yearly_launch_screen", BillingClient.ProductType.SUBS, "$39.99", "P1Y"},
            {"yearly_premium_subscription", BillingClient.ProductType.SUBS, "$39.99", "P1Y"},
            {"float_button_yearly_premium_subscription", BillingClient.ProductType.SUBS, "$39.99", "P1Y"},
    };

    /** Owned purchases by purchase token. */
    private static final Map<String, Purchase> owned = new LinkedHashMap<>();

    private PlayStore() {
    }

    /** Puts a purchase among the user's owned purchases. Tests only: the app never calls it. */
    @VisibleForTesting
    public static synchronized void addPurchaseForTest(Purchase purchase) {
        owned.put(purchase.getPurchaseToken(), purchase);
    }

    /** Empties the owned purchases again. Tests only. */
    @VisibleForTesting
    public static synchronized void resetForTest() {
        owned.clear();
    }

    static List<ProductDetails> productDetails(QueryProductDetailsParams params) {
        List<ProductDetails> result = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            String[] row = find(product.getProductId());
            if (row != null && row[1].equals(product.getProductType())) {
                result.add(new ProductDetails(row[0], row[1], row[2], row[3]));
            }
        }
        return result;
    }

    static synchronized List<Purchase> purchases(String productType) {
        List<Purchase> result = new ArrayList<>();
        for (Purchase purchase : owned.values()) {
            List<String> products = purchase.getProducts();
            String[] row = products.isEmpty() ? null : find(products.get(0));
            if (row != null && row[1].equals(productType)) {
                result.add(purchase);
            }
        }
        return result;
    }

    static synchronized boolean owns(String productId) {
        for (Purchase purchase : owned.values()) {
            if (purchase.getProducts().contains(productId)) {
                return true;
            }
        }
        return false;
    }

    /** Marks an owned purchase acknowledged; false when the token names no owned purchase. */
    static synchronized boolean acknowledge(String purchaseToken) {
        Purchase purchase = owned.get(purchaseToken);
        if (purchase == null) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(purchase.getOriginalJson()).put("acknowledged", true);
            owned.put(purchaseToken, new Purchase(json.toString(), purchase.getSignature()));
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    private static String[] find(String productId) {
        for (String[] row : PRODUCTS) {
            if (row[0].equals(productId)) {
                return row;
            }
        }
        return null;
    }
}
