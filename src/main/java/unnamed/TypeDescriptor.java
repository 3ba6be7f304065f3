package unnamed;

// Type marker read through Release.descriptor
public final class TypeDescriptor {
}
