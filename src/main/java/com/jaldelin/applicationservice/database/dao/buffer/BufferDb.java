/*
 * Holds one Buffer table row as a value object. Its seven fields correspond to the Id,
 * BadRequestCounter, Data, DataType, Date, TransmissionChannel and Transmitted columns that
 * BufferDaoImpl binds and reads back. Only badRequestCounter can change after construction.
 */
package com.jaldelin.applicationservice.database.dao.buffer;

import com.jaldelin.applicationservice.database.mapping.DbEntity;

import app.core.util.MiscUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class BufferDb implements DbEntity {

    /**
     * Nullable: the no-argument constructor leaves it null, and the DAO binds a null id as SQL
     * NULL.
     */
    private Long bufferId;

    private int badRequestCounter;

    private String data;

    private String dataType;

    private String date;

    private int transmissionChannel;

    private int transmitted;

    public BufferDb(Long bufferId, int badRequestCounter, String data, String dataType, String date, int transmissionChannel, int transmitted) {
        this.bufferId = bufferId;
        this.badRequestCounter = badRequestCounter;
        this.data = data;
        this.dataType = dataType;
        this.date = date;
        this.transmissionChannel = transmissionChannel;
        this.transmitted = transmitted;
    }

    /**
     * Delegates with a null id, zero for the three ints, and MiscUtilsKt.empty for each of the
     * three strings.
     */
    public BufferDb() {
        this(
                null,
                0,
                MiscUtilsKt.empty(StringCompanionObject.INSTANCE),
                MiscUtilsKt.empty(StringCompanionObject.INSTANCE),
                MiscUtilsKt.empty(StringCompanionObject.INSTANCE),
                0,
                0
        );
    }

    public int getBadRequestCounter() {
        return badRequestCounter;
    }

    public String getData() {
        return data;
    }

    public String getDataType() {
        return dataType;
    }

    public String getDate() {
        return date;
    }

    public Long getBufferId() {
        return bufferId;
    }

    public int getTransmissionChannel() {
        return transmissionChannel;
    }

    public int getTransmitted() {
        return transmitted;
    }

    /**
     * Compares all seven fields, using Intrinsics.areEqual for the id and strings so that two
     * nulls count as equal. Two entities with the same id but different counters are therefore not
     * equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BufferDb)) return false;

        BufferDb that = (BufferDb)other;

        if (!Intrinsics.areEqual(this.bufferId, that.bufferId)) return false;
        if (!(this.badRequestCounter == that.badRequestCounter)) return false;
        if (!Intrinsics.areEqual(this.data, that.data)) return false;
        if (!Intrinsics.areEqual(this.dataType, that.dataType)) return false;
        if (!Intrinsics.areEqual(this.date, that.date)) return false;
        if (!(this.transmissionChannel == that.transmissionChannel)) return false;
        if (!(this.transmitted == that.transmitted)) return false;

        return true;
    }


    /**
     * Combines the fields in the same order as equals with multiplier 31, so equal objects hash
     * alike; a null id contributes 0.
     */
    @Override
    public int hashCode() {
        int result = bufferId == null ? 0 : bufferId.hashCode();
        result = 31 * result + this.badRequestCounter;
        result = 31 * result + data.hashCode();
        result = 31 * result + dataType.hashCode();
        result = 31 * result + date.hashCode();
        result = 31 * result + this.transmissionChannel;
        result = 31 * result + this.transmitted;
        return result;
    }

    @Override
    public String toString() {
        return "BufferDb(id=" + bufferId + ", badRequestCounter=" + badRequestCounter + ", data=" + data + ", dataType=" + dataType + ", date=" + date + ", transmissionChannel=" + transmissionChannel + ", transmitted=" + transmitted + ")";
    }

    /**
     * The only mutator. Changing the counter changes equals and hashCode, so an instance held in a
     * hash-based collection should not be changed in place.
     */
    public void setBadRequestCounter(int badRequestCounter){
        this.badRequestCounter = badRequestCounter;
    }
}
