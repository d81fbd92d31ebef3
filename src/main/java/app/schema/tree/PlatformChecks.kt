package app.schema.tree

/**
 * The platform the expression library runs on. This build is Kotlin/JVM: on Android (Dalvik/ART)
 * isAndroid, elsewhere isJvm; never JavaScript or iOS.
 */
object PlatformChecks {

    fun isAndroid(): Boolean = System.getProperty("java.vm.name")?.contains("Dalvik") == true

    fun isJvm(): Boolean = !isAndroid()

    fun isJs(): Boolean = false

    fun isIos(): Boolean = false

    /**
     * Plain "object" values are maps on the JVM, not instances made by reflection.
     */
    fun usesReflectiveObjects(): Boolean = false
}
