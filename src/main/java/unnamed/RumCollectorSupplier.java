/*
 * Implements the a interface nested in b. Its a() method dispatches to one of seventeen static
 * methods on b, each given the stored source. A kind byte fixed at construction picks the method.
 */
package unnamed;

public final class RumCollectorSupplier implements com.tordenix.rum.android.sdk.a.b.a {
    public final byte kind;
    /**
     * The one source is shared by every branch. Only the kind decides which static method receives
     * it.
     */
    public final com.tordenix.rum.android.sdk.a.b source;

    public RumCollectorSupplier(com.tordenix.rum.android.sdk.a.b source, byte b) {
        this.kind = b;
        this.source = source;
    }

    @Override
    public final com.tordenix.rum.android.sdk.q0.a a() {
        com.tordenix.rum.android.sdk.a.b source = this.source;
        // Kinds 0 to 15 each map to their own method. Any value outside that range, including
        // negative bytes, falls through to k. For example, kind 3 returns b(source), while kind 16
        // or -1 returns k(source).
        switch (this.kind) {
            case 0:
                return com.tordenix.rum.android.sdk.a.b.f(source);
            case 1:
                return com.tordenix.rum.android.sdk.a.b.a(source);
            case 2:
                return com.tordenix.rum.android.sdk.a.b.l(source);
            case 3:
                return com.tordenix.rum.android.sdk.a.b.b(source);
            case 4:
                return com.tordenix.rum.android.sdk.a.b.d(source);
            case 5:
                return com.tordenix.rum.android.sdk.a.b.j(source);
            case 6:
                return com.tordenix.rum.android.sdk.a.b.p(source);
            case 7:
                return com.tordenix.rum.android.sdk.a.b.c(source);
            case 8:
                return com.tordenix.rum.android.sdk.a.b.i(source);
            case 9:
                return com.tordenix.rum.android.sdk.a.b.e(source);
            case 10:
                return com.tordenix.rum.android.sdk.a.b.q(source);
            case 11:
                return com.tordenix.rum.android.sdk.a.b.g(source);
            case 12:
                return com.tordenix.rum.android.sdk.a.b.o(source);
            case 13:
                return com.tordenix.rum.android.sdk.a.b.h(source);
            case 14:
                return com.tordenix.rum.android.sdk.a.b.n(source);
            case 15:
                return com.tordenix.rum.android.sdk.a.b.m(source);
            default:
                return com.tordenix.rum.android.sdk.a.b.k(source);
        }
    }
}
