// Stands in for emoji2's MetadataList, a flatbuffers Table (its bb_pos, vtable_start, vtable_size and bb).
package unnamed

import java.nio.ByteBuffer

class MetadataList {
    @JvmField var bbPos = 0
    @JvmField var vtableStart = 0
    @JvmField var vtableSize = 0
    @JvmField var bb: ByteBuffer? = null
}
