// Stand-in for the mobile-ads SDK's interstitial ad: no ad service is reached, see README.
// A load makes the ad ready at once; showing uses it up and, as a real ad reports only once its
// screen closes, tells the listener a() later on the main looper.
package c.b.b.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class i_2 {
    public final a_2 a = new a_2();

    public i_2(Context context) {
    }

    /** Sets the ad unit id, which the stand-in does not need. */
    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        a.listener = listener;
    }

    /** Loads and shows the interstitial. */
    public static final class a_2 {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private b_2 listener;
        private boolean loaded;

        public void a(Bundle request) {
            loaded = true;
        }

        public boolean b() {
            return loaded;
        }

        public void c() {
            if (!loaded) return;
            loaded = false;
            handler.post(() -> {
                if (listener != null) listener.a();
            });
        }
    }
}
