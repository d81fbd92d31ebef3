/*
 * Names two list positions, first and last, with indexes 0 and -1.
 */
package app.expression.token;

// @formatter:off
public enum IndexKey {
    FIRST(0), LAST(-1);
    // @formatter:on
    private final int index;

    IndexKey(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }
}
