/*
 * Pairs an owner object with a getter function and a setter function, so a location can be read
 * and written through invoke calls. The mask constructor substitutes only the setter: when bit 4
 * is set it installs UndefinedSetter, which fails every write with an
 * UnsupportedOperationException that names the getter's current value. equals and hashCode cover
 * all three fields.
 */
package app.schema.tree;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Ref {
    private Object parent;
    private Function0<?> getter;
    private Function1<Object, Unit> setter;

    public Ref(Object parent, Function0<?> getter, Function1<Object, Unit> setter) {
        this.parent = parent;
        this.getter = getter;
        this.setter = setter;
    }

    /**
     * Casts the stored wildcard getter to Function0<Object>; the unchecked cast changes only the
     * compile-time type.
     */
    public final Function0<Object> getGetter() {
        return (Function0<Object>) getter;
    }

    public final Function1<Object, Unit> getSetter() {
        return setter;
    }

    // Default-arguments constructor: without a setter, writes through this ref fail.
    public Ref(Object parent, Function0 getter, Function1 setter, int mask, DefaultConstructorMarker marker) {
        // Only bit 4 is read; parent and getter pass through as given, whatever the other bits
        // are.
        this(parent,
                getter,
                (mask & 4) != 0 ? new UndefinedSetter(getter) : setter);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Ref) {
            Ref other2 = (Ref) other;
            return Intrinsics.areEqual(this.parent, other2.parent)
                    && Intrinsics.areEqual(this.getter, other2.getter)
                    && Intrinsics.areEqual(this.setter, other2.setter);
        }
        return false;
    }

    public int hashCode() {
        Object parent = this.parent;
        int result = (parent != null ? parent.hashCode() : 0) * 31;
        Function0<?> getter = this.getter;
        int result2 = (result + (getter != null ? getter.hashCode() : 0)) * 31;
        Function1<Object, Unit> setter = this.setter;
        return result2 + (setter != null ? setter.hashCode() : 0);
    }

    public String toString() {
        return "Ref(parent=" + this.parent + ", getter=" + this.getter + ", setter=" + this.setter + ")";
    }

    private static final class UndefinedSetter extends Lambda<Unit> implements Function1<Object, Unit> {
        private final Function0<?> getter;

        UndefinedSetter(Function0<?> getter) {
            // Arity 1 matches Function1, which takes the single value argument of invoke.
            super(1);
            this.getter = getter;
        }

        public final void throwOnSet(Object it) {
            // The getter runs at the moment of the failed write, so the message shows the value as
            // it is then; String.valueOf prints a null value as "null".
            throw new UnsupportedOperationException("Setter is not defined: " + String.valueOf((Object) getter.invoke()));
        }

        @Override
        public Unit invoke(Object value) {
            // This call always throws, so the return is never reached; it is there because
            // Function1 must return Unit.
            throwOnSet(value);
            return Unit.INSTANCE;
        }
    }
}
