/*
 * Init listener whose completion handler is empty, so completion triggers nothing.
 */
package app.ui;

import initialization.InitListener;

public final class InitCallback implements InitListener {
    @Override
    public void onInitComplete() {
    }
}
