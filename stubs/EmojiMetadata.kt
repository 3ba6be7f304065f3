// Stands in for emoji2's MetadataList, a flatbuffers Table: f bb_pos, g vtable_start, h vtable_size, i bb.
package unnamed

import java.nio.ByteBuffer

class v01 {
    @JvmField var f = 0
    @JvmField var g = 0
    @JvmField var h = 0
    @JvmField var i: ByteBuffer? = null
}
