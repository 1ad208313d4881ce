// Stand-in for the mobile-ads SDK's rewarded ad listener: no ad service is reached, see README.
package c.b.b.a.a.h;

import c.b.b.a.f.a.Vg;

public interface c_2 {
    /** The ad's screen was closed. */
    void y();

    /** The user earned the reward. */
    void a(Vg reward);

    /** The ad failed to load. */
    void a(int errorCode);

    void z();

    void j();

    void t();

    void k();

    void C();
}
