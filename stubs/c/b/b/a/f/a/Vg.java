// Stand-in for the mobile-ads SDK's reward: no ad service is reached, see README.
package c.b.b.a.f.a;

public final class Vg {
}
