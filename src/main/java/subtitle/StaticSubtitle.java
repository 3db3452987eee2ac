package subtitle;

import b5.b_2;
import b5.i_2;

import java.util.Collections;
import java.util.List;

/**
 *  Represents a subtitle with a single event at time 0 whose {@link b_2}s
 * apply from then on.
 */
final class StaticSubtitle implements i_2 {
    /**
     * The same list is returned for every time at or after 0.
     */
    private final List<b_2> cues;

    /** @param cues The cues in the subtitle. */
    public StaticSubtitle(List<b_2> cues) {
        this.cues = cues;
    }

    /**
     * The only event is index 0 at time 0. It is reported as next only for negative times.
     */
    @Override
    public int c(long timeUs) {
        // -1 when no event lies ahead.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public List<b_2> e(long timeUs) {
        return timeUs >= 0 ? cues : Collections.emptyList();
    }

    @Override
    public long d(int index) {
        // Index 0 is the only valid index, since f() reports one event.
        p5.a_2.a(index == 0);
        return 0;
    }

    @Override
    public int f() {
        return 1;
    }
}
