// Stands in for WorkManager's failure result.
package androidx.work;

public final class p_2 {}
