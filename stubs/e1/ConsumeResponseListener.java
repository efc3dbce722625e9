// Stand-in for Google Play Billing's consume listener (release-build name e1), which is not served here.
package e1;

import com.android.billingclient.api.BillingResult;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
