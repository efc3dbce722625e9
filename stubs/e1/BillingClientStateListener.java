// Stand-in for Google Play Billing's connection listener (release-build name e1), which is not served here.
package e1;

import com.android.billingclient.api.BillingResult;

public interface BillingClientStateListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(BillingResult billingResult);
}
