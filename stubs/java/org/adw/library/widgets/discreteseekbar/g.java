// Stand-in for the progress listener of the DiscreteSeekBar library (shipped under the obfuscated
// name g): a(bar) when a drag starts, a(bar, value, fromUser) on each change, b(bar) when it stops.
package org.adw.library.widgets.discreteseekbar;

public interface g {
    void a(DiscreteSeekBar seekBar);

    void a(DiscreteSeekBar seekBar, int value, boolean fromUser);

    void b(DiscreteSeekBar seekBar);
}
