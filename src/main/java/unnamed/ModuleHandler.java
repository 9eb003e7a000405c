package unnamed;

/** Handles a module's events. */
public interface ModuleHandler {
    void handle(ModuleEvent event);
}
