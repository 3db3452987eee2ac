// Stand-in for androidx.databinding.DataBindingComponent, the interface that the data-binding build
// generates per app (the runtime is not served). The app's binding adapters are static, so it has no
// getters: bindings only receive it and hand it on to the bindings they include.
package androidx.databinding;

public interface DataBindingComponent {
}
