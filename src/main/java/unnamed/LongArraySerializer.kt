/*
 * Serializes LongArray through LongArrayBuilder: decoding starts from an existing array or from
 * empty() and appends each decoded long at the builder's position, while encoding writes the first
 * size elements as indexed long elements. INSTANCE pairs it with LongSerializer.
 */
package unnamed

import kotlinx.serialization.KSerializer

class LongArraySerializer(serializer: KSerializer<Long>) :
        PrimitiveArraySerializer<Long, LongArray, LongArrayBuilder>(serializer) {
    override fun LongArray.collectionSize(): Int = size

    override fun LongArray.toBuilder(): LongArrayBuilder {
        val builder = LongArrayBuilder()
        // The builder adopts this array with its position at the end, so decoded elements are
        // appended after the existing ones.
        builder.buffer = this
        builder.position = size
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): LongArray = LongArray(0)

    override fun CompositeDecoder.readBuiltElement(index: Int, builder: LongArrayBuilder) {
        val value = decodeLongElement(descriptor, index)
        builder.ensureCapacity()
        builder.buffer[builder.position++] = value
    }

    override fun CompositeEncoder.writeBuiltElements(content: LongArray, size: Int) {
        for (i in 0 until size) encodeLongElement(descriptor, i, content[i])
    }

    companion object {
        @JvmField
        val INSTANCE = LongArraySerializer(LongSerializer)
    }
}
