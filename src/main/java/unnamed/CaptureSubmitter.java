package unnamed;

/** Holds the request processor that capture requests are submitted to. */
public class CaptureSubmitter {
    public final RequestProcessor requestProcessor;

    public CaptureSubmitter(RequestProcessor requestProcessor) {
        this.requestProcessor = requestProcessor;
    }
}
