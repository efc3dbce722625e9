/*
 * Connects to Google Play Billing, loads details for five hint packs, and starts a purchase by
 * index. When the store reports success, the purchase is acknowledged and consumed, and then hints
 * are credited. Each construction replaces the single static BillingClient; once setup returns OK,
 * it fills the static details map and reads purchase history. launchPurchaseFlow depends on that
 * map, so a request made before the details arrive does nothing. Purchase updates arrive in
 * onPurchasesUpdated and go to handlePurchase. After consumption, onPurchaseFinished grants the
 * pack's hint count, turns ads off for the three largest packs and asks the activity to refresh
 * its counters.
 */
package app.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dralavia.wordmixfrench.AppConfig;
import com.dralavia.wordmixfrench.R;

import b6.HintRewardGiver;
import b6.RefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableList;

public class PurchaseManager implements PurchasesUpdatedListener {
    /**
     * Static so only one connection exists at a time; each constructor ends the previous client
     * before building a new one.
     */
    private static BillingClient billingClient;
    /**
     * PRODUCT_IDS, PRICES and HINT_COUNTS are parallel by index and follow the HintProduct
     * ordinals and the dialog's row order; for example index 2 is the 50-hint pack.
     */
    public static final String[] PRODUCT_IDS = new String[]{"com.dralavia.wordmixfrench.buy10", "com.dralavia.wordmixfrench.buy25", "com.dralavia.wordmixfrench.buy50", "com.dralavia.wordmixfrench.buy100", "com.dralavia.wordmixfrench.buy250"};
    public static final String[] PRICES = new String[]{"$0.99", "$1.99", "$2.99", "$4.99", "$9.99"};
    /**
     * Keyed by product id and filled asynchronously by queryProductDetails; shared by every
     * instance.
     */
    private static Map<String, ProductDetails> productDetails = new HashMap<>();
    private static final int[] HINT_COUNTS = new int[]{10, 25, 50, 100, 250};

    /**
     * Filled once in the static block, so the id at index 3 maps to 100.
     */
    private static HashMap<String, Integer> hintCountBySku = new HashMap<>();

    private final int maxHints = 5;
    private final Activity activity;

    private final FirebaseAnalytics analytics;

    /**
     * Ordinals 0 to 4 index PRODUCT_IDS; onPurchaseFinished uses them to name the packs that
     * switch ads off.
     */
    public enum HintProduct {
        REGULAR_10,
        REGULAR_25,
        REGULAR_50,
        REGULAR_100,
        REGULAR_250
    }

    static {
        for (int i = 0; i < PRODUCT_IDS.length; i++) {
            hintCountBySku.put(PRODUCT_IDS[i], HINT_COUNTS[i]);
        }
    }

    /**
     * Builds the client from the application context, with this object as the purchases listener;
     * pending purchases are enabled before build.
     */
    public PurchaseManager(Activity activity) {
        this.activity = activity;
        this.analytics = FirebaseAnalytics.getInstance(activity);
        if (billingClient != null) {
            billingClient.endConnection();
        }
        Context context = activity.getApplicationContext();

        billingClient = BillingClient.newBuilder(context).enablePendingPurchases()
                .setListener(this)
                .build();
        // Queries run only after setup reports OK; on any other code nothing is queried and the
        // details map stays as it was.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                System.out.println("PURCHASES___ connection code = " + billingResult.getResponseCode());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    PurchaseManager.this.queryProductDetails();
                    PurchaseManager.this.queryPurchaseHistory();
                }
            }
        });
    }

    /**
     * Consumption is chained after acknowledgement: the ack callback starts consumeAsync, and the
     * consume listener passes the result to onPurchaseFinished, which grants the hints. Only
     * purchases in the PURCHASED state that are not yet acknowledged enter that chain.
     */
    private void handlePurchase(Purchase purchase) {

        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

        ConsumeResponseListener listener = (billingResult, purchaseToken) ->
                onPurchaseFinished(purchase, billingResult, purchaseToken);

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            AcknowledgePurchaseResponseListener ackListener = new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    billingClient.consumeAsync(params, listener);
                }
            };

            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams ackParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

                billingClient.acknowledgePurchase(ackParams, ackListener);
            }
        }

        // The toast appears for every purchase handed in, before any consume result is known.
        if (this.activity != null) {
            Toast toast = Toast.makeText(this.activity, this.activity.getText(R.string.itemBought), Toast.LENGTH_SHORT);
            toast.show();
        }

    }

    /**
     * Returns early when the client is not ready. The map is replaced by an empty one before the
     * request, so lookups find no details until the callback fills it.
     */
    private void queryProductDetails() {
        if (!billingClient.isReady()) {
            return;
        }
        System.out.println("PURCHASES___ getDetails()");
        List<String> productIds = new ArrayList<>(Arrays.asList(PRODUCT_IDS));
        productIds.addAll(Arrays.asList(PRODUCT_IDS));
        productDetails = new HashMap<>();
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();

        for (String productId : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType("inapp").build());
        }

        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        billingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> detailsList) {
                System.out.println("PURCHASES___ billingResult.getResponseCode() = " + billingResult.getResponseCode());
                System.out.println("PURCHASES___ productDetailsList = " + detailsList);
                // Only an OK result with a non-null list fills the map; on an error the map stays
                // empty.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && detailsList != null) {

                    for (ProductDetails details : detailsList) {
                        System.out.println("PURCHASES___ " + details.getProductId());
                        PurchaseManager.productDetails.put(details.getProductId(), details);
                    }
                }

            }
        });
    }

    /**
     * Takes the purchase's first product as its SKU and credits hintCountBySku for it; for
     * example, the buy100 id grants 100. Any result other than OK grants nothing.
     */
    private void onPurchaseFinished(Purchase purchase, BillingResult billingResult, String purchaseToken) {
        String sku = purchase.getProducts().get(0);

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            new HintRewardGiver(this.activity.getApplicationContext()).giveHints(hintCountBySku.get(sku));

            SharedPreferences preferences = this.activity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
            Log.i("wmx", "sku is+" + sku);
            // Compared through HintProduct ordinals 2, 3 and 4, so the 50, 100 and 250 packs also
            // set adsEnabled false and persist the ad-removal flag in SETTINGS.
            if (sku.equals(PRODUCT_IDS[HintProduct.REGULAR_50.ordinal()])
                    || sku.equals(PRODUCT_IDS[HintProduct.REGULAR_100.ordinal()])
                    || sku.equals(PRODUCT_IDS[HintProduct.REGULAR_250.ordinal()])) {
                AppConfig.adsEnabled = false;

                preferences.edit().putBoolean("com.dralavia.wordmixfrench.doesadsremoved.NEED_TO_REMOVE_ADS", true).apply();
                if (this.activity instanceof RefreshListener) {
                    ((RefreshListener) this.activity).refreshHintCount();
                    ((RefreshListener) this.activity).refreshCoinCount();
                }
            }

            // Runs for every pack; for ad-removing packs this means refreshHintCount is called a
            // second time.
            if (this.activity instanceof RefreshListener) {
                ((RefreshListener) this.activity).refreshHintCount();
            }
        }

    }

    /**
     * Fetches past in-app purchases and logs their product ids; a failure logs the billing debug
     * message.
     */
    private void queryPurchaseHistory() {
        PurchaseHistoryResponseListener historyListener = new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> historyList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && historyList != null) {
                    for (PurchaseHistoryRecord record : historyList) {
                        Log.d("PurchaseHistory", "Sku: " + record.getProducts());

                        for (String sku : record.getProducts()) {
                            sku.contains("ads");
                        }
                    }
                } else {
                    Log.e("PurchaseHistory", "Error getting purchase history: " + billingResult.getDebugMessage());
                }
            }
        };

        billingClient.queryPurchaseHistoryAsync("inapp", historyListener);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else {
            billingResult.getResponseCode();
        }
    }

    /**
     * index must be 0 to 4, matching PRODUCT_IDS, or an ArrayIndexOutOfBoundsException is thrown.
     * When details for that id are not loaded, the method returns without any feedback.
     */
    public void launchPurchaseFlow(int index) {

        if (productDetails == null) {
            queryProductDetails();
        }

        String productId = PRODUCT_IDS[index];
        Log.i("wmxproductID", productId);
        ProductDetails details = productDetails.get(PRODUCT_IDS[index]);
        if (details != null) {

            // The flow carries a single ProductDetailsParams built from the cached details for the
            // chosen product.
            ImmutableList paramsList = ImmutableList.copyOf(new BillingFlowParams.ProductDetailsParams[]{
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()
            });

            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(paramsList).build();
            if (billingClient != null) {
                billingClient.launchBillingFlow(this.activity, flowParams);
            }
        }

    }
}
