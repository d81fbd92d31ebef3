/*
 * Holds one int constant in a class that cannot be instantiated.
 */
package com.gun0912.tedpermission.f;

public final class a {
    private a() {}

    public static final int a = 2131689953;
}
