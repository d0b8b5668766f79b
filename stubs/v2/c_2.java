// Stands in for a library's (shrunk) host type.
package v2;

public class c_2 {
}
