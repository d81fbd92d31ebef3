/*
 * Wraps a Groupie row view and finds child views by id. It stores each view it finds in a map, so
 * repeated lookups of the same id skip the search of the view tree.
 */
package com.jaldelin.fieldserviceapp.ui.holder;

import android.view.View;

import com.xwray.groupie.GroupieViewHolder;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ContainerViewHolder extends GroupieViewHolder {

    private final View containerView;
    public Map<Integer, View> viewCache = (Map<Integer, View>)(new LinkedHashMap());

    public ContainerViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    public View getContainerView() {
        return this.containerView;
    }

    // Finds a view inside the container, remembering found views by id.
    public View getViewById(int id) {
        // Only non-null results are stored, so an id that is absent from the layout is searched
        // again on every call and yields null each time.
        View cachedView = (View)this.viewCache.get(id);
        View result;
        if(cachedView == null) {
            View root = this.getContainerView();
            // A null container view gives null without touching the cache.
            if(root != null) {
                cachedView = root.findViewById(id);
                if(cachedView != null) {
                    this.viewCache.put(id, cachedView);
                    result = cachedView;
                    return result;
                }
            }

            result = null;
        } else {
            result = cachedView;
        }

        return result;
    }
}
