// Stand-in for the mobile-ads SDK's rewarded ad type: no ad service is reached, see README.
package c.b.b.a.a.h;

public interface b_2 {
}
