package unnamed;

// Kind of a change (Kotlin: ChangeType)
public enum ChangeKind { NEW, FIXED, OTHER }
