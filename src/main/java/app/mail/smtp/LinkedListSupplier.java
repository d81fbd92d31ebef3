/*
 * A Kotlin no-argument function that yields a new empty LinkedList on each call.
 * SmtpMessageBuilder passes the single INSTANCE to lazy, so its attachment list is created on
 * first use.
 */
package app.mail.smtp;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedList;

import kotlin.jvm.functions.Function0;

final class LinkedListSupplier extends Lambda<LinkedList<String>> implements Function0<LinkedList<String>> {
    public static final LinkedListSupplier INSTANCE = new LinkedListSupplier();

    @NotNull
    @Override
    public final LinkedList<String> invoke() {
        return new LinkedList<>();
    }

    LinkedListSupplier() {
        // The 0 passed up is the function's arity.
        super(0);
    }
}
