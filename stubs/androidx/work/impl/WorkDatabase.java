// Stands in for the work library's database.
package androidx.work.impl;

public abstract class WorkDatabase {
}
