// Stand-in for the mobile-ads SDK's interstitial listener: no ad service is reached, see README.
package c.b.b.a.a;

public abstract class b_2 {
    /** The ad failed to load. */
    public abstract void a(int errorCode);

    /** The ad's screen was closed. */
    public abstract void a();

    public abstract void c();

    public abstract void d();

    public abstract void e();

    public abstract void H();
}
