/*
 * Click handler shared by several screens. The action code given at construction chooses the
 * behavior and decides which activity type the stored activity is cast to. Action 0 leaves the
 * start screen, 1 starts buying the ad-removal product, 2 goes back from messages, and any other
 * code goes back from profile detail. If the activity and the code do not match, the click throws
 * ClassCastException.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.vallerix.videos.android.GetStartActivity;
import com.vallerix.videos.android.HomeActivity;
import com.vallerix.videos.android.InAppPurchaseActivity;
import com.vallerix.videos.android.MessagesActivity;
import com.vallerix.videos.android.ProfileInfoDetailActivity;
import com.vallerix.videos.android.SelectYourGenderActivity;
import com.vallerix.videos.android.ads.AdHelper;
import com.vallerix.videos.android.utils.PreferenceUtils;

import app.billing.BillingClientHolder;
import app.billing.BillingManager;
import app.billing.PurchaseCallback;
import app.binding.AdItemBinding;
import app.result.ResultSource;
import app.result.TaggedDispatcher;
import app.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public ActivityClickListener(AppCompatActivity appCompatActivity, int action) {
        this.action = action;
        this.activity = appCompatActivity;
    }

    public final void onClick( View view) {
        int action = this.action;
        AppCompatActivity appCompatActivity = this.activity;
        switch (action) {
            case 0:
                GetStartActivity getStartActivity = (GetStartActivity) appCompatActivity;
                // PROFILE_COMPLETE is written when onboarding finishes. Users who have finished it
                // go to Home, and the rest go to gender selection.
                getStartActivity.startActivity(new Intent(getStartActivity, PreferenceUtils.getBoolean(getStartActivity, "PROFILE_COMPLETE") ? HomeActivity.class : SelectYourGenderActivity.class));
                AdHelper.showInterstitial(getStartActivity);
             return;
            case 1:
                final InAppPurchaseActivity inAppPurchaseActivity = (InAppPurchaseActivity) appCompatActivity;
                BillingClientHolder billingclientholder = inAppPurchaseActivity.billingHolder;
                // Throws NullPointerException if the activity has no billing holder.
                billingclientholder.getClass();
                BillingManager billingmanager = (BillingManager) billingclientholder.getValue();
                String s = "ad_remove_1";
                // Until the manager reports the SKU as ready, the click only writes a log line.
                if (!billingmanager.isSkuReady(s)) {
                    billingmanager.logMessage("buy. Google billing service is not ready yet. (SKU is not ready yet -1)");
                    return;
                }
                final PurchaseCallback onComplete = new PurchaseCallback(billingmanager, inAppPurchaseActivity);
                final a2.d_2 billingclient = billingmanager.mBillingClient;
                // When there is no usable client, the callback still runs and receives null.
                if (billingclient == null || !billingclient.a()) {
                    billingmanager.logMessage("buy. Google billing service is not ready yet.(mBillingClient is not ready yet - 001)");
                    onComplete.invoke(null);
                    return;
                }
                final a2.m_2 productDetails = (a2.m_2) billingmanager.skuDetailsMap.get(s);
                // Product details that are already cached skip the query and go straight to
                // onComplete.
                if (productDetails != null) {
                    onComplete.invoke(productDetails);
                    return;
                }

                // On a cache miss, a one-item list holding the SKU as an "inapp" product is built
                // and sent to the client's query.
                ArrayList productList = new ArrayList();
                // One product is queried: the SKU itself.
                for (int index = 0; index < 1; index++) {
                    char c = s.charAt(index);

                    AdItemBinding product = new AdItemBinding((Object) null);
                    product.productId = s;
                    product.productType = "inapp";
                    productList.add(product.build());
                }
                TaggedDispatcher params = new TaggedDispatcher((ResultSource) null);
                params.setProductList(productList);

                a2.d_2 mBillingClient = billingmanager.mBillingClient;
                if (mBillingClient != null) {
                    // The query's callback is given the manager, onComplete and the SKU.
                    mBillingClient.b(new a2.r_2(params), new com.applovin.exoplayer2.a.m_2(billingmanager, onComplete, s, 11));
                    return;
                }
                // This is reached only if the client is null at this point. If throwUninitialized
                // returns, throw null raises NullPointerException, so control never falls into
                // case 2.
                Preconditions.throwUninitialized("mBillingClient");
                throw null;
            case 2:
                ((MessagesActivity) appCompatActivity).onBackPressed();
             return;
            default:
                ((ProfileInfoDetailActivity) appCompatActivity).onBackPressed();
             return;
        }
    }
    public final AppCompatActivity activity;
}
