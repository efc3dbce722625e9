// Stand-in for Google Play Billing's acknowledge listener (release-build name e1), which is not served here.
package e1;

import com.android.billingclient.api.BillingResult;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
