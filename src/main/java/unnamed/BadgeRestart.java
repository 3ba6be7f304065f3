package unnamed;

// Restarts the badge (VerticalSpace)
public record BadgeRestart(int changed) implements RestartBlock {
    public Object invoke(Object composer, Object ignored) {
        ReleaseNotesKt.VerticalSpace(changed | 1, (UiComposer) composer);
        return null;
    }
}
