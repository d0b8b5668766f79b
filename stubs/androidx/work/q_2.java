// Stands in for WorkManager's retry result.
package androidx.work;

public final class q_2 {}
