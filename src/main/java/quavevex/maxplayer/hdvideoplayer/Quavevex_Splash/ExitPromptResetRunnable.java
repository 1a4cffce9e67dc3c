/*
 * Clears SecondActivity's backPressed flag after the posted delay, so the next back press prompts
 * again instead of exiting.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

class ExitPromptResetRunnable implements Runnable {

    final SecondActivity activity;

    ExitPromptResetRunnable(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressed = false;
    }
}
