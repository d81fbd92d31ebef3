/*
 * Deep-copies a Serializable object by writing it to an in-memory byte array with Java
 * serialization and reading it back. The copy shares no references with the original, so every
 * object it reaches must itself be serializable. Any exception, checked or not, reaches the caller
 * unchanged instead of being wrapped.
 */
package com.jaldelin.applicationservice.domain.reporting.node;

import kotlin.io.CloseableKt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class SerializationUtil {

    /**
     * Copies the item by serializing and deserializing it; checked exceptions are rethrown unchanged.
     */
    public static final <T extends Serializable> T deepCopy(T item){
        try {
            // A null item yields null without touching any stream.
            if (item == null) {
                return null;
            } else {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();

                ObjectOutputStream os = new ObjectOutputStream(bos);

                try {
                    os.writeObject(item);
                } catch (Throwable e) {
                    try {
                        // Rethrowing inside try/finally closes the output stream while keeping e
                        // as the reported failure.
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(os, e);
                    }
                }

                CloseableKt.closeFinally(os, null);

                ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
                ObjectInputStream objectInputStream = new ObjectInputStream(bis);
                Object readObject = objectInputStream.readObject();
                // A read object that is not Serializable gives a null copy.
                Serializable copy =  readObject instanceof Serializable ? (Serializable) readObject : null;


                objectInputStream.close();
                bis.close();

                return (T) copy;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and writing "throw" here ends this path for the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T erases at runtime, so checked exceptions such as IOException leave
     * deepCopy without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
