package app.tabs;

/**
 * The report is the entity that store values and that generates object payload.
 * Being an interface, it's intended to be implemented by other components.
 */

public interface Reporter {

    /**
     * Fills the given report. BaseReporter's version does nothing, and ErrorReporter uses it to
     * append its event.
     */
    public void populate(Report report);

    public Report build();
}
