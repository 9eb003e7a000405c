package unnamed;

/** What an API call does (kind) with its request. */
public class ApiOperation {
    public final Object request;
    public final int kind;

    public ApiOperation(Object request, int kind) {
        this.request = request;
        this.kind = kind;
    }
}
