/*
 * Mutable triple of a TokenType, an untyped value and a raw string, with equality and hash over
 * all three fields. Every field has a setter, so a token's hash changes when it is edited; a token
 * used in a hash-based set or as a map key must not be changed while stored there.
 */
package app.schema.tree;

import app.expression.token.TokenType;
import kotlin.jvm.internal.Intrinsics;

public final class Token {
    private TokenType type;
    private Object value;
    private String raw;

    /**
     * Stores its arguments as given; all three may be null, and areEqual in equals treats two
     * nulls as equal.
     */
    public Token(TokenType type, Object value, String raw) {
        this.type = type;
        this.value = value;
        this.raw = raw;
    }

    public final String getRaw() {
        return raw;
    }

    public final TokenType getType() {
        return type;
    }

    public final Object getValue() {
        return value;
    }

    public final void setRaw(String raw) {
        this.raw = raw;
    }

    public final void setType(TokenType type) {
        this.type = type;
    }

    public final void setValue(Object value) {
        this.value = value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Token) {
            Token other2 = (Token) other;
            return Intrinsics.areEqual(this.type, other2.type)
                    && Intrinsics.areEqual(this.value, other2.value)
                    && Intrinsics.areEqual(this.raw, other2.raw);
        }
        return false;
    }

    public int hashCode() {
        TokenType tokenType = this.type;
        int result = (tokenType != null ? tokenType.hashCode() : 0) * 31;
        Object value = this.value;
        // value is hashed with its own hashCode, so two tokens that differ only in the runtime
        // type of value usually hash apart, and equals also tells them apart.
        int result2 = (result + (value != null ? value.hashCode() : 0)) * 31;
        String raw = this.raw;
        return result2 + (raw != null ? raw.hashCode() : 0);
    }

    public String toString() {
        return "Token(type=" + this.type + ", value=" + this.value + ", raw=" + this.raw + ")";
    }
}
