package unnamed;

// What the release screens show
public sealed interface ReleasesState permits ReleasesLoaded, ReleasesLoading, ReleasesNotFound {
}
