/*
 * Base for events posted through Observable, carrying a tag that is set once at construction.
 */
package su.j2e.af.base;

public class Event
{
    /**
     * Lets an observer tell apart several sources of the same event type.
     */
    public final String eventTag;

    public Event(String eventTag)
    {
        this.eventTag = eventTag;
    }
}
