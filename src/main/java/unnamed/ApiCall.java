/*
 * Pairs the operation to perform with the features the client needs for it.
 */
package unnamed;

import com.google.android.gms.common.Feature;

/** A call to the API client. */
public class ApiCall {
    public final ApiOperation operation;
    public final Feature[] features;

    public ApiCall(ApiOperation operation, Feature[] features) {
        this.operation = operation;
        this.features = features;
    }
}
