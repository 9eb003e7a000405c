package unnamed;

import com.google.android.gms.common.Feature;

/** Builds an API call from its operation and the features it needs. */
public class ApiCallBuilder {
    public ApiOperation operation;
    public Feature[] features;

    public ApiCallBuilder(Object unused) {
    }

    public void prepare() {
        if (this.operation == null) {
            throw new IllegalStateException("An operation is required");
        }
    }

    public ApiCall build() {
        return new ApiCall(this.operation, this.features);
    }
}
