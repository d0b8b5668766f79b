// Stands in for the profile installer's diagnostics callback.
package androidx.profileinstaller;

public final class ProfileInstaller {
    public interface DiagnosticsCallback {
        void onDiagnosticReceived();
        void onResultReceived(int result, Object data);
    }
}
