// Stand-in for Google Play Billing's purchase listener (release-build name e1), which is not served here.
package e1;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List purchases);
}
