// Stand-in for the value transformer of the DiscreteSeekBar library (shipped under the obfuscated
// name f): turns the bar's progress into the number its bubble shows while it is dragged.
package org.adw.library.widgets.discreteseekbar;

public abstract class f {
    public abstract int a(int value);
}
