// Stand-in for Google Play Billing 1.x (not served by any registry here): the billing proxy activity; it just finishes.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ends at once, while the library activity shows the Play purchase screen.
        finish();
    }
}
