// Stand-in for the ad error event passed to Dart.
package adevents;

public class ErrorEventArg {}
