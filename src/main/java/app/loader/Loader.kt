package app.loader

/** Something a LoaderFactory creates. */
interface Loader

/** What a loader is created for. */
interface LoaderRegistry

/** Where a loader reads from. */
interface LoaderSource

/** Creates loaders. */
interface LoaderFactory {
    fun create(request: LoaderRegistry?): Loader
}

/** A loader over [source]; [opcode] selects its behaviour. */
class SourceLoader(val source: LoaderSource?, val opcode: Int) : Loader
