package unnamed;

import java.util.Map;

/** Takes capture requests built from a config and its parameters. */
public interface RequestProcessor {
    void submitRequests(CaptureConfig config, Map parameters);
}
