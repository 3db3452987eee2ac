/*
 * Common base that gives every list entity a numeric identifier.
 */
package app.content2;

public abstract class BaseEntity {

    public long identifier;
}
