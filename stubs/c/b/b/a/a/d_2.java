// Stand-in for the mobile-ads SDK's ad request: no ad service is reached, see README.
package c.b.b.a.a;

import android.os.Bundle;

public final class d_2 {
    /** The request's parameters, which the interstitial's loader takes. */
    public final Bundle a = new Bundle();

    private d_2() {
    }

    /** Builds an ad request. */
    public static final class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
