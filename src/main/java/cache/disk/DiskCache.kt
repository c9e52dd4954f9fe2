/*
 * Adapts a DiskLruCache journal to the Cache interface. Every lookup or edit first passes the
 * caller's key through hashKey, and the journal's snapshots and editors are wrapped so callers
 * only see Cache types. Each entry has two files: index 0 holds metadata and index 1 holds the
 * body. A snapshot can be turned into an editor, and committing an editor gives back a snapshot.
 */
package cache.disk

import dispatch.Dispatcher
import okio.FileSystem
import okio.Path
import okio.h_2

/**
 * [Cache] implementation that stores its entries in a directory on disk.
 */
class DiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    dispatcher: Dispatcher,
) : Cache {

    private val journal = DiskLruCache(fileSystem, directory, dispatcher, maxSize, 1, 2)

    private fun hashKey(key: String): String = h_2.d.d(key).z().k()

    override fun get(key: String): Cache.Snapshot? {
        // A null from the journal comes back as null, so callers must treat it as a miss.
        return journal.openSnapshot(hashKey(key))?.let(::SnapshotWrapper)
    }

    override fun edit(key: String): Cache.Editor? {
        return journal.openEditor(hashKey(key))?.let(::EditorWrapper)
    }

    private class EditorWrapper(private val editor: DiskLruCache.Editor) : Cache.Editor {

        /**
         * Commits the edit and wraps the result; a null commit result stays null.
         */
        override fun snapshot() = editor.commitAndGet()?.let(::SnapshotWrapper)

        override fun abort() = editor.abort()

        override fun getMetadata() = editor.file(0)

        override fun getBody() = editor.file(1)
    }

    private class SnapshotWrapper(private val snapshot: DiskLruCache.Snapshot) : Cache.Snapshot {

        /**
         * Closes this snapshot before opening an editor for the same entry.
         */
        override fun edit(): Cache.Editor? = snapshot.closeAndEdit()?.let(::EditorWrapper)

        override fun close() = snapshot.close()

        override fun getMetadata() = snapshot.file(0)

        override fun getBody() = snapshot.file(1)
    }

    companion object
}
