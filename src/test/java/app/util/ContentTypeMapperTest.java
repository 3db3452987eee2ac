package app.util;

import static org.junit.Assert.assertEquals;

import app.util.ContentTypeMapper.ContentType;

import org.junit.Test;

/** A deep link's last path segment picks what opens: ficha the detail, play the player, seccion a submenu. */
public class ContentTypeMapperTest {

    @Test
    public void eachKnownSegmentRoutesToItsScreen() {
        assertEquals(ContentType.DETAIL, ContentTypeMapper.parseType("ficha"));
        assertEquals(ContentType.PLAY, ContentTypeMapper.parseType("play"));
        assertEquals(ContentType.SECTION, ContentTypeMapper.parseType("seccion"));
    }

    @Test
    public void segmentIsMatchedExactlySoOtherCasingOpensNothing() {
        assertEquals(ContentType.UNKNOWN, ContentTypeMapper.parseType("Ficha"));
    }
}
