/*
 * Gson model of a data provider's config id, links, input and output binding lists and executable
 * flag. equals compares all five fields, and the list checks go element by element through
 * BindingDescriptor.equals. hashCode combines the same fields in the same order, so equal headers
 * hash alike.
 */
package app.ticket.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DataProviderHeader {
    @SerializedName("dataProviderConfigId")
    private long dataProviderConfigId;
    @SerializedName("_links")
    private DataProviderLinks links;
    @SerializedName("inputs")
    private List<BindingDescriptor> inputs;
    @SerializedName("outputs")
    private List<BindingDescriptor> outputs;
    @SerializedName("isExecutable")
    private boolean executable;

    public final long getDataProviderConfigId() {
        return this.dataProviderConfigId;
    }

    public final DataProviderLinks getLinks() {
        return this.links;
    }

    public final List<BindingDescriptor> getInputs() {
        return this.inputs;
    }

    public final List<BindingDescriptor> getOutputs() {
        return this.outputs;
    }

    public final boolean isExecutable() {
        return this.executable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DataProviderHeader)) {
            return false;
        } else {
            DataProviderHeader header = (DataProviderHeader)other;
            if (this.dataProviderConfigId != header.dataProviderConfigId) {
                return false;
            } else if (!Intrinsics.areEqual(this.links, header.links)) {
                return false;
            } else if (!Intrinsics.areEqual(this.inputs, header.inputs)) {
                return false;
            } else if (!Intrinsics.areEqual(this.outputs, header.outputs)) {
                return false;
            } else {
                return this.executable == header.executable;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.dataProviderConfigId);
        // links, inputs and outputs are dereferenced directly, so hashCode throws
        // NullPointerException if any of them is missing from the JSON; an empty list is allowed
        // and hashes to 1.
        result = (((result * 31 + this.links.hashCode()) * 31 + this.inputs.hashCode()) * 31 + this.outputs.hashCode()) * 31;
        // executable adds 1 when true and 0 when false to the result, which has already been
        // multiplied by 31.
        int executableHash = this.executable ? 1 : 0;

        return result + executableHash;
    }

    @Override
    public String toString() {
        // The label dataProviderLinks differs from the field name links.
        return "DataProviderHeader(dataProviderConfigId=" + this.dataProviderConfigId + ", dataProviderLinks=" + this.links + ", inputs=" + this.inputs + ", outputs=" + this.outputs + ", isExecutable=" + this.executable + ")";
    }
}
