package com.gun0912.tedpermission.f;

public class b_2 extends com.gun0912.tedpermission.a<b_2> {
    /**
     * Forwards to the inherited a() with nothing added.
     */
    public void q() {
        super.a();
    }
}
