package adapters;

/** Binding adapters that hand a bound list to its RecyclerView's adapter. */
public final class ListBindingAdapters {
    private ListBindingAdapters() {
    }
}
