package app.autostart;

/** Something that may ask the user to let the app start by itself. */
public interface AutoStartAction {
    void showAutoStartPrompt();
}
