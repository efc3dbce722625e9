package app.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dralavia.wordmixfrench.AppConfig;
import com.dralavia.wordmixfrench.R;

import b6.HintRewardGiver;
import b6.RefreshListener;

import e1.AcknowledgePurchaseParams;
import e1.AcknowledgePurchaseResponseListener;
import e1.BillingClientStateListener;
import e1.ConsumeParams;
import e1.ConsumeResponseListener;
import e1.ProductDetailsResponseListener;
import e1.PurchaseHistoryResponseListener;
import e1.PurchasesUpdatedListener;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableList;

public class PurchaseManager implements PurchasesUpdatedListener {
    private static BillingClient billingClient;
    public static final String[] PRODUCT_IDS = new String[]{"com.dralavia.wordmixfrench.buy10", "com.dralavia.wordmixfrench.buy25", "com.dralavia.wordmixfrench.buy50", "com.dralavia.wordmixfrench.buy100", "com.dralavia.wordmixfrench.buy250"};
    public static final String[] PRICES = new String[]{"$0.99", "$1.99", "$2.99", "$4.99", "$9.99"};
    private static Map productDetails = new HashMap();
    private static final int[] HINT_COUNTS = new int[]{10, 25, 50, 100, 250};

    private static HashMap hintCountBySku = new HashMap();

    private final int maxHints = 5;
    private final Activity activity;

    private final FirebaseAnalytics analytics;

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

    public PurchaseManager(Activity activity) {
        this.activity = activity;
        this.analytics = FirebaseAnalytics.getInstance(activity);
        if (billingClient != null) {
            billingClient.c();
        }
        Context context = activity.getApplicationContext();

        BillingClient client = BillingClient.newBuilder(context).b()
                .setListener(this)
                .a();
        billingClient = client;
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                System.out.println("PURCHASES___ connection code = " + billingResult.b());
                if (billingResult.b() == 0) {
                    PurchaseManager.this.queryProductDetails();
                    PurchaseManager.this.queryPurchaseHistory();
                }
            }
        });
    }

    private void handlePurchase(Purchase purchase) {

        PurchaseManager that = this;
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.d()).build();

        ConsumeResponseListener listener = (billingResult, purchaseToken) ->
                that.onPurchaseFinished(purchase, billingResult, purchaseToken);

        // purchase state 1: purchased
        if (purchase.c() == 1) {

            AcknowledgePurchaseResponseListener ackListener = new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    billingClient.consumeAsync(params, listener);
                }
            };

            if (!purchase.f()) {
                AcknowledgePurchaseParams ackParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.d())
                        .build();

                billingClient.acknowledgePurchase(ackParams, ackListener);
            }
        }

        if (this.activity != null) {
            Toast toast = Toast.makeText(this.activity, this.activity.getText(R.string.itemBought), Toast.LENGTH_SHORT);
            toast.show();
        }

    }

    private void queryProductDetails() {
        if (!billingClient.d()) {
            return;
        }
        System.out.println("PURCHASES___ getDetails()");
        List productIds = new ArrayList(Arrays.asList(PRODUCT_IDS));
        productIds.addAll(Arrays.asList(PRODUCT_IDS));
        productDetails = new HashMap();
        ArrayList products = new ArrayList();
        Iterator iterator = productIds.iterator();

        while (iterator.hasNext()) {
            String productId = (String) iterator.next();
            products.add(QueryProductDetailsParams.Product.a().b(productId).c("inapp").a());
        }

        QueryProductDetailsParams params = QueryProductDetailsParams.a().setProductList(products).a();
        billingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List detailsList) {
                PrintStream out = System.out;
                StringBuilder message = (new StringBuilder()).append("PURCHASES___ ").append("billingResult.getResponseCode() = ");
                out.println(message.append(billingResult.b()).toString());
                out.println("PURCHASES___ productDetailsList = " + detailsList);
                if (billingResult.b() == 0 && detailsList != null) {
                    Iterator detailsIterator = detailsList.iterator();

                    while (detailsIterator.hasNext()) {
                        ProductDetails details = (ProductDetails) detailsIterator.next();
                        System.out.println("PURCHASES___ " + details.b());
                        PurchaseManager.productDetails.put(details.b(), details);
                    }
                }

            }
        });
    }

    private void onPurchaseFinished(Purchase purchase, BillingResult billingResult, String purchaseToken) {
        String sku = (String) purchase.b().get(0);

        if (billingResult.b() == 0) {
            new HintRewardGiver(this.activity.getApplicationContext()).giveHints((Integer) hintCountBySku.get(sku));

            SharedPreferences preferences = this.activity.getSharedPreferences("SETTINGS", 0);
            String message = "sku is+" + sku;
            Log.i("wmx", message);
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

            if (this.activity instanceof RefreshListener) {
                ((RefreshListener) this.activity).refreshHintCount();
            }
        }

    }

    private void queryPurchaseHistory() {
        PurchaseHistoryResponseListener historyListener = new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(BillingResult billingResult, List historyList) {
                if (billingResult.b() == 0 && historyList != null) {
                    for (PurchaseHistoryRecord record : (List<PurchaseHistoryRecord>) historyList) {
                        Log.d("PurchaseHistory", "Sku: " + record.d());

                        for (String sku : (ArrayList<String>) record.d()) {
                            sku.contains("ads");
                        }
                    }
                } else {
                    Log.e("PurchaseHistory", "Error getting purchase history: " + billingResult.a());
                }
            }
        };

        billingClient.queryPurchaseHistoryAsync("inapp", historyListener);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        if (billingResult.b() == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                handlePurchase(purchase);
            }
        } else {
            billingResult.b();
        }
    }

    public void launchPurchaseFlow(int index) {

        if (productDetails == null) {
            queryProductDetails();
        }

        String productId = PRODUCT_IDS[index];
        Log.i("wmxproductID", productId);
        ProductDetails details = (ProductDetails) productDetails.get(PRODUCT_IDS[index]);
        if (details != null) {

            ImmutableList paramsList = ImmutableList.copyOf(new BillingFlowParams.ProductDetailsParams[]{
                    BillingFlowParams.ProductDetailsParams.a().setProductDetails(details).a()
            });

            BillingFlowParams flowParams = BillingFlowParams.a().setProductDetailsParamsList(paramsList).a();
            if (billingClient != null) {
                billingClient.launchBillingFlow(this.activity, flowParams);
            }
        }

    }
}
