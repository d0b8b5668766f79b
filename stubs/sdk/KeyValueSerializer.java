// Stands in for an SDK's key/value serializer contract.
package sdk;

import java.io.IOException;

public interface KeyValueSerializer {
    void writeString(String key, String value) throws IOException;
}
