package unnamed;

/** What is selected on the timeline. */
public class TimelineSelection {
}
