// Stand-in for ViewAnimator's listener types (not served).
package com.github.florent37.viewanimator;

public interface AnimationListener {
    interface Stop {
        void onStop();
    }
}
