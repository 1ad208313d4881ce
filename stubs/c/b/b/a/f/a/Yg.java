// Stand-in for the mobile-ads SDK's rewarded ad: no ad service is reached, see README.
// A load makes the ad ready at once; showing uses it up and, as a real ad reports only once its
// screen closes, tells the listener a(Vg) and then y() later on the main looper.
package c.b.b.a.f.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.b.b.a.a.d_2;
import c.b.b.a.a.h.b_2;
import c.b.b.a.a.h.c_2;

public final class Yg implements b_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private c_2 listener;
    private boolean loaded;

    public void a(c_2 listener) {
        this.listener = listener;
    }

    public void a(String adUnitId, d_2 request) {
        loaded = true;
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        if (!loaded) return;
        loaded = false;
        handler.post(() -> {
            if (listener == null) return;
            listener.a(new Vg());
            listener.y();
        });
    }

    /** Pauses the ad, which has nothing running here. */
    public void b(Context context) {
    }

    /** Resumes the ad, which has nothing running here. */
    public void c(Context context) {
    }

    /** Destroys the ad: no callback follows. */
    public void a(Context context) {
        listener = null;
        loaded = false;
    }
}
