/*
 * Three stages whose ordinal() follows declaration order, First being 0.
 */
package app.core.util;

public enum Stage {
    First,
    Second,
    Third
}
