package unnamed;

/** Told of each response. */
public interface ResponseListener {
    void onResponse(ResponsePayload payload);
}
