// Stand-in for the data binding runtime (androidx.databinding), which no registry serves: the
// component the generated-style bindings pass around. No binding adapters are used, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
