// Stand-in for the colour-selected listener of a colour-picker dialog library (shipped under the
// obfuscated name com.b.a.g): told the colour each time the user picks one.
package com.b.a;

public interface g {
    void a(int color);
}
