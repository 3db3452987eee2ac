/*
 * Lets Glide reread a ByteBuffer from its start. The nested factory makes one rewinder per buffer,
 * and each rewind resets the same shared buffer.
 */
package app.data;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    private final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void cleanup() {
    }

    @Override
    public ByteBuffer rewindAndGet() {
        ByteBuffer result = this.buffer;
        // Resetting position to 0 lets every consumer start reading from the first byte, even
        // after an earlier read moved it forward. The limit is left unchanged.
        result.position(0);
        return result;
    }

    /**
     * Glide matches this factory to ByteBuffer data through getDataClass.
     */
    public static class ByteBufferRewinderFactory implements DataRewinder.Factory<ByteBuffer> {
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer buffer) {
            return new ByteBufferRewinder(buffer);
        }
    }
}
