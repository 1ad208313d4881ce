// Stand-in for the mobile-ads SDK's entry point: no ad service is reached, see README.
package c.b.b.a.f.a;

import android.content.Context;

import c.b.b.a.a.h.b_2;

public final class Jca {
    private static final Jca INSTANCE = new Jca();

    public static Jca a() {
        return INSTANCE;
    }

    /** Initialises the SDK, which the stand-in does not need. */
    public void a(Context context, String appId, Object settings, Object listener) {
    }

    /** Gives a rewarded ad. */
    public b_2 a(Context context) {
        return new Yg();
    }
}
