package concurrent;

import functions.Function0;

/** Stand-in for Kotlin's kotlin.concurrent.thread: a thread that runs the block. */
public final class BackgroundThread extends Thread {
    private final Function0 block;

    public BackgroundThread(Function0 block) {
        this.block = block;
    }

    @Override
    public void run() {
        block.invoke();
    }
}
