package unnamed;

import com.google.common.base.Predicate;

import java.util.Map;

public final class NonNullPredicate implements Predicate {
    private final byte kind;

    /**
     * kind = 0, entry key not null
     * <p>
     * otherwise, string not null
     *
     * @param kind
     */
    public NonNullPredicate(byte kind) {
        this.kind = kind;
    }

    @Override public boolean apply(Object data) {
        switch (kind) {
            case 0: {
                // Needs a non-null Map.Entry. Another type throws ClassCastException, and a null
                // entry throws NullPointerException.
                return ((Map.Entry) data).getKey() != null;

            }
            default: {
                // Casting null to String succeeds, so null yields false; non-String input throws
                // ClassCastException.
                return (String) data != null;
            }
        }
    }
}
