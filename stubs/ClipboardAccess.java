// Stand-in for Compose's ClipboardManager over Android's.
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;

public record ClipboardAccess(ClipboardManager manager) {
    public void setText(String text) {
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
