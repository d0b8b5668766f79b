// Stand-in for the work manager configuration.
package androidx.work;

public class Configuration {
}
