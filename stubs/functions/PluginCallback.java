// Stand-in for a one-argument Kotlin callback.
package functions;

public interface PluginCallback {
  void invoke(Object value);
}
