// Stand-in for NewbieGuide 1.x (com.app.hubert.library): told when the guide overlay is shown and when it is removed.
package com.app.hubert.library;

public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
