/*
 * Reports whether a Bundle holds at least one entry; a null bundle counts as empty.
 */
package com.jaldelin.fieldserviceapp.util2;

import android.os.Bundle;

public final class BundleUtils {

    public static final boolean hasEntries(Bundle bundle) {
        return (bundle != null && !bundle.isEmpty());
    }
}
