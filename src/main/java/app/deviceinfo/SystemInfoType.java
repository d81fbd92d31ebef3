package app.deviceinfo;

/**
 * Types of the items shown in the system info list
 */
public enum SystemInfoType {
    AppVersion,
    CurrentCulture,
    CurrentTimeZone,
    DeviceFamily,
    DeviceFamilyVersion,
    DeviceManufacturer,
    DeviceProductModel,
    OperatingSystem,
    FirmwareVersion,
    HardwareVersion,
    DeviceId,
    Architecture,
    EngineerName,
    EngineerEmail,
    EngineerId
}
