// Stand-in for Google Play Billing's product details listener (release-build name e1), which is not served here.
package e1;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List detailsList);
}
