// Stands in for the work library's generated database.
package androidx.work.impl;

public class WorkDatabase_Impl extends WorkDatabase {
}
