package com.gun0912.tedpermission.f;

public class b_2 extends com.gun0912.tedpermission.PermissionBuilder<b_2> {
    /**
     * Forwards to the inherited checkPermissions() with nothing added.
     */
    public void check() {
        super.checkPermissions();
    }
}
