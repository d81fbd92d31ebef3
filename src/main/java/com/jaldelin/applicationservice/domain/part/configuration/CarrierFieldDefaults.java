/*
 * Holds a fixed set of CarrierFieldData entries, each active and mandatory, whose ids and
 * positions run from 1 to 7 in declaration order. Each entry is a single shared static instance
 * returned by a getter. CarrierHelper builds the field lists of its built-in carriers from these
 * getters, so the same object can appear in more than one carrier.
 */
package com.jaldelin.applicationservice.domain.part.configuration;

public final class CarrierFieldDefaults {
    /**
     * The argument 256 is mask bit 0x100, so url is set to null in every entry here.
     */
    private static final CarrierFieldData returnTrackingNumber = new CarrierFieldData(1L, true, 1,
            CarrierFieldType.TextScanner.getValue(), true, null, "Return tracking number", null, null, 256, null);
    private static final CarrierFieldData signature = new CarrierFieldData(2L, true, 2,
            CarrierFieldType.Signature.getValue(), true, null, "Signature", null, null, 256, null);
    private static final CarrierFieldData photo = new CarrierFieldData(3L, true, 3,
            CarrierFieldType.Photo.getValue(), true, null, "Photo", null, null, 256, null);
    /**
     * The reference number is the only entry with a validation string, the pattern text \d+, one
     * or more digits.
     */
    private static final CarrierFieldData referenceNumber = new CarrierFieldData(4L, true, 4,
            CarrierFieldType.Numeric.getValue(), true, "\\d+", "Reference number", null, null, 256, null);
    private static final CarrierFieldData customerCompany = new CarrierFieldData(5L, true, 5,
            CarrierFieldType.Text.getValue(), true, null, "Customer Company", null, null, 256, null);
    private static final CarrierFieldData customerName = new CarrierFieldData(6L, true, 6,
            CarrierFieldType.Text.getValue(), true, null, "Customer Name", null, null, 256, null);
    private static final CarrierFieldData street = new CarrierFieldData(7L, true, 7,
            CarrierFieldType.Text.getValue(), true, null, "Street", null, null, 256, null);

    public static final CarrierFieldData getCustomerCompany() {
        return customerCompany;
    }

    public static final CarrierFieldData getCustomerName() {
        return customerName;
    }

    public static final CarrierFieldData getReferenceNumber() {
        return referenceNumber;
    }

    public static final CarrierFieldData getSignature() {
        return signature;
    }

    public static final CarrierFieldData getStreet() {
        return street;
    }

    public static final CarrierFieldData getReturnTrackingNumber() {
        return returnTrackingNumber;
    }
}
