// Stand-in for Google Play Billing's purchase history listener (release-build name e1), which is not served here.
package e1;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, List historyList);
}
