/*
 * Static helpers for small integer sums, a scaled maximum, a list-based hash value, string
 * concatenation and one call sequence on a measurement service.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzjc;
import com.google.android.gms.internal.play_billing.zzfx;
import com.google.android.gms.measurement.internal.zznv;

import java.util.List;

public abstract class HashHelper {
    public static int a(int i3, int i4, int i5) {
        return zzfx.n(i3) + i4 + i5;
    }

    public static int b(int i3, int i4, int i5, int i6) {
        return zzfx.n(i3) + i4 + i5 + i6;
    }

    /**
     * The multiply runs before the integer division; e.g. (10,3,4,1,5): 30/4=7, plus 1 is 8, and
     * max with 5 gives 8.
     */
    public static int c(int i3, int i4, int i5, int i6, int i7) {
        return Math.max(i3 * i4 / i5 + i6, i7);
    }

    public static int d(int i3, int i4, List list) {
        return (list.hashCode() + i3) * i4;
    }

    public static String e(int i3, int i4, String str) {
        // i3 only sets the builder's initial capacity. The result's length depends on str and i4.
        StringBuilder sb = new StringBuilder(i3);
        sb.append(str);
        sb.append(i4);
        return sb.toString();
    }

    public static void f(zznv service) {
        service.c().h();
        service.c0();
    }

    public static int g(int i3, int i4, int i5) {
        return zzjc.r(i3) + i4 + i5;
    }
}
