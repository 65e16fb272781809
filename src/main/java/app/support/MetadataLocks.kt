/*
 * Exposes one shared lock object and Kotlin's Metadata annotation class.
 */
package app.support

import kotlin.Metadata

object MetadataLocks {
    @JvmStatic
    val metadataClass: Class<Metadata> = Metadata::class.java

    /**
     * One instance per class loader, so all callers synchronize together.
     */
    @JvmStatic
    val lock = Any()
}
