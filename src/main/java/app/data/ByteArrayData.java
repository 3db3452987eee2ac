/*
 * Wraps a byte array as a Glide Resource whose size is the array length. Glide's
 * Preconditions.checkNotNull rejects a null array at construction.
 */
package app.data;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

public class ByteArrayData implements Resource<byte[]> {
    private final byte[] data;

    public ByteArrayData(byte[] data) {
        this.data = Preconditions.checkNotNull(data);
    }

    /**
     * Nothing to release, because the array is held only by this wrapper's field.
     */
    @Override
    public void recycle() {
    }

    @Override
    public int getSize() {
        return this.data.length;
    }

    @Override
    public byte[] get() {
        // Returns the stored array itself, not a copy, so changes made by callers show up here.
        return this.data;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }
}
