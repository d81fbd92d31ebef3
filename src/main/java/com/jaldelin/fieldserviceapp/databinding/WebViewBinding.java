/*
 * Abstract binding holder pairing a ProgressBar with a WebView; the constructor only stores both,
 * and the PostFormViewModel field has no setter here, so a subclass must assign it.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.web.PostFormViewModel;

public abstract class WebViewBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final WebView webView;

    protected PostFormViewModel viewModel;

    protected WebViewBinding(Object bindingComponent, View root, int localFieldCount,

                             ProgressBar progressBar,
                             WebView webView) {

        super(bindingComponent, root, localFieldCount);

        this.progressBar = progressBar;
        this.webView = webView;
    }

}
