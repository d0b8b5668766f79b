// Stands in for an ad SDK's session service: keeps sessions by id.
package ads;

import java.util.HashMap;
import tracking.AdSession;

public final class SessionService {
    public final HashMap<String, AdSession> sessions = new HashMap<>();

    public void startSession(String adSessionId) {
        sessions.put(adSessionId, new AdSession());
    }
}
