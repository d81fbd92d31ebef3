/*
 * One general node class for a tree. It holds a NodeType tag, scalar slots (operator, name, value
 * and two Boolean flags), child links (expr, left, right, from, subject, test, alternate,
 * consequent and an args list) and a parent back-link. Construction may fill any subset of slots.
 * After that, setters exist only for parent, right, from, ref, relative, alternate and consequent,
 * so operator, type, name, value, expr, left, subject, test and the args list reference stay as
 * built. Nothing here sets parent on children, so keeping back-links consistent is up to the
 * caller.
 */
package app.schema.tree;

import app.expression.token.NodeType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class Node {
    private String operator;
    private NodeType type;
    private String name;
    /**
     * Untyped payload compared with its own equals, so its runtime class affects node equality.
     */
    private Object value;
    /**
     * Back-link to the enclosing node. The value methods never follow it, because following it
     * from a child would lead back down to that same child without end.
     */
    private Node parent;
    private Node expr;
    private Node left;
    private Node right;
    /**
     * relative and ref are nullable Booleans, so each has three states: unset, true or false.
     * areEqual tells null apart from false.
     */
    private Boolean relative;
    private Boolean ref;
    private Node from;
    private Node subject;
    /**
     * Compared with list equality, so argument order matters and each element is compared
     * recursively.
     */
    private ArrayList<Node> args;
    private Node test;
    private Node alternate;
    private Node consequent;

    /**
     * Sixteen positional slots in field order; the mask constructor below numbers them from bit 1
     * for operator up to bit 32768 for consequent.
     */
    public Node(String operator, NodeType type, String name, Object value, Node parent, Node expr, Node left, Node right, Boolean relative, Boolean ref, Node from, Node subject, ArrayList<Node> args, Node test, Node alternate, Node consequent) {
        this.operator = operator;
        this.type = type;
        this.name = name;
        this.value = value;
        this.parent = parent;
        this.expr = expr;
        this.left = left;
        this.right = right;
        this.relative = relative;
        this.ref = ref;
        this.from = from;
        this.subject = subject;
        this.args = args;
        this.test = test;
        this.alternate = alternate;
        this.consequent = consequent;
    }

    public final Node getAlternate() {
        return alternate;
    }

    /**
     * Returns the live list, so callers can add or remove arguments even though args has no
     * setter.
     */
    public final ArrayList<Node> getArgs() {
        return args;
    }

    public final Node getConsequent() {
        return consequent;
    }

    public final Node getExpr() {
        return expr;
    }

    public final Node getFrom() {
        return from;
    }

    public final Node getLeft() {
        return left;
    }

    public final String getName() {
        return name;
    }

    public final String getOperator() {
        return operator;
    }

    public final Node getParent() {
        return parent;
    }

    public final Boolean getRef() {
        return ref;
    }

    public final Boolean getRelative() {
        return relative;
    }

    public final Node getRight() {
        return right;
    }

    public final Node getSubject() {
        return subject;
    }

    public final Node getTest() {
        return test;
    }

    public final NodeType getType() {
        return type;
    }

    public final Object getValue() {
        return value;
    }

    public final void setAlternate(Node alternate) {
        this.alternate = alternate;
    }

    public final void setConsequent(Node consequent) {
        this.consequent = consequent;
    }

    public final void setFrom(Node from) {
        this.from = from;
    }

    /**
     * Setting parent leaves equals and hashCode unchanged unless it switches between null and
     * non-null.
     */
    public final void setParent(Node parent) {
        this.parent = parent;
    }

    public final void setRef(Boolean ref) {
        this.ref = ref;
    }

    public final void setRelative(Boolean relative) {
        this.relative = relative;
    }

    /**
     * Changing a child link changes the hash of this node and of every ancestor whose child links
     * reach it.
     */
    public final void setRight(Node right) {
        this.right = right;
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with its default.
    public Node(String operator, NodeType type, String name, Object value, Node parent, Node expr, Node left, Node right, Boolean relative, Boolean ref, Node from, Node subject, ArrayList args, Node test, Node alternate, Node consequent, int mask, DefaultConstructorMarker marker) {
        // Bit n, counting from 1 for operator, has the value 2^(n-1); for example, mask 6 (values
        // 2 and 4) clears type and name. Every default is null, so a set bit and a passed null
        // give the same node.
        this((mask & 1) != 0 ? null : operator,
                (mask & 2) != 0 ? null : type,
                (mask & 4) != 0 ? null : name,
                (mask & 8) != 0 ? null : value,
                (mask & 16) != 0 ? null : parent,
                (mask & 32) != 0 ? null : expr,
                (mask & 64) != 0 ? null : left,
                (mask & 128) != 0 ? null : right,
                (mask & 256) != 0 ? null : relative,
                (mask & 512) != 0 ? null : ref,
                (mask & 1024) != 0 ? null : from,
                (mask & 2048) != 0 ? null : subject,
                (mask & 4096) != 0 ? null : args,
                (mask & 8192) != 0 ? null : test,
                (mask & 16384) != 0 ? null : alternate,
                (mask & 32768) != 0 ? null : consequent);
    }

    /**
     * 65535 is all sixteen bits set, so every field starts null, including args, which is null
     * rather than an empty list.
     */
    public Node() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535, null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two nodes of the same kind where only one has a given child link are unequal, since
        // areEqual matches null only with null.
        if (other instanceof Node) {
            Node other2 = (Node) other;
            // Equality is structural and recursive. It descends into every child link but checks
            // only whether parent is set, so it only ends when the child links form no cycle.
            return Intrinsics.areEqual(this.operator, other2.operator)
                    && Intrinsics.areEqual(this.type, other2.type)
                    && Intrinsics.areEqual(this.name, other2.name)
                    && Intrinsics.areEqual(this.value, other2.value)
                    && (this.parent == null) == (other2.parent == null)
                    && Intrinsics.areEqual(this.expr, other2.expr)
                    && Intrinsics.areEqual(this.left, other2.left)
                    && Intrinsics.areEqual(this.right, other2.right)
                    && Intrinsics.areEqual(this.relative, other2.relative)
                    && Intrinsics.areEqual(this.ref, other2.ref)
                    && Intrinsics.areEqual(this.from, other2.from)
                    && Intrinsics.areEqual(this.subject, other2.subject)
                    && Intrinsics.areEqual(this.args, other2.args)
                    && Intrinsics.areEqual(this.test, other2.test)
                    && Intrinsics.areEqual(this.alternate, other2.alternate)
                    && Intrinsics.areEqual(this.consequent, other2.consequent);
        }
        return false;
    }

    public int hashCode() {
        String operator = this.operator;
        // Hash covers the same fields, counting only whether parent is set, including ones the
        // setters change. Changing a node
        // while it is a key in a hash-based collection leaves it stored under its old hash.
        int result = (operator != null ? operator.hashCode() : 0) * 31;
        NodeType nodeType = this.type;
        int result2 = (result + (nodeType != null ? nodeType.hashCode() : 0)) * 31;
        String name = this.name;
        int result3 = (result2 + (name != null ? name.hashCode() : 0)) * 31;
        Object value = this.value;
        int result4 = (result3 + (value != null ? value.hashCode() : 0)) * 31;
        Node parent = this.parent;
        // parent adds 1 when set and 0 otherwise, matching the null test in equals; two nodes that
        // differ only in which parent they hang under hash alike.
        int result5 = (result4 + (parent != null ? 1 : 0)) * 31;
        Node expr = this.expr;
        int result6 = (result5 + (expr != null ? expr.hashCode() : 0)) * 31;
        Node left = this.left;
        int result7 = (result6 + (left != null ? left.hashCode() : 0)) * 31;
        Node right = this.right;
        int result8 = (result7 + (right != null ? right.hashCode() : 0)) * 31;
        Boolean relative = this.relative;
        int result9 = (result8 + (relative != null ? relative.hashCode() : 0)) * 31;
        Boolean ref = this.ref;
        int result10 = (result9 + (ref != null ? ref.hashCode() : 0)) * 31;
        Node from = this.from;
        int result11 = (result10 + (from != null ? from.hashCode() : 0)) * 31;
        Node subject = this.subject;
        int result12 = (result11 + (subject != null ? subject.hashCode() : 0)) * 31;
        ArrayList<Node> args = this.args;
        // A list's hash folds in each element's hash in order, so this recursion also walks the
        // args subtrees. An empty list contributes 1, while a null list contributes 0.
        int result13 = (result12 + (args != null ? args.hashCode() : 0)) * 31;
        Node test = this.test;
        int result14 = (result13 + (test != null ? test.hashCode() : 0)) * 31;
        Node alternate = this.alternate;
        int result15 = (result14 + (alternate != null ? alternate.hashCode() : 0)) * 31;
        Node consequent = this.consequent;
        return result15 + (consequent != null ? consequent.hashCode() : 0);
    }

    public String toString() {
        // Prints all children recursively and parent by identity only, so the output grows with the
        // linked nodes. Like equals, it ends only when the child links have no cycle.
        return "Node(operator=" + this.operator + ", type=" + this.type + ", name=" + this.name + ", value=" + this.value + ", parent=" + (this.parent != null ? "Node@" + Integer.toHexString(System.identityHashCode(this.parent)) : null) + ", expr=" + this.expr + ", left=" + this.left + ", right=" + this.right + ", relative=" + this.relative + ", ref=" + this.ref + ", from=" + this.from + ", subject=" + this.subject + ", args=" + this.args + ", test=" + this.test + ", alternate=" + this.alternate + ", consequent=" + this.consequent + ")";
    }
}
