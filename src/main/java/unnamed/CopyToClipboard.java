/*
 * An Action whose invoke writes the stored author string to the clipboard and returns null.
 */
package unnamed;

// Puts a change's author on the clipboard
public record CopyToClipboard(ClipboardAccess clipboard, String author, byte tag) implements Action {
    public Object invoke() {
        clipboard.setText(author);
        return null;
    }
}
