package app.core.util;

import android.database.Cursor;

import kotlin.jvm.functions.Function1;

/**
 * Extension function to safe wrap cursors with try/catch and close
 */
public final class CursorExtensionsKt {
    public static final <T> T use(Cursor cursor, Function1<? super Cursor, ? extends T> block) {
        Object result = null;

        try {
            result = block.invoke(cursor);
        } catch (Exception e) {
            // Errors are ignored and null is returned
        } finally {
            cursor.close();
        }

        return (T) result;
    }
}
