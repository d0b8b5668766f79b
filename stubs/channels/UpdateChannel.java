// Stand-in for the coroutine channel of config updates: keeps what is sent in a public list.
package channels;

import java.util.ArrayList;
import java.util.List;

public class UpdateChannel {
  public final List<Object> sent = new ArrayList<>();
}
