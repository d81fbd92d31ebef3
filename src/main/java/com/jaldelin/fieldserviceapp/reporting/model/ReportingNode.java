/*
 * Base class for a tree of report nodes, each wrapping a DuplicableReportNode entity whose active
 * flag is the node's live state. Its fields are copied from the entity once, at construction,
 * while isActive reads and setValid writes the entity directly. refresh re-evaluates a node's
 * condition through the shared ExpressionContext and decides activity from its children; activate
 * and recalculate walk down only through active or editable nodes. reindex writes position values
 * for duplicatable entities back into ExpressionContext. In this base class every node has an
 * empty child list unless getChildren is overridden.
 */
package com.jaldelin.fieldserviceapp.reporting.model;

import com.jaldelin.applicationservice.domain.reporting.ExpressionContext;
import com.jaldelin.applicationservice.domain.reporting.config.ObjectCreationConfig;
import com.jaldelin.applicationservice.domain.reporting.node.DuplicableReportNode;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

public abstract class ReportingNode {

    private final boolean required;
    private final DuplicableReportNode entity;
    private final Integer id;
    private final String title;
    private final boolean readOnly;
    private final List<ReportingNode> children;

    /**
     * Not final, so subclasses may supply real children; every traversal here goes through this
     * method, never through the field.
     */
    public List<? extends ReportingNode> getChildren() {
        return this.children;
    }

    public final boolean isRequired() {
        return this.required;
    }

    public final DuplicableReportNode getEntity() {
        return this.entity;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public ReportingNode(DuplicableReportNode entity) {
        super();
        this.entity = entity;
        // id, title and readOnly are snapshots of the entity taken here and never refreshed,
        // unlike the active state, which is read from the entity on every call.
        this.id = entity.getLevel();
        this.title = entity.getText();
        this.readOnly = entity.isEditable();
        ObjectCreationConfig config = this.entity.getConfig();
        // A node with no config is never required; otherwise required mirrors the config's
        // duplicatable flag.
        this.required = config == null ? false : config.isDuplicatable();
        this.children = CollectionsKt.emptyList();
    }

    public boolean isActive() {
        return this.entity.getActive();
    }

    public final boolean isEditable() {
        // True only when the entity is active and readOnly is false; an inactive node is never
        // editable.
        return (this.isActive() && !this.readOnly);
    }

    public void setValid(boolean valid) {
        this.entity.setActive(valid);
    }

    /**
     * Recurses only while nodes are active, so an inactive node stops the walk for its whole
     * subtree.
     */
    public void activate() {
        if (this.isActive()) {
            for (ReportingNode child : this.getChildren()) {
                child.activate();
            }
        }
    }

    /**
     * Example: destination "items" and uuid "abc" yield items[_uuid=='abc']._pos.
     */
    private String buildPath(String destination, String uuid) {
        return destination + "[_uuid=='" + uuid + "']._pos";
    }

    /**
     * Writes nothing for a non-duplicatable config, so only duplicatable entities get a position
     * stored.
     */
    private void updatePosition(ObjectCreationConfig config, String pos, String uuid) {
        if (config.isDuplicatable()) {
            // the third argument is its declared default value
            ExpressionContext.INSTANCE.set(this.buildPath(config.getDestination(), uuid), pos, false);
        }
    }

    /**
     * Stores index as this node's own position, then numbers its direct children from 0 in
     * iteration order; grandchildren are not reindexed by this call.
     */
    public final void reindex(int index) {
        ObjectCreationConfig entityConfig = this.entity.getConfig();
        if (entityConfig != null) {
            this.updatePosition(entityConfig, String.valueOf(index), this.getEntity().getUuid());
        }

        Iterable children = this.getChildren();
        int position = 0;

        for (Object item : children) {
            int nextPosition = position + 1;
            // position can only go negative after passing Integer.MAX_VALUE, and this check throws
            // in that case.
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            ReportingNode child = (ReportingNode) item;
            ObjectCreationConfig config = child.getEntity().getConfig();
            if (config != null) {
                this.updatePosition(config, String.valueOf(position), child.getEntity().getUuid());
            }
            position = nextPosition;
        }

    }

    /**
     * A node is valid only if its condition (when present) evaluates true and at least one child
     * is active after refreshing. Example: a condition that is true with children [inactive,
     * active] makes the node valid; with no children it becomes invalid. A false condition skips
     * the children entirely and leaves their state unchanged.
     */
    public void refresh() {
        boolean valid = true;
        String condition = this.entity.getName();
        if (condition != null) {
            valid = ExpressionContext.INSTANCE.evaluateCondition(condition);
        }

        if (valid) {
            List children = this.getChildren();

            // Children refresh first, so the isActive checks below see their updated state.
            for (Object o : children) {
                ((ReportingNode) o).refresh();
            }

            valid = false;
            if (!children.isEmpty()) {
                Iterator iterator = children.iterator();

                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    ReportingNode it = (ReportingNode) element;
                    if (it.isActive()) {
                        valid = true;
                        break;
                    }
                }
            }
        }

        this.setValid(valid);
    }

    /**
     * Only editable nodes pass the call down, so a read-only or inactive node halts recalculation
     * for its subtree.
     */
    public void recalculate() {
        if (this.isEditable()) {
            for (ReportingNode child : this.getChildren()) {
                child.recalculate();
            }
        }
    }
}
