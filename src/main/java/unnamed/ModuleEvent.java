package unnamed;

/** An event for a module. */
public class ModuleEvent {
}
