/*
 * View model for a screen that either loads a URL or submits an HTML form by POST. initialize
 * reads the bundle arguments, and a non-empty load URL is posted to loadUrl. Otherwise a non-empty
 * post URL and the optional bundle of string parameters become a self-submitting HTML page, posted
 * to postResult as a triple with two fixed strings. With neither URL, or no bundle, nothing is
 * posted.
 */
package com.jaldelin.fieldserviceapp.web;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel;
import com.jaldelin.fieldserviceapp.util2.BundleUtils;

import kotlin.ranges.RangesKt;
import kotlin.Triple;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

public final class PostFormViewModel extends BaseCoroutineViewModel {
    public static final PostFormViewModel.Companion companion = new PostFormViewModel.Companion((DefaultConstructorMarker)null);
    private MutableLiveData<String> loadUrl = new MutableLiveData();
    /**
     * Holds the generated page followed by "text/html" and "multipart/form-data".
     */
    private MutableLiveData<Triple<String, String, String>> postResult = new MutableLiveData();

    // Builds an HTML page whose form posts the given parameters to the url as soon as it is loaded.
    private final String buildPostForm(String url, Map<String, String> onMap) {
        StringBuilder builder = new StringBuilder();
        builder.append("<!DOCTYPE html>");
        builder.append("<html>");
        // The body's onload submits the form named frm1, so the page posts as soon as it loads.
        builder.append("<body onload='document.frm1.submit()'>");
        // The URL, field names and values are HTML-encoded, so a quote cannot end the
        // single-quoted attribute. For example, a'b is written as a&#39;b.
        builder.append("<form action='" + escapeAttribute(url) + "' method='post' name='frm1'>");
        // A null map gives a form with no fields, which still posts.
        if (onMap != null) {
            Iterator<Map.Entry<String, String>> iterator = onMap.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                // Adds one hidden input per entry, in the map's iteration order; the LinkedHashMap
                // built in initialize keeps the bundle's key order.
                builder.append("<input type='hidden' name='" + escapeAttribute(entry.getKey()) + "' value='" + escapeAttribute(entry.getValue()) + "'><br>");
            }
        }

        builder.append("</form>");
        builder.append("</body>");
        builder.append("</html>");
        String html = builder.toString();
        Intrinsics.checkNotNullExpressionValue(html, "builder.toString()");
        return html;
    }

    // Escapes a value for use inside a quoted HTML attribute.
    private static String escapeAttribute(String value) {
        // Null stays null, and string concatenation then writes the text null into the attribute.
        // initialize replaces null values with an empty string before they get here.
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
        if (bundle != null) {
            String loadUrlArg = bundle.getString("ARG_LOAD_URL");
            String postUrl = bundle.getString("ARG_POST_URL");
            boolean isEmpty = false;
            // The load URL takes priority: the post URL is read only when the load URL is null or
            // empty.
            if (loadUrlArg == null || loadUrlArg.length() == 0) {
                isEmpty = true;
            }

            String html;
            if (!isEmpty) {
                ((MutableLiveData)this.getLoadUrl()).postValue(loadUrlArg);
            } else {
                isEmpty = false;
                if (postUrl == null || postUrl.length() == 0) {
                    isEmpty = true;
                }

                if (!isEmpty) {
                    Bundle postParamsBundle = bundle.getBundle("ARG_POST_URL_PARAM_BUNDLE_OF_STRINGS");
                    Map params = null;
                    // Parameters are collected only when hasEntries reports entries; otherwise
                    // params stays null and the form has no fields.
                    if (BundleUtils.hasEntries(postParamsBundle)) {
                        Iterable keys = postParamsBundle.keySet();
                        Intrinsics.checkNotNullExpressionValue(keys, "postParamsBundle.keySet()");
                        // Capacity is never below 16; a bundle with 3 keys gets a 16-slot map.
                        params = (Map)(new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(keys, 10)), 16)));
                        Iterator iterator = keys.iterator();

                        Object key;
                        while(iterator.hasNext()) {
                            key = iterator.next();
                            String value = postParamsBundle.getString((String)key);
                            // A missing or non-string value becomes an empty string, so every key
                            // still gets an input.
                            if (value == null) {
                                value = "";
                            }

                            params.put(key, value);
                        }
                    }

                    html = this.buildPostForm(postUrl, params);
                    // Uses postValue, so the value reaches observers on the main thread even if
                    // initialize runs on another thread.
                    this.getPostResult().postValue(new Triple(html, "text/html", "multipart/form-data"));
                }
            }
        }

    }

    public final MutableLiveData<String> getLoadUrl() {
        return this.loadUrl;
    }

    public final MutableLiveData<Triple<String, String, String>> getPostResult() {
        return this.postResult;
    }

    @Inject
    public PostFormViewModel() {
        super();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
