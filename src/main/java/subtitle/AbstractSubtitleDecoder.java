package subtitle;

import b5.i_2;
import b5.j_2;
import b5.m_2;
import b5.n_2;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

import p5.v0_2;

/**
 *  An abstract base class for subtitle decoders.
 */
abstract class AbstractSubtitleDecoder implements j_2 {
    /**
     * The one input buffer handed out by d() and not yet returned through e(). d() requires this
     * to be null, so only one buffer can be outstanding at a time.
     */
    private QueuedInputBuffer dequeuedInputBuffer;
    /**
     * Tie-breaker for queued buffers with equal e, so they decode in the order they were queued.
     * Restarts at 0 on flush.
     */
    private long nextQueueOrder;
    private long positionUs;

    private final ArrayDeque<n_2> availableOutputBuffers = new ArrayDeque<>();
    private final ArrayDeque<QueuedInputBuffer> availableInputBuffers = new ArrayDeque<>();
    /**
     * Ordered by QueuedInputBuffer.compareTo: buffers with m() true come last, then lower e, then
     * lower queue order.
     */
    private final PriorityQueue<QueuedInputBuffer> queuedInputBuffers;

    /**
     * The pools are fixed at 10 input and 2 output buffers. Nothing is allocated later; when a
     * pool is empty, d() or c() returns null.
     */
    public AbstractSubtitleDecoder() {
        // Initialize input buffer queue.
        for (int i = 0; i < 10; i++) {
            availableInputBuffers.add(new QueuedInputBuffer());
        }

        // Initialize output buffer queue.
        for (int i = 0; i < 2; i++) {
            // A pooled output buffer's q() hands the buffer to releaseOutputBuffer, which returns
            // it to this pool.
            availableOutputBuffers.add(new PooledOutputBuffer(this::releaseOutputBuffer));
        }

        // Create a priority queue of input buffers.
        queuedInputBuffers = new PriorityQueue<>();
    }

    @Override
    public void a() {
        // no-op
    }

    @Override
    public void b(long positionUs) {
        this.positionUs = positionUs;
    }

    @Override
    public void flush() {
        // Queued input buffers and any outstanding one go back to the pool. Output buffers already
        // handed out stay with their holders.
        nextQueueOrder = 0;
        positionUs = 0;
        while (!queuedInputBuffers.isEmpty()) {
            recycleInputBuffer(v0_2.j(queuedInputBuffers.poll()));
        }
        if (dequeuedInputBuffer != null) {
            recycleInputBuffer(dequeuedInputBuffer);
            dequeuedInputBuffer = null;
        }
    }

    @Override
    public m_2 d()
    {
        // Calling d() twice without an e() in between fails this check.
        p5.a_2.g(dequeuedInputBuffer == null);
        if (availableInputBuffers.isEmpty()) {
            return null;
        }
        QueuedInputBuffer inputBuffer = availableInputBuffers.pollFirst();
        dequeuedInputBuffer = inputBuffer;
        return inputBuffer;
    }

    @Override
    public void e(m_2 inputBuffer) {
        // Only the buffer most recently returned by d() may be queued.
        p5.a_2.a(inputBuffer == dequeuedInputBuffer);
        QueuedInputBuffer queuedInputBuffer = (QueuedInputBuffer) inputBuffer;
        // Buffers with l() true go straight back to the pool and are never decoded.
        if (queuedInputBuffer.l()) {
            // Recycle instead of queueing.
            recycleInputBuffer(queuedInputBuffer);
        } else {
            queuedInputBuffer.queueOrder = nextQueueOrder++;
            queuedInputBuffers.add(queuedInputBuffer);
        }
        dequeuedInputBuffer = null;
    }

    /**
     * Decodes subtitle information given an input buffer.
     *
     * @param inputBuffer An input buffer to be decoded.
     */
    protected abstract void decode(m_2 inputBuffer);

    /**
     * Returns whether a subtitle can be created after the last decoded input buffer.
     *
     * @return {@code true} if an {@link i_2} can be created, {@code false} otherwise.
     */
    protected abstract boolean isSubtitleAvailable();

    /**
     * Returns a new {@link i_2} instance.
     *
     * <p>This method will only be called when {@link #isSubtitleAvailable()} returns {@code true}.
     */
    protected abstract i_2 createSubtitle();

    @Override
    public n_2 c() {
        // Checked first so that no input buffer is consumed when there is no output buffer to hold
        // its result.
        if (availableOutputBuffers.isEmpty()) {
            return null;
        }
        // Only buffers with e at or before the position set through b() are decoded. Later ones
        // stay queued until the position advances.
        while (!queuedInputBuffers.isEmpty() && v0_2.j(queuedInputBuffers.peek()).e <= positionUs) {
            QueuedInputBuffer queuedInputBuffer = v0_2.j(queuedInputBuffers.poll());
            // Because compareTo sorts m() buffers last, this branch is reached only after every
            // earlier-ordered eligible buffer has been handled.
            if (queuedInputBuffer.m()) {
                n_2 outputBuffer = v0_2.j(availableOutputBuffers.pollFirst());
                // End-of-stream flag.
                outputBuffer.g(4);
                recycleInputBuffer(queuedInputBuffer);
                return outputBuffer;
            }
            decode(queuedInputBuffer);
            if (isSubtitleAvailable()) {
                i_2 subtitle = createSubtitle();
                n_2 outputBuffer = v0_2.j(availableOutputBuffers.pollFirst());
                outputBuffer.r(queuedInputBuffer.e, subtitle, Long.MAX_VALUE);
                recycleInputBuffer(queuedInputBuffer);
                return outputBuffer;
            } else {
                // Decoded but no subtitle yet: the buffer is recycled and the loop goes on, so one
                // call can consume several input buffers.
                recycleInputBuffer(queuedInputBuffer);
            }
        }
        return null;
    }

    /** Returns a recycled output buffer or {@code null} if there isn't one available. */
    protected final n_2 dequeueOutputBuffer() {
        return availableOutputBuffers.pollFirst();
    }

    /** Returns the position last set via {@link #b(long)}. */
    protected final long currentTimeUs() {
        return positionUs;
    }

    /**
     * h() is called before the buffer re-enters the pool.
     */
    protected void releaseOutputBuffer(n_2 outputBuffer) {
        outputBuffer.h();
        availableOutputBuffers.add(outputBuffer);
    }

    private void recycleInputBuffer(QueuedInputBuffer inputBuffer) {
        inputBuffer.h();
        availableInputBuffers.add(inputBuffer);
    }

    private static final class QueuedInputBuffer extends m_2
            implements Comparable<QueuedInputBuffer> {
        private long queueOrder;

        @Override
        public int compareTo(QueuedInputBuffer other) {
            // Buffers with m() true sort after all others, whatever their e.
            if (m() != other.m()) {
                return m() ? 1 : -1;
            }
            // Equal e falls back to queue order. Queue orders are unique between flushes, so 0 is
            // returned only when a buffer is compared with itself.
            long delta = e - other.e;
            if (delta == 0) {
                delta = queueOrder - other.queueOrder;
                if (delta == 0) {
                    return 0;
                }
            }
            return (delta > 0) ? 1 : -1;
        }
    }

    private static final class PooledOutputBuffer extends n_2 {
        private r3.f_2.a_2<PooledOutputBuffer> owner;

        public PooledOutputBuffer(r3.f_2.a_2<PooledOutputBuffer> owner) {
            this.owner = owner;
        }

        @Override
        public final void q() {
            owner.a(this);
        }
    }
}
