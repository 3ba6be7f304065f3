package unnamed;

// Kind of a change
public enum ChangeKind { NEW, FIXED, OTHER }
