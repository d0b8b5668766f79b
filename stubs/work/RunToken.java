// Stand-in for the token of one run of a work spec (type only).
package work;

public final class RunToken {}
