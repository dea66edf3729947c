package androidx.databinding;

/**
 * The component that binding adapters are taken from; this program's bindings need none.
 */
public interface DataBindingComponent {
}
