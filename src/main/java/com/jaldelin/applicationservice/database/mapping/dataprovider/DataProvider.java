/*
 * Holds one DataProviders row as a mutable href and content pair. DataProviderDaoImpl binds it
 * into its SQL and rebuilds it from cursors, and DataProviderMapper fills content with JSON.
 * Equality and hashing use both fields.
 */
package com.jaldelin.applicationservice.database.mapping.dataprovider;

import com.jaldelin.applicationservice.database.mapping.DbEntity;

import java.util.Objects;

public final class DataProvider implements DbEntity {
    private String href;

    private String content;

    public DataProvider(String href, String content) {
        this.href = href;
        this.content = content;
    }

    public final String getContent() {
        return content;
    }

    public final String getHref() {
        return href;
    }

    public final void setContent(String str) {
        content = str;
    }

    public final void setHref(String str) {
        href = str;
    }

    /**
     * Starts with no content but a non-null href, so hashCode can run on a default instance.
     */
    public DataProvider() {
        this("", null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataProvider)) {
            return false;
        }
        DataProvider other = (DataProvider) o;
        if (!Objects.equals(href, other.href)) {
            return false;
        }
        if (!Objects.equals(content, other.content)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // href is dereferenced without a null check, so hashCode throws NullPointerException once
        // href has been set to null. A null content adds 0.
        int result = href.hashCode() * 31;
        return result + (content == null ? 0 : content.hashCode());
    }

    @Override
    public String toString() {
        return "DataProviderDb(href=" + href + ", content=" + content + ")";
    }
}
