package creatives;

/**
 * A resource a non-linear or companion creative shows: static image, iframe or HTML.
 */
public interface Creative {
}
