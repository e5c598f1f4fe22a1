// Stand-in for the unserved androidx data-binding runtime (androidx.databinding:databinding-runtime).
package androidx.databinding;

/** Marker for the binding adapters component; the generated code only passes it around. */
public interface DataBindingComponent {
}
